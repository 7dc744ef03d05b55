// Stand-in: Fabric API's ServerLifecycleEvents.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.resources.CloseableResourceManager;

/**
 * Registering only appends; there is no invoker(), unlike Fabric API.
 */
public interface ServerLifecycleEvents {
  Event<EndDataPackReload> END_DATA_PACK_RELOAD = new Event<>();
  interface EndDataPackReload {
    void endDataPackReload(MinecraftServer server, CloseableResourceManager resourceManager, boolean success);
  }
}
