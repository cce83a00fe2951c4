// Stand-in for Minecraft's status effects (class_1294).
package net.minecraft;

public final class class_1294 {
    public static final String field_5925 = "night_vision";
}
