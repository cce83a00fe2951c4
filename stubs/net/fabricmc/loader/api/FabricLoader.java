// Stand-in for Fabric Loader's FabricLoader.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public final class FabricLoader {
    public static FabricLoader getInstance() {
        // A fresh object on each call, unlike Fabric's singleton.
        return new FabricLoader();
    }

    /**
     * The game folder is taken from the system property gameDir, run/ by default.
     */
    public Path getConfigDir() {
        return Path.of(System.getProperty("gameDir", "run"), "config");
    }
}
