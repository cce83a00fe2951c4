// Stand-in for Minecraft's client player (class_746).
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_746 {
    public final Map<String, class_1293> effects = new LinkedHashMap<>();
    public final List<String> messages = new ArrayList<>();

    public boolean method_6059(String effect) {
        return effects.containsKey(effect);
    }

    public class_1293 method_6112(String effect) {
        return effects.get(effect);
    }

    public void method_6092(class_1293 effect) {
        // Always replaces a same-named effect; Minecraft instead upgrades an existing one.
        effects.put(effect.effect(), effect);
    }

    public void method_6016(String effect) {
        effects.remove(effect);
    }

    public void method_7353(class_2561 message, boolean overlay) {
        String line = (overlay ? "[overlay] " : "") + message.text();
        System.out.println(line);
        messages.add(line);
    }
}
