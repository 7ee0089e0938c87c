// Stand-in for Minecraft 1.20.4's block/FluidBlock (stubs/): the water block; level 0 is a source, 1-7 flow, 8 and up fall.
package net.minecraft;

public class class_2404 extends class_2248 {
    public static final class_2758 field_11278 = class_2758.method_11867("level", 0, 15);
    class_2404(class_4970.class_2251 settings) { super(settings); }
    public void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_11278); }

    public class_3610 method_9545(class_2680 state) {
        int l = state.method_11654(field_11278);
        return new class_3610(l == 0 ? class_3612.field_15910 : class_3612.field_15909, l == 0 || l > 7 ? 8 : 8 - l);
    }
}
