/*
 * Reads the source, ingredient and result of a brewing mix, whose nested type is targeted by name;
 * T is Potion or Item.
 */
package io.github.garnenix.witchhunt.mixin;

import net.minecraft.core.Holder;
import net.minecraft.world.item.crafting.Ingredient;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(targets = "net/minecraft/world/item/alchemy/PotionBrewing$Mix")
public interface MixAccessor<T> {
    @Accessor("from")
    Holder<T> witchesbrewf4real$from();

    @Accessor("ingredient")
    Ingredient witchesbrewf4real$ingredient();

    @Accessor("to")
    Holder<T> witchesbrewf4real$to();
}
