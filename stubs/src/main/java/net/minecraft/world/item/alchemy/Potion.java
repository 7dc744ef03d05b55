// Stand-in: Minecraft's Potion.
package net.minecraft.world.item.alchemy;

public record Potion() {}
