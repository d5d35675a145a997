/*
 * Keeps the mod's settings as JSON in a file named after the mod id in Fabric's config folder.
 * load() parses that file, or creates the folder and writes the defaults there when the file is
 * absent.
 */
package com.lansavik.pickablevillagers;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class PVConfig {
    public boolean KeyShortcut = true;
    public boolean OnlyAdults = false;
    public int PickupCostMultiplier = 0;

    public static PVConfig load() {
        Gson gson = new Gson();
        Path file = FabricLoader.getInstance().getConfigDir().resolve(PickableVillagers.MOD_ID + ".json");
        try {
            // Gson builds the object through the no-argument constructor, so keys missing from the
            // file keep these field defaults.
            if (Files.exists(file)) return gson.fromJson(Files.readString(file), PVConfig.class);

            PVConfig config = new PVConfig();
            Files.createDirectories(file.getParent());
            Files.writeString(file, gson.toJson(config));
            return config;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
