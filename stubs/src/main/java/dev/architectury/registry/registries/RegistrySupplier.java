// Stand-in: Architectury's RegistrySupplier.
package dev.architectury.registry.registries;

import java.util.function.Supplier;

/**
 * Only get() is kept; Architectury's version also gives the id and presence checks.
 */
public interface RegistrySupplier<T> extends Supplier<T> {}
