// Stand-in for Minecraft's key binding (class_304).
package net.minecraft;

public class class_304 {
    public final String name;
    public final int code;
    int presses;

    /**
     * Ignores the category, unlike Minecraft, which also indexes the binding.
     */
    public class_304(String name, int code, class_11900 category) {
        this.name = name;
        this.code = code;
    }

    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }

    public static final class class_11900 {
        public static final class_11900 field_62556 = new class_11900();
    }
}
