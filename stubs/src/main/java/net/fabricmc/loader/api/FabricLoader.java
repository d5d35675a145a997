// Stand-in: Fabric Loader's FabricLoader.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import net.fabricmc.loader.impl.Launcher;

public interface FabricLoader {
  /**
   * New instance per call; Fabric returns one shared loader.
   */
  static FabricLoader getInstance() { return new FabricLoader() {}; }
  default boolean isModLoaded(String id) { return Launcher.MODS.contains(id); }
  default Path getConfigDir() { return Launcher.gameDir.resolve("config"); }
}
