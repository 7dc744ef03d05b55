// Stand-in: Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentPatch;

public record ItemStack(Item getItem, int getCount, DataComponentPatch getComponentsPatch) {
  public ItemStack(Holder<Item> item, int count, DataComponentPatch components) { this(item.value(), count, components); }
  public static int hashItemAndComponents(ItemStack stack) { return stack.copyWithCount(1).hashCode(); }
  public ItemStack copyWithCount(int count) { return new ItemStack(getItem, count, getComponentsPatch); }
  /**
   * Prints the name and potion key; Minecraft prints the count and item id.
   */
  public String toString() { return getCount + " " + getItem.name().toLowerCase() + (getComponentsPatch.potion() == null ? "" : " of " + getComponentsPatch.potion().key()); }
}
