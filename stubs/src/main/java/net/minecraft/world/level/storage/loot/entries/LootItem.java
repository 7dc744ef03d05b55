// Stand-in: Minecraft's LootItem.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.world.item.Item;

public interface LootItem {
  static LootPoolSingletonContainer.Builder<?> lootTableItem(Item item) { return context -> item.getDefaultInstance(); }
}
