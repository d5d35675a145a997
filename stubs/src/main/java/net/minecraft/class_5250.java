// Stand-in: MutableComponent.
package net.minecraft;

public record class_5250(String getString) implements class_2561 {
  /**
   * Formatting is dropped.
   */
  public class_5250 method_27692(class_124 format) { return this; }
}
