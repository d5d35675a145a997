// Stand-in: Item.
package net.minecraft;

public class class_1792 {
  /**
   * Properties are dropped, so no stack limit is kept.
   */
  public class_1792(class_1793 properties) {}

  public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }
  public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) { return new class_1271<>(class_1269.field_5811, player.method_5998(hand)); }
  public void method_7888(class_1799 stack, class_1937 level, class_1297 entity, int slot, boolean selected) {}

  public static class class_1793 {
    public class_1793 method_7889(int maxStackSize) { return this; }
  }
}
