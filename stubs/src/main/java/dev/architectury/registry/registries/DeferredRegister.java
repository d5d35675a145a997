// Stand-in: Architectury's DeferredRegister.
package dev.architectury.registry.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.*;

public record DeferredRegister<T>(String modId, class_2378<T> registry, List<Runnable> entries) {
  public static <T> DeferredRegister<T> create(String modId, class_5321<class_2378<T>> key) { return new DeferredRegister<>(modId, key.registry(), new ArrayList<>()); }

  public <R extends T> RegistrySupplier<R> register(String id, Supplier<? extends R> supplier) {
    Object[] value = new Object[1];
    entries.add(() -> value[0] = registry.register(new class_2960(modId, id), supplier.get()));
    return () -> (R) value[0];
  }

  /**
   * Runs every entry on each call; Architectury throws if register() is called twice.
   */
  public void register() { entries.forEach(Runnable::run); }
}
