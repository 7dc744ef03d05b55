// Stand-in: Minecraft's EnchantedCountIncreaseFunction.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

public interface EnchantedCountIncreaseFunction {
  static LootItemFunction.Builder lootingMultiplier(HolderLookup.Provider registries, UniformGenerator value) {
    // Registries go unused; Minecraft finds the looting enchantment through them.
    return () -> (stack, context) -> stack.copyWithCount(stack.getCount() + Math.round(context.lootingLevel() * value.getFloat(context)));
  }
}
