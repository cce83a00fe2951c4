/*
 * Drives the full-bright client mod through the stub host. Each test points the stub loader's
 * config folder at a fresh temporary directory and runs the client entrypoints with
 * class_310.loadMods(). It then fires end-of-tick callbacks with tick() and queues B presses with
 * press(66). The mod is observed only through the player's night_vision entry, the overlay lines
 * the player records, and the JSON files under config/moose. loadMods must come before any tick or
 * press, because it registers the tick listener and the key binding.
 */
package com.rendadex.fullbright;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_746;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FullBrightClientTest {
    @TempDir
    Path gameDir;
    Path config;
    class_310 client = new class_310();

    @BeforeEach
    void start() throws Exception {
        // The stub FabricLoader reads this property on every getConfigDir call, so it must be set
        // before loadMods; a new @TempDir per test keeps config files from carrying over.
        System.setProperty("gameDir", gameDir.toString());
        config = gameDir.resolve("config/moose/fullbright.json");
        client.field_1724 = new class_746();
    }

    private boolean nightVision() {
        return client.field_1724.method_6059(class_1294.field_5925);
    }

    @Test
    void startWritesConfigAndDescriptorAndRegistersKey() throws Exception {
        class_310.loadMods();
        assertEquals("{\n  \"enabled\": true\n}", Files.readString(config));
        Path descriptor = gameDir.resolve("config/moose/mods/fullbright.json");
        // Files.writeString needs the parent folder, so this also checks that the first load
        // created config/moose/mods; the second load must then fill in the descriptor's configFile
        // field.
        Files.writeString(descriptor, "{}");
        class_310.loadMods();
        assertTrue(Files.readString(descriptor).contains("\"configFile\": \"fullbright.json\""));
        class_304 key = KeyBindingHelper.KEYS.get(0);
        assertEquals("key.fullbright.toggle", key.name);
        assertEquals(66, key.code);
    }

    @Test
    void tickKeepsOneNightVisionInstance() throws Exception {
        class_310.loadMods();
        // This client's player field is null, so this tick must pass without throwing.
        new class_310().tick();
        client.tick();
        class_1293 effect = client.field_1724.effects.get(class_1294.field_5925);
        // The expected effect has an infinite (-1) duration and amplifier 0, with ambient,
        // particles and icon all off.
        assertEquals(new class_1293(class_1294.field_5925, -1, 0, false, false, false), effect);
        client.tick();
        // assertSame shows that the second tick keeps the existing instance rather than putting in
        // a new one.
        assertSame(effect, client.field_1724.effects.get(class_1294.field_5925));
    }

    @Test
    void pressesToggleSaveAndShowOverlay() throws Exception {
        class_310.loadMods();
        client.press(66);
        client.tick();
        assertFalse(nightVision());
        assertTrue(Files.readString(config).contains("false"));
        client.press(66);
        client.tick();
        assertTrue(nightVision());
        client.press(66);
        // Two presses queued before one tick: method_1436 hands them out one at a time, so both
        // toggles apply and the state ends ON.
        client.press(66);
        client.tick();
        assertEquals(List.of("[overlay] Full Bright: OFF", "[overlay] Full Bright: ON",
                "[overlay] Full Bright: OFF", "[overlay] Full Bright: ON"), client.field_1724.messages);
    }

    @Test
    void externalEditsApplyWithinTwentyTicks() throws Exception {
        class_310.loadMods();
        client.tick();
        // Neither an empty file nor a malformed one may turn the effect off, and the mod must not
        // rewrite the file.
        for (String text : List.of("", "{")) {
            Files.writeString(config, text);
            // Twenty ticks is the longest the test waits for an outside edit to be picked up.
            for (int i = 0; i < 20; i++) client.tick();
            assertTrue(nightVision());
            assertEquals(text, Files.readString(config));
        }
        Files.writeString(config, "{\"enabled\": false}");
        for (int i = 0; i < 20; i++) client.tick();
        assertFalse(nightVision());
        // A night vision effect unlike the mod's own (3600 ticks, with particles and icon on) must
        // survive a tick while the mod is disabled.
        client.field_1724.method_6092(new class_1293(class_1294.field_5925, 3600, 0, false, true, true));
        client.tick();
        assertTrue(nightVision());
    }
}
