// Stand-in: Minecraft's LootPool and its builder; a count of 0 drops nothing.
package net.minecraft.world.level.storage.loot;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer.Builder;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

public class LootPool extends java.util.ArrayList<Builder<?>> {
  private UniformGenerator rolls, bonusRolls;
  public static LootPool lootPool() { return new LootPool(); }
  public LootPool setRolls(UniformGenerator rolls) { this.rolls = rolls; return this; }
  public LootPool setBonusRolls(UniformGenerator bonusRolls) { this.bonusRolls = bonusRolls; return this; }
  public LootPool build() { return this; }
  public void addRandomItems(java.util.function.Consumer<ItemStack> output, LootContext context) {
    // Truncates where Minecraft floors: bonus 0.5 at luck -3 gives -1 roll here and -2 there.
    for (int n = rolls.getInt(context) + (int) (bonusRolls.getFloat(context) * context.getLuck()); n > 0; n--) {
      ItemStack stack = get(context.getRandom().nextInt(size())).apply(context);
      if (stack.getCount() > 0) output.accept(stack);
    }
  }
}
