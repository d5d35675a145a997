// Stand-in: Player.
package net.minecraft;

import java.util.*;

public class class_1657 extends class_1309 {
  public int field_7520;
  public boolean creative;
  public final List<class_2561> messages = new ArrayList<>();
  public final class_1703 field_7498 = new class_1703(null, 0);
  private final class_1661 inventory = new class_1661();

  public class_1657(class_1937 level) {
    super(level);
    for (int i = 0; i < 36; i++) field_7498.field_7761.add(new class_1735(inventory, i));
  }

  public class_1661 method_31548() { return inventory; }
  /**
   * Ignores the hand and always gives slot 0; the game uses the selected slot or offhand.
   */
  public class_1799 method_5998(class_1268 hand) { return inventory.field_7547.get(0); }
  public boolean method_7270(class_1799 stack) { return inventory.method_7394(stack); }
  public void method_7316(int levels) { field_7520 = Math.max(0, field_7520 + levels); }
  public boolean method_7337() { return creative; }
  public boolean method_7340() { return false; }
  public void method_7353(class_2561 message, boolean actionBar) { messages.add(message); }
}
