// Stand-in: ItemStack; "of" builds one from a saved tag.
package net.minecraft;

public final class class_1799 {
  public static final class_1799 field_8037 = new class_1799(null, 0);
  private final class_1792 item;
  private int count;
  private class_2487 tag;
  private class_2561 name;

  public class_1799(class_1792 item) { this(item, 1); }
  public class_1799(class_1792 item, int count) { this.item = item; this.count = count; }

  public static class_1799 of(class_2487 saved) { return read(saved); }
  public static boolean method_31577(class_1799 a, class_1799 b) { return a.item == b.item && java.util.Objects.equals(a.tag, b.tag); }

  static class_1799 read(class_2487 saved) {
    class_1799 stack = new class_1799(class_7924.field_41197.registry().method_10223(new class_2960(saved.method_10558("id"))), saved.method_10550("Count"));
    if (saved.method_10545("tag")) stack.tag = saved.method_10562("tag");
    return stack;
  }

  public class_2487 method_7953(class_2487 saved) {
    saved.method_10582("id", class_7924.field_41197.registry().method_10221(item).toString());
    saved.method_10569("Count", count);
    if (tag != null) saved.method_10566("tag", tag);
    return saved;
  }

  public boolean method_7960() { return item == null || count <= 0; }
  /**
   * Empty stacks give null here, where the game gives the air item.
   */
  public class_1792 method_7909() { return method_7960() ? null : item; }
  public void method_7934(int amount) { count -= amount; }

  public class_2487 method_7911(String key) {
    if (tag == null) tag = new class_2487();
    if (!tag.method_10545(key)) tag.method_10566(key, new class_2487());
    return tag.method_10562(key);
  }

  public boolean method_7938() { return name != null; }
  public class_2561 method_7964() { return name; }
  /**
   * The name lives outside the tag, so method_7953 does not save it, unlike the game.
   */
  public void method_7977(class_2561 name) { this.name = name; }
}
