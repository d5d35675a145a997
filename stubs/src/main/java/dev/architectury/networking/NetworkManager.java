// Stand-in: Architectury's NetworkManager.
package dev.architectury.networking;

import java.util.*;
import net.minecraft.*;

public class NetworkManager {
  public enum Side { S2C, C2S }
  /**
   * Runs the task at once; Architectury queues it for the game thread.
   */
  public interface PacketContext { class_1657 getPlayer(); default void queue(Runnable task) { task.run(); } }
  public interface NetworkReceiver { void receive(class_2540 buf, PacketContext context); }
  private static final Map<String, NetworkReceiver> RECEIVERS = new HashMap<>();

  public static Side s2c() { return Side.S2C; }
  public static Side c2s() { return Side.C2S; }

  public static void registerReceiver(Side side, class_2960 id, NetworkReceiver receiver) { RECEIVERS.put(side + " " + id, receiver); }

  public static void sendToServer(class_2960 id, class_2540 buf) {
    RECEIVERS.get(c2s() + " " + id).receive(buf, () -> class_310.method_1551().server.method_30002().method_18456().get(0));
  }

  /**
   * Ignores its player argument, unlike Architectury, which sends to that player.
   */
  public static void sendToPlayer(class_3222 player, class_2960 id, class_2540 buf) { RECEIVERS.get(s2c() + " " + id).receive(buf, () -> class_310.method_1551().field_1724); }
}
