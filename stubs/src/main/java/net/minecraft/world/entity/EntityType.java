// Stand-in: Minecraft's EntityType.
package net.minecraft.world.entity;

import java.util.Optional;

public enum EntityType {
  WITCH, ZOMBIE, MARKER;

  /**
   * Gives a string path, empty only for MARKER; Minecraft gives a ResourceKey.
   */
  public Optional<String> getDefaultLootTable() { return Optional.of("entities/" + name().toLowerCase()).filter(table -> this != MARKER); }
}
