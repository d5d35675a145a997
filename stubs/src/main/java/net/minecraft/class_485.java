// Stand-in: AbstractContainerScreen.
package net.minecraft;

public class class_485<T extends class_1703> {
  protected class_310 field_22787 = class_310.method_1551();

  /**
   * Ignores all three arguments.
   */
  public class_485(T menu, class_1661 inventory, class_2561 title) {}
}
