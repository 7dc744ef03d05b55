// Stand-in: Minecraft's PotionContents.
package net.minecraft.world.item.alchemy;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.world.item.*;

public interface PotionContents {
  static ItemStack createItemStack(Item item, Holder<Potion> potion) { return new ItemStack(item, 1, new DataComponentPatch(potion)); }
}
