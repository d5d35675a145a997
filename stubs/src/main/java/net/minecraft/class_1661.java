// Stand-in: Inventory.
package net.minecraft;

import java.util.*;

public class class_1661 {
  public final List<class_1799> field_7547 = new ArrayList<>(Collections.nCopies(36, class_1799.field_8037));

  public boolean method_7394(class_1799 stack) {
    for (int i = 0; i < field_7547.size(); i++) {
      // Never merges into a matching stack, unlike the game.
      if (field_7547.get(i).method_7960()) return field_7547.set(i, stack) != null;
    }
    return false;
  }
}
