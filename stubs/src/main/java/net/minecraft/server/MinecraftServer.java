// Stand-in: Minecraft's dedicated server; main plays one round.
package net.minecraft.server;

import static net.minecraft.world.entity.EntityType.*;
import static net.minecraft.world.item.Items.*;
import static net.minecraft.world.item.alchemy.Potions.*;
import static net.minecraft.world.item.crafting.Ingredient.of;

import java.util.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.loader.ModClassLoader;
import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.resources.CloseableResourceManager;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.level.storage.loot.*;

public class MinecraftServer implements HolderLookup.Provider {
  static { ModClassLoader.startMods(); }

  private PotionBrewing potionBrewing;

  public MinecraftServer(PotionBrewing potionBrewing) { this.potionBrewing = potionBrewing; }
  public PotionBrewing potionBrewing() { return potionBrewing; }
  public HolderLookup.Provider registryAccess() { return this; }

  public void reloadResources(PotionBrewing reloaded, boolean success) {
    if (success) potionBrewing = reloaded;
    // An empty resource manager is passed here, where Minecraft passes the reloaded one.
    ServerLifecycleEvents.END_DATA_PACK_RELOAD.forEach(l -> l.endDataPackReload(this, new CloseableResourceManager() {}, success));
  }

  public List<ItemStack> kill(EntityType type, int lootingLevel, float luck, long seed) {
    List<ItemStack> drops = new ArrayList<>();
    LootContext context = new LootContext(new ServerLevel(this), luck, lootingLevel, new Random(seed));
    // The list starts empty and no table is rolled, so only stacks added by listeners appear; in
    // Minecraft the table's own drops reach MODIFY_DROPS first.
    LootTableEvents.MODIFY_DROPS.forEach(l -> l.modifyLootTableDrops(new Holder<>(type.getDefaultLootTable().orElse(null), new LootTable()), context, drops));
    return drops;
  }

  public static PotionBrewing brewing() {
    return new PotionBrewing().addContainer(of(POTION)).addContainer(of(SPLASH_POTION)).addContainer(of(LINGERING_POTION))
        .addContainerRecipe(POTION, of(GUNPOWDER), SPLASH_POTION).addContainerRecipe(SPLASH_POTION, of(DRAGON_BREATH), LINGERING_POTION)
        .addMix(WATER, of(NETHER_WART), AWKWARD).addMix(AWKWARD, of(BLAZE_POWDER), STRENGTH);
  }

  public static void main(String[] args) {
    MinecraftServer server = new MinecraftServer(brewing());
    for (int i = 0; i < 6; i++) System.out.println("witch, Looting " + i / 3 * 3 + ": " + server.kill(WITCH, i / 3 * 3, 0, i));
    System.out.println("zombie, Looting 3: " + server.kill(ZOMBIE, 3, 0, 6));
    for (boolean success : new boolean[] {false, true}) {
      server.reloadResources(brewing().addMix(AWKWARD, of(SUGAR), SWIFTNESS), success);
      System.out.println("witch after a " + (success ? "good" : "failed") + " reload: " + server.kill(WITCH, 0, 0, success ? 8 : 7));
    }
  }
}
