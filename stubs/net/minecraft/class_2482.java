// Stand-in for Minecraft 1.20.4's block/SlabBlock (stubs/): a lower half block that can hold water.
package net.minecraft;

public class class_2482 extends class_2248 {
    public static final class_2746 field_11502 = class_2746.method_11825("waterlogged");
    public class_2482(class_4970.class_2251 settings) { super(settings); method_9590(method_9564().method_11657(field_11502, false)); }
    public void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_11502); }
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return class_259.method_1081(0, 0, 0, 1, .5, 1); }
}
