// Stand-in: Minecraft's PotionBrewing.
package net.minecraft.world.item.alchemy;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Only records entries; Minecraft's also matches and brews them.
 */
public class PotionBrewing {
  private final List<Ingredient> containers = new ArrayList<>();
  private final List<Mix<Potion>> potionMixes = new ArrayList<>();
  private final List<Mix<Item>> containerMixes = new ArrayList<>();
  public PotionBrewing addContainer(Ingredient container) { containers.add(container); return this; }
  public PotionBrewing addMix(Holder<Potion> from, Ingredient ingredient, Holder<Potion> to) { potionMixes.add(new Mix<>(from, ingredient, to)); return this; }
  public PotionBrewing addContainerRecipe(Item from, Ingredient ingredient, Item to) { containerMixes.add(new Mix<>(new Holder<>(from.name(), from), ingredient, new Holder<>(to.name(), to))); return this; }
  private record Mix<T>(Holder<T> from, Ingredient ingredient, Holder<T> to) {}
}
