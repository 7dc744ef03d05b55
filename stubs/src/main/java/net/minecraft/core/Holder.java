// Stand-in: Minecraft's Holder.
package net.minecraft.core;

import java.util.Optional;

public record Holder<T>(String key, T value) {
  /**
   * Gives a string; Minecraft gives a ResourceKey.
   */
  public Optional<String> unwrapKey() { return Optional.ofNullable(key); }
}
