// Stand-in: LivingEntity.
package net.minecraft;

import java.util.*;

public class class_1309 extends class_1297 {
  public float field_6283, field_6220, field_6241, field_6259, field_6251;
  public int field_6213;
  private final Map<class_1291, class_1293> effects = new HashMap<>();
  private class_2338 sleepingPos;

  public class_1309(class_1937 level) { super(level); }

  public void method_6125(float speed) {}
  public float method_6017() { return 1.0F; }
  public boolean method_6109() { return false; }
  public boolean method_6113() { return sleepingPos != null; }
  public void method_18403(class_2338 pos) { sleepingPos = pos; }
  public boolean method_6059(class_1291 effect) { return effects.containsKey(effect); }
  /**
   * Always true and overwrites; the game merges same-type effects and may refuse one.
   */
  public boolean method_6092(class_1293 effect) { effects.put(effect.method_5579(), effect); return true; }
}
