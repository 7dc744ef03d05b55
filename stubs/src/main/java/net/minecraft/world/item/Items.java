// Stand-in: Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentPatch;

/**
 * This is an enum here; Minecraft's Items is a class of static fields.
 */
public enum Items implements Item {
  POTION, SPLASH_POTION, LINGERING_POTION, GUNPOWDER, DRAGON_BREATH, NETHER_WART, SUGAR, BLAZE_POWDER, BLAZE_ROD, BREWING_STAND;

  public ItemStack getDefaultInstance() { return new ItemStack(this, 1, DataComponentPatch.EMPTY); }
}
