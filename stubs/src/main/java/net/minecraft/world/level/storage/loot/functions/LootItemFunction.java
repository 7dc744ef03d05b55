// Stand-in: Minecraft's LootItemFunction.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

public interface LootItemFunction extends java.util.function.BiFunction<ItemStack, LootContext, ItemStack> {
  interface Builder { LootItemFunction build(); }
}
