/*
 * Calls the private SetComponentsFunction constructor so a loot entry can carry a ready component
 * patch.
 */
package io.github.garnenix.witchhunt.mixin;

import java.util.List;

import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.world.level.storage.loot.functions.SetComponentsFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(SetComponentsFunction.class)
public interface SetComponentsFunctionAccessor {
    @Invoker("<init>")
    static SetComponentsFunction create(final List<LootItemCondition> predicates, final DataComponentPatch components) {
        // Mixin replaces this body at runtime; reaching it means the invoker was never applied.
        throw new AssertionError("Failed to apply");
    }
}
