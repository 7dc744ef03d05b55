// Stand-in: Minecraft's ServerLevel.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;

/**
 * Holds only its server, unlike Minecraft's full level.
 */
public record ServerLevel(MinecraftServer getServer) {}
