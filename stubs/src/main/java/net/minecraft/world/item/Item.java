// Stand-in: Minecraft's Item.
package net.minecraft.world.item;

public interface Item {
  String name();
  ItemStack getDefaultInstance();
}
