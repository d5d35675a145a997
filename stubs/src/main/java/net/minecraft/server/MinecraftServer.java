// Stand-in: MinecraftServer: an overworld on a world folder.
package net.minecraft.server;

import dev.architectury.event.events.common.LifecycleEvent;
import java.nio.file.Path;
import net.minecraft.*;

public class MinecraftServer {
  private final Path world;
  private final class_3218 overworld = new class_3218(this);

  public MinecraftServer(Path world) { this.world = world; }

  public class_3218 method_30002() { return overworld; }
  public Path method_27050(class_5218 resource) { return world.resolve(resource.id()).normalize(); }
  /**
   * Only notifies listeners; no world is loaded or ticked.
   */
  public void start() { LifecycleEvent.SERVER_STARTED.forEach(listener -> listener.accept(this)); }
  public void stop() { LifecycleEvent.SERVER_STOPPING.forEach(listener -> listener.accept(this)); }
}
