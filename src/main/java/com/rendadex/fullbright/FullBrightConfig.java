/*
 * Keeps the enabled flag as pretty-printed JSON at moose/fullbright.json under the loader's config
 * directory. Both load and save create the parent folder before touching the file.
 */
package com.rendadex.fullbright;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class FullBrightConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Gson builds this class through its no-arg constructor, so JSON without an enabled key still
     * leaves it true.
     */
    public boolean enabled = true;

    public static Path getPath() {
        return FabricLoader.getInstance()
                .getConfigDir()
                .resolve("moose")
                .resolve("fullbright.json");
    }

    /**
     * A missing file is created with defaults and returned. An empty file or malformed JSON gets
     * defaults without being written. IO failures become RuntimeException and propagate
     * into the tick handler.
     */
    public static FullBrightConfig load() {
        Path path = getPath();

        try {
            Files.createDirectories(path.getParent());

            // Writing the defaults here means later reloads find a file and parse it instead of
            // recreating it.
            if (!Files.exists(path)) {
                FullBrightConfig config = new FullBrightConfig();
                config.save();
                return config;
            }

            try (Reader reader = Files.newBufferedReader(path)) {
                FullBrightConfig config = GSON.fromJson(reader, FullBrightConfig.class);
                if (config == null) {
                    config = new FullBrightConfig();
                }
                return config;
            } catch (JsonSyntaxException e) {
                return new FullBrightConfig();
            }
        } catch (IOException e) {
            throw new RuntimeException("Could not load Full Bright config", e);
        }
    }

    public void save() {
        Path path = getPath();

        try {
            Files.createDirectories(path.getParent());

            try (Writer writer = Files.newBufferedWriter(path)) {
                GSON.toJson(this, writer);
            }
        } catch (IOException e) {
            // When save is called from the toggle loop, this exception leaves the client tick
            // handler.
            throw new RuntimeException("Could not save Full Bright config", e);
        }
    }
}
