// Stand-in: VillagerProfession.
package net.minecraft;

public record class_3852(String name) {
  public static final class_3852 field_17051 = new class_3852("none"), field_17056 = new class_3852("farmer"), field_17062 = new class_3852("nitwit");

  /**
   * Unknown names, real professions included, fall back to "none" here; the game knows every
   * registered profession.
   */
  public static class_3852 byName(String name) { return name.equals("farmer") ? field_17056 : name.equals("nitwit") ? field_17062 : field_17051; }
}
