// Stand-in: Registry.
package net.minecraft;

import java.util.*;

public class class_2378<T> {
  private final Map<class_2960, T> values = new HashMap<>();

  /**
   * A repeated id silently overwrites here.
   */
  public T register(class_2960 id, T value) { values.put(id, value); return value; }
  public T method_10223(class_2960 id) { return values.get(id); }
  public class_2960 method_10221(T value) { return values.keySet().stream().filter(id -> values.get(id) == value).findAny().orElse(null); }
}
