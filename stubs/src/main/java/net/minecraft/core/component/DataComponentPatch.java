// Stand-in: Minecraft's DataComponentPatch.
package net.minecraft.core.component;

import net.minecraft.core.Holder;
import net.minecraft.world.item.alchemy.Potion;

/**
 * Holds only a potion; Minecraft's patch holds any components.
 */
public record DataComponentPatch(Holder<Potion> potion) {
  public static final DataComponentPatch EMPTY = new DataComponentPatch(null);
}
