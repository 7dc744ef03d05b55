/*
 * Lets a PotionBrewing instance be cast to this interface to list its registered containers,
 * potion mixes and container mixes.
 */
package io.github.garnenix.witchhunt.mixin;

import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.item.crafting.Ingredient;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(PotionBrewing.class)
public interface PotionBrewingAccessor {
    @Accessor("containers")
    List<Ingredient> witchesbrewf4real$containers();

    @Accessor("potionMixes")
    List<MixAccessor<Potion>> witchesbrewf4real$potionMixes();

    @Accessor("containerMixes")
    List<MixAccessor<Item>> witchesbrewf4real$containerMixes();
}
