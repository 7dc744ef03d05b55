// Stand-in: Minecraft's UniformGenerator.
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.world.level.storage.loot.LootContext;

/**
 * The bounds are floats here; Minecraft's UniformGenerator holds NumberProvider bounds.
 */
public record UniformGenerator(float min, float max) {
  public static UniformGenerator between(float min, float max) { return new UniformGenerator(min, max); }
  public int getInt(LootContext context) { return context.getRandom().nextInt((int) min, (int) max + 1); }
  public float getFloat(LootContext context) { return min + context.getRandom().nextFloat() * (max - min); }
}
