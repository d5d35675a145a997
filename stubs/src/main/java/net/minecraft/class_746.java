// Stand-in: LocalPlayer.
package net.minecraft;

public class class_746 extends class_1657 {
  public class_746(class_638 level) { super(level); }

  @Override public boolean method_7340() { return true; }
}
