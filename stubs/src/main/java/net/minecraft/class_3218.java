// Stand-in: ServerLevel.
package net.minecraft;

import java.util.*;
import java.util.function.BooleanSupplier;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
  private final MinecraftServer server;

  public class_3218(MinecraftServer server) { super(false); this.server = server; }

  public MinecraftServer method_8503() { return server; }
  public void method_19496(class_4151 type, class_1297 target, class_1297 handler) {}
  public class_1297 method_14190(UUID uuid) { return entities.stream().filter(e -> e.method_5667().equals(uuid)).findAny().orElse(null); }

  /**
   * Only advances game time and ticks a copy of the entity list.
   */
  public void method_18765(BooleanSupplier hasTimeLeft) {
    gameTime++;
    new ArrayList<>(entities).forEach(class_1297::method_5773);
  }
}
