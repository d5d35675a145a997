// Stand-in: MultiPlayerGameMode.
package net.minecraft;

public class class_636 {
  /**
   * Sets the slot locally; no packet is sent.
   */
  public void method_2909(class_1799 stack, int slot) { class_310.method_1551().field_1724.field_7498.method_7611(slot).method_7673(stack); }
}
