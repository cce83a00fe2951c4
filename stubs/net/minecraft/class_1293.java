// Stand-in for Minecraft's status effect instance (class_1293).
package net.minecraft;

public record class_1293(String effect, int duration, int amplifier, boolean ambient, boolean particles,
        boolean icon) {
    public int method_5584() {
        return duration;
    }
}
