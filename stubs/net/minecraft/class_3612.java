// Stand-in for Minecraft 1.20.4's fluid/Fluids (stubs/): the registered fluids.
package net.minecraft;

public class class_3612 {
    public static final class_3611 field_15906 = method_15796("empty", new class_3611());
    /**
     * Unlike Minecraft, no lava fluids are registered here.
     */
    public static final class_3609 field_15909 = method_15796("flowing_water", new class_3609()), field_15910 = method_15796("water", new class_3609());
    private static <T extends class_3611> T method_15796(String id, T fluid) { return class_2378.method_10230(class_7923.field_41173, new class_2960(id), fluid); }
}
