// Stand-in for Minecraft 1.20.4's entity/effect/StatusEffects (stubs/): the vanilla effects the code names.
package net.minecraft;

public class class_1294 {
    public static final class_1291 field_5909 = class_2378.method_10230(class_7923.field_41174, new class_2960("slowness"), new class_1291());
}
