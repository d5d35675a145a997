// Stand-in: AbstractContainerMenu.
package net.minecraft;

import java.util.*;

public class class_1703 {
  public final List<class_1735> field_7761 = new ArrayList<>();
  private class_1799 carried = class_1799.field_8037;

  /**
   * Ignores both arguments; the game keeps them.
   */
  public class_1703(class_3917<?> menuType, int containerId) {}

  public class_1735 method_7611(int slot) { return field_7761.get(slot); }
  public class_1799 method_34255() { return carried; }
  public void method_34254(class_1799 stack) { carried = stack; }
}
