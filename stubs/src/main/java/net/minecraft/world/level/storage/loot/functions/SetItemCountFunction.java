// Stand-in: Minecraft's SetItemCountFunction.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

public interface SetItemCountFunction {
  /**
   * This copies the stack; Minecraft's sets the count in place and takes any NumberProvider.
   */
  static LootItemFunction.Builder setCount(UniformGenerator count) { return () -> (stack, context) -> stack.copyWithCount(count.getInt(context)); }
}
