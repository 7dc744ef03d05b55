// Stand-in: Minecraft's LootContext.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;

/**
 * Holds looting directly; Minecraft reads it from the killer's enchantment.
 */
public record LootContext(ServerLevel getLevel, float getLuck, int lootingLevel, java.util.Random getRandom) {}
