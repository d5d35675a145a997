// Stand-in: CreativeModeInventoryScreen and its ItemPickerMenu.
package net.minecraft;

public class class_481 extends class_485<class_481.class_483> {
  public final class_1735 destroyItemSlot = new class_1735(null, 0);

  public class_481(class_746 player) { super(new class_483(player), player.method_31548(), class_2561.method_43470("")); }

  public void slotClicked(class_1735 slot) {
    if (slot != destroyItemSlot) return;
    // Any click clears every slot; the game needs shift-click for that.
    for (int i = 0; i < 36; i++) field_22787.field_1761.method_2909(class_1799.field_8037, i);
  }

  public static class class_483 extends class_1703 {
    private final class_1703 field_29349;

    public class_483(class_1657 player) {
      super(null, 0);
      field_29349 = player.field_7498;
      for (int i = 0; i < 9; i++) field_7761.add(new class_1735(player.method_31548(), i));
    }

    public void setCarried(class_1799 stack) { field_29349.method_34254(stack); }

    public class_1799 quickMoveStack(class_1657 player, int index) {
      class_1735 slot = field_7761.get(index);
      if (!slot.method_7677().method_7960()) slot.setByPlayer(class_1799.field_8037);
      return class_1799.field_8037;
    }
  }
}
