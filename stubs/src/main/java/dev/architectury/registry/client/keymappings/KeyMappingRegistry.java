// Stand-in: Architectury's KeyMappingRegistry.
package dev.architectury.registry.client.keymappings;

import net.minecraft.class_304;

public class KeyMappingRegistry {
  /**
   * Empty here; Architectury registers the mapping with the game.
   */
  public static void register(class_304 mapping) {}
}
