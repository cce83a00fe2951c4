/*
 * Writes a fixed JSON description of the mod to moose/mods/fullbright.json under the loader's
 * config directory. Its configFile entry gives the same file name the config class uses under
 * moose.
 */
package com.rendadex.fullbright;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class MooseModRegistration {
    public static void register() {
        Path modsFolder = FabricLoader.getInstance()
                .getConfigDir()
                .resolve("moose")
                .resolve("mods");

        Path fullBrightInfo = modsFolder.resolve("fullbright.json");

        String json = """
                {
                  "id": "fullbright",
                  "name": "Full Bright",
                  "description": "Keeps caves and nighttime bright on your client.",
                  "configFile": "fullbright.json"
                }
                """;

        try {
            Files.createDirectories(modsFolder);
            // Each client start rewrites the file, so any edits to it are replaced by this text.
            Files.writeString(fullBrightInfo, json);
        } catch (IOException e) {
            // The exception leaves onInitializeClient before the toggle key and tick handler are
            // registered.
            throw new RuntimeException("Could not register Full Bright with Moose Config", e);
        }
    }
}
