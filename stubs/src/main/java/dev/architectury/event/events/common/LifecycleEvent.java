// Stand-in: Architectury's LifecycleEvent.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;
import java.util.function.Consumer;
import net.minecraft.server.MinecraftServer;

public class LifecycleEvent {
  /**
   * Both lists only store listeners; Architectury calls them when the server starts and stops.
   */
  public static final Event<Consumer<MinecraftServer>> SERVER_STARTED = new Event<>(), SERVER_STOPPING = new Event<>();
}
