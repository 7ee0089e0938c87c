// Stand-in for Minecraft 1.20.4's entity/effect/StatusEffectInstance (stubs/): an effect with its ticks left and level.
package net.minecraft;

public class class_1293 {
    private final class_1291 type;
    int field_5895;
    private final int amplifier;

    public class_1293(class_1291 type, int duration, int amplifier) { this.type = type; field_5895 = duration; this.amplifier = amplifier; }

    public class_1291 method_5579() { return type; }
    public int method_5584() { return field_5895; }
    public int method_5578() { return amplifier; }
}
