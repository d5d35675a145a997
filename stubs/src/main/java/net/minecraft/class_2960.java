// Stand-in: ResourceLocation.
package net.minecraft;

public record class_2960(String method_12836, String method_12832) {
  /**
   * No colon throws here; the game defaults the namespace.
   */
  public class_2960(String id) { this(id.substring(0, id.indexOf(':')), id.substring(id.indexOf(':') + 1)); }

  @Override public String toString() { return method_12836 + ":" + method_12832; }
}
