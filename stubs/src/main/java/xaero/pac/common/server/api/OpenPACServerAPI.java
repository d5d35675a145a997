// Stand-in: Open Parties and Claims' server API: a claimed chunk is protected from all but its owner.
package xaero.pac.common.server.api;

import java.util.*;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class OpenPACServerAPI {
  private static final OpenPACServerAPI API = new OpenPACServerAPI();
  private final Map<List<Integer>, UUID> claims = new HashMap<>();

  public static OpenPACServerAPI get(MinecraftServer server) { return API; }
  public OpenPACServerAPI getChunkProtection() { return this; }
  public void claim(UUID owner, int chunkX, int chunkZ) { claims.put(List.of(chunkX, chunkZ), owner); }

  /**
   * Ignores stack, hand, attack and emitMessage; the mod also weighs parties, allies and
   * protection options.
   */
  public boolean onEntityInteraction(class_1297 entity, class_1297 target, class_1799 stack, class_1268 hand, boolean attack, boolean emitMessage) {
    class_2338 pos = target.method_23312();
    UUID owner = claims.get(List.of(pos.method_10263() >> 4, pos.method_10260() >> 4));
    return owner != null && !owner.equals(entity.method_5667());
  }
}
