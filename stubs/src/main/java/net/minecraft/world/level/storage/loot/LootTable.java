// Stand-in: Minecraft's LootTable.
package net.minecraft.world.level.storage.loot;

public record LootTable() {}
