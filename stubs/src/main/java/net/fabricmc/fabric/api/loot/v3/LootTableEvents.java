// Stand-in: Fabric API's LootTableEvents.
package net.fabricmc.fabric.api.loot.v3;

import java.util.List;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.core.Holder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.*;

/**
 * Listeners only collect here; there is no invoker(), unlike Fabric API.
 */
public interface LootTableEvents {
  Event<ModifyDrops> MODIFY_DROPS = new Event<>();
  interface ModifyDrops {
    void modifyLootTableDrops(Holder<LootTable> table, LootContext context, List<ItemStack> drops);
  }
}
