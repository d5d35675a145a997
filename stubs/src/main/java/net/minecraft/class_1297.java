// Stand-in: Entity.
package net.minecraft;

import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public class class_1297 {
  public double field_6014, field_5969;
  public float field_5982, field_6004;
  protected final class_1937 level;
  private class_5529 removalReason;
  private UUID uuid = UUID.randomUUID();
  private class_2561 customName;
  private double x, y, z;
  private boolean shiftKeyDown;

  public enum class_5529 { field_26999 }

  public class_1297(class_1937 level) { this.level = level; }

  public class_1937 method_37908() { return level; }
  public MinecraftServer method_5682() { return ((class_3218) level).method_8503(); }
  public UUID method_5667() { return uuid; }
  public void method_5826(UUID uuid) { this.uuid = uuid; }
  public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
  public class_243 method_19538() { return new class_243(x, y, z); }
  public class_2338 method_23312() { return new class_2338((int) Math.floor(x), (int) Math.floor(y - 0.2), (int) Math.floor(z)); }
  /**
   * Fixed 0.6 by 1.8 box; Minecraft sizes it from the entity's dimensions.
   */
  public class_238 method_5829() { return new class_238(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3); }
  public float method_5739(class_1297 other) { return (float) method_19538().method_1022(other.method_19538()); }
  /**
   * Ignored here; Minecraft stores the angle.
   */
  public void method_36456(float yRot) {}
  public void method_36457(float xRot) {}
  public boolean method_5715() { return shiftKeyDown; }
  public void method_5660(boolean down) { shiftKeyDown = down; }
  public boolean method_16914() { return customName != null; }
  public class_2561 method_5797() { return customName; }
  public void method_5665(class_2561 name) { customName = name; }
  public void method_5783(class_3414 sound, float volume, float pitch) {}
  public boolean method_31481() { return removalReason != null; }
  public boolean method_5805() { return !method_31481(); }
  public void method_5773() {}
  public void method_5650(class_5529 reason) { removalReason = reason; level.entities.remove(this); }

  public class_2487 method_5647(class_2487 tag) {
    tag.method_25927("UUID", uuid);
    // Saves only UUID and a plain-text name; Minecraft also saves position and writes the name as
    // JSON text.
    if (customName != null) tag.method_10582("CustomName", customName.getString());
    method_5652(tag);
    return tag;
  }

  public void method_5651(class_2487 tag) {
    if (tag.method_25928("UUID")) uuid = tag.method_25926("UUID");
    if (tag.method_10545("CustomName")) customName = class_2561.method_43470(tag.method_10558("CustomName"));
    method_5749(tag);
  }

  protected void method_5652(class_2487 tag) {}
  public void method_5749(class_2487 tag) {}
}
