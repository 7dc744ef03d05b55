// Stand-in: Minecraft's CloseableResourceManager.
package net.minecraft.server.packs.resources;

public interface CloseableResourceManager {}
