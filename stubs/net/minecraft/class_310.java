// Stand-in for Minecraft's client (class_310), doing the host's part: it loads the mods and runs ticks.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;

public class class_310 {
    public class_746 field_1724;

    /**
     * Starts anew: reads fabric.mod.json from the classpath and calls each client entrypoint.
     */
    public static void loadMods() throws Exception {
        // Fabric runs entrypoints once per launch; clearing here lets every call start over.
        ClientTickEvents.END_CLIENT_TICK.listeners.clear();
        KeyBindingHelper.KEYS.clear();
        JsonElement mod = JsonParser.parseReader(
                new InputStreamReader(class_310.class.getResourceAsStream("/fabric.mod.json")));
        for (JsonElement name : mod.getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            Object entrypoint = Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
            ((ClientModInitializer) entrypoint).onInitializeClient();
        }
    }

    public void tick() {
        // This only fires the end-tick listeners, whereas Minecraft's tick updates the game before
        // firing this event.
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(this));
    }

    public void press(int code) {
        KeyBindingHelper.KEYS.stream().filter(key -> key.code == code).forEach(key -> key.presses++);
    }

    /**
     * Joins a world, then runs one tick a line typed; a line "b" first presses B (66).
     */
    public static void main(String[] args) throws Exception {
        loadMods();
        class_310 client = new class_310();
        client.field_1724 = new class_746();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.trim().equals("b")) client.press(66);
            client.tick();
            System.out.println("effects: " + client.field_1724.effects.keySet());
        }
    }
}
