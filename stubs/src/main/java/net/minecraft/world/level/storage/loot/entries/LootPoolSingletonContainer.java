// Stand-in: Minecraft's LootPoolSingletonContainer.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

public interface LootPoolSingletonContainer {
  interface Builder<T> extends java.util.function.Function<LootContext, ItemStack> {
    /**
     * This returns a new composed builder; Minecraft's adds the function and returns the same
     * builder.
     */
    default Builder<T> apply(LootItemFunction.Builder function) {
      LootItemFunction next = function.build();
      return context -> next.apply(apply(context), context);
    }
  }
}
