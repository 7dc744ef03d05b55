// Stand-in: Minecraft's SetComponentsFunction.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

public record SetComponentsFunction(DataComponentPatch components) implements LootItemFunction {
  private SetComponentsFunction(java.util.List<?> predicates, DataComponentPatch components) { this(components); }
  /**
   * Replaces the whole patch; Minecraft merges it into the stack's components.
   */
  public ItemStack apply(ItemStack stack, LootContext context) { return new ItemStack(stack.getItem(), stack.getCount(), components); }
}
