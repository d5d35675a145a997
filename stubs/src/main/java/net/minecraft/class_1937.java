// Stand-in: Level.
package net.minecraft;

import java.util.*;
import java.util.function.Predicate;

public abstract class class_1937 {
  public final boolean field_9236;
  private final List<class_1657> players = new ArrayList<>();
  final List<class_1297> entities = new ArrayList<>();
  private final Map<class_2338, class_2680> blocks = new HashMap<>();
  protected long gameTime;

  protected class_1937(boolean clientSide) { field_9236 = clientSide; }

  public List<class_1657> method_18456() { return players; }
  public long method_8510() { return gameTime; }
  public class_3695 method_16107() { return new class_3695() {}; }
  /**
   * Entity events are dropped.
   */
  public void method_8421(class_1297 entity, byte event) {}
  /**
   * Unset positions give a state with a null block, where the game gives air.
   */
  public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, new class_2680(null)); }
  public void method_8501(class_2338 pos, class_2680 state) { blocks.put(pos, state); }

  public boolean method_8649(class_1297 entity) {
    return !entity.method_31481() && entities.add(entity);
  }

  public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> filter) {
    return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> box.method_994(e.method_5829()) && filter.test(e)).toList();
  }
}
