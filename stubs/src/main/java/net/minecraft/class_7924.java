// Stand-in: Registries; each key carries its registry.
package net.minecraft;

public class class_7924 {
  public static final class_5321<class_2378<class_1792>> field_41197 = new class_5321<>(new class_2378<>());
  public static final class_5321<class_2378<class_2248>> field_41254 = new class_5321<>(new class_2378<>());
}
