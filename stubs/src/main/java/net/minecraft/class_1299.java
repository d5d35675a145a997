// Stand-in: EntityType.
package net.minecraft;

import java.util.function.Function;

public record class_1299<T extends class_1297>(Function<class_1937, T> factory) {
  public static final class_1299<class_1646> field_6077 = new class_1299<>(class_1646::new);

  /**
   * Always builds an entity here; the game gives null when the type's features are disabled in
   * that level.
   */
  public T method_5883(class_1937 level) { return factory.apply(level); }
}
