// Stand-in for Minecraft 1.20.4's item/ItemPlacementContext (stubs/): where a used block item places its block.
package net.minecraft;

public class class_1750 extends class_1838 {
    public class_1750(class_1838 context) { super(context.field_8942, context.field_19176, context.field_17543); }

    public class_2338 method_8037() {
        // The game lets the held item decide whether the hit block is replaced; this stub checks
        // the block state alone.
        class_2338 hit = super.method_8037();
        return method_8045().method_8320(hit).method_45474() ? hit : hit.method_10093(field_17543.method_17780());
    }

    public class_2350 method_7715() {
        class_243 v = field_8942.method_5720();
        double x = Math.abs(v.field_1352), y = Math.abs(v.field_1351), z = Math.abs(v.field_1350);
        if (x >= y && x >= z) return v.field_1352 > 0 ? class_2350.field_11034 : class_2350.field_11039;
        if (y >= z) return v.field_1351 > 0 ? class_2350.field_11036 : class_2350.field_11033;
        return v.field_1350 > 0 ? class_2350.field_11035 : class_2350.field_11043;
    }
}
