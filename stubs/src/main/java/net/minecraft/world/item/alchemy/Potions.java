// Stand-in: Minecraft's Potions.
package net.minecraft.world.item.alchemy;

import net.minecraft.core.Holder;

public interface Potions {
  Holder<Potion> WATER = register("water"), AWKWARD = register("awkward"), STRENGTH = register("strength"),
      SWIFTNESS = register("swiftness"), LUCK = register("luck");

  /**
   * Not registered anywhere, unlike Minecraft's potions.
   */
  private static Holder<Potion> register(String name) { return new Holder<>(name, new Potion()); }
}
