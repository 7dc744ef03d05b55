// Stand-in: Minecraft's Ingredient.
package net.minecraft.world.item.crafting;

import java.util.List;
import net.fabricmc.fabric.api.recipe.v1.ingredient.CustomIngredient;
import net.minecraft.core.Holder;
import net.minecraft.world.item.Item;

public record Ingredient(List<Holder<Item>> items, CustomIngredient getCustomIngredient) {
  public static Ingredient of(Item item) { return new Ingredient(List.of(new Holder<>(item.name(), item)), null); }
}
