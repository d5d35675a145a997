// Stand-in: CompoundTag.
package net.minecraft;

import java.util.*;

public class class_2487 extends LinkedHashMap<String, Object> implements class_2520 {
  public boolean method_10545(String key) { return containsKey(key); }
  public void method_10566(String key, class_2520 tag) { put(key, tag); }
  public void method_10569(String key, int value) { put(key, value); }
  public int method_10550(String key) { return get(key) instanceof Integer i ? i : 0; }
  public void method_10582(String key, String value) { put(key, value); }
  public String method_10558(String key) { return get(key) instanceof String s ? s : ""; }
  public void method_25927(String key, UUID value) { put(key, value); }
  public boolean method_25928(String key) { return get(key) instanceof UUID; }
  public UUID method_25926(String key) { return (UUID) get(key); }
  public class_2487 method_10562(String key) { return get(key) instanceof class_2487 c ? c : new class_2487(); }
  /**
   * The element type is ignored; the game returns an empty list when it does not match.
   */
  public class_2499 method_10554(String key, int type) { return get(key) instanceof class_2499 l ? l : new class_2499(); }
}
