/*
 * Registers a toggle key and an end-of-tick handler that keeps the effect class_1294.field_5925 on
 * the local player while the config is enabled and takes it off when disabled. Key presses flip
 * and save the shared config object, which the handler also swaps for a fresh copy from disk every
 * 20 ticks.
 */
package com.rendadex.fullbright;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_2561;
import net.minecraft.class_304;

public class FullBrightClient implements ClientModInitializer {
    private static class_304 toggleKey;
    private FullBrightConfig config;
    /**
     * Starting at 0 makes the first tick with a player reload the config; after that a reload
     * happens once every 20 ticks.
     */
    private int ticksUntilConfigReload = 0;

    @Override
    public void onInitializeClient() {
        config = FullBrightConfig.load();

        MooseModRegistration.register();

        toggleKey = KeyBindingHelper.registerKeyBinding(
                new class_304(
                        "key.fullbright.toggle",
                        66,
                        class_304.class_11900.field_62556
                )
        );

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Returning here skips key handling and the reload countdown, so neither advances
            // while field_1724 is null.
            if (client.field_1724 == null) return;

            // The loop drains every queued press, so two presses in one tick toggle twice and end
            // on the starting value.
            while (toggleKey.method_1436()) {
                config.enabled = !config.enabled;
                // Saving before the reload below means a reload in this same tick reads the new
                // value instead of undoing the toggle.
                config.save();

                if (!config.enabled) {
                    // This removes the effect whatever its duration, unlike the per-tick removal
                    // below, which only removes the infinite one.
                    client.field_1724.method_6016(class_1294.field_5925);
                }

                client.field_1724.method_7353(
                        class_2561.method_43470("Full Bright: " + (config.enabled ? "ON" : "OFF")),
                        true
                );
            }

            // Re-read the config file periodically so external edits take effect
            ticksUntilConfigReload--;

            if (ticksUntilConfigReload <= 0) {
                // A load failure throws a RuntimeException out of this handler, and a successful
                // load replaces the in-memory flag with the file's value.
                config = FullBrightConfig.load();
                ticksUntilConfigReload = 20;
            }

            // Removal runs on every disabled tick, but only for the mod's own infinite effect.
            if (!config.enabled) {
                class_1293 effect = client.field_1724.method_6112(class_1294.field_5925);
                if (effect != null && effect.method_5584() == -1) {
                    client.field_1724.method_6016(class_1294.field_5925);
                }
                return;
            }

            // Added only when absent, and infinite, so it never flickers like an ending effect.
            if (!client.field_1724.method_6059(class_1294.field_5925)) {
                client.field_1724.method_6092(
                        new class_1293(
                                class_1294.field_5925,
                                -1,
                                0,
                                false,
                                false,
                                false
                        )
                );
            }
        });
    }
}
