// Stand-in: KeyMapping.
package net.minecraft;

public class class_304 {
  public int clickCount;

  /**
   * All three arguments are ignored; the game's constructor stores them and registers the mapping.
   */
  public class_304(String name, int key, String category) {}

  public boolean method_1436() {
    if (clickCount == 0) return false;
    clickCount--;
    return true;
  }
}
