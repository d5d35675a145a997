// Stand-in: Slot.
package net.minecraft;

public record class_1735(class_1661 container, int index) {
  public class_1799 method_7677() { return container.field_7547.get(index); }
  /**
   * No setChanged call here, unlike the game.
   */
  public void method_7673(class_1799 stack) { container.field_7547.set(index, stack); }
  public void setByPlayer(class_1799 stack) { method_7673(stack); }
}
