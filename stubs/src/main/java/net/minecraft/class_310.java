// Stand-in: Minecraft (the client) and its main; its integrated server runs in the same JVM.
package net.minecraft;

import dev.architectury.event.events.client.ClientTickEvent;
import java.nio.file.Path;
import net.fabricmc.loader.impl.Launcher;
import net.minecraft.server.MinecraftServer;

public class class_310 {
  private static class_310 instance;
  public final class_638 field_1687 = new class_638();
  public final class_746 field_1724 = new class_746(field_1687);
  public final class_636 field_1761 = new class_636();
  public class_1297 field_1692;
  public MinecraftServer server;

  public class_310() { instance = this; }

  public static class_310 method_1551() { return instance; }

  public static void main(String[] args) {
    class_310 client = new class_310();
    client.startServer(Launcher.gameDir.resolve("saves/world").toAbsolutePath());
    System.out.println("Server started on " + client.server.method_27050(class_5218.field_24188));
    client.server.stop();
    System.out.println("Server stopped");
  }

  public class_3222 startServer(Path world) {
    server = new MinecraftServer(world);
    server.start();
    class_3222 player = new class_3222(server.method_30002());
    server.method_30002().method_18456().add(player);
    return player;
  }

  /**
   * A tick here only fires the post-tick listeners, none of the game's own client work.
   */
  public void method_1574() { ClientTickEvent.CLIENT_POST.forEach(listener -> listener.accept(this)); }
}
