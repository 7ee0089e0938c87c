// Stand-in for Minecraft 1.20.4's block/DeadBushBlock (stubs/): a plant that also stands on sand and terracotta.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2311 extends class_2261 {
    public static final MapCodec<class_2311> field_46332 = new MapCodec<>() {};
    public class_2311(class_4970.class_2251 settings) { super(settings); }
    public MapCodec<class_2311> method_53969() { return field_46332; }

    protected boolean method_9695(class_2680 floor, class_1922 world, class_2338 pos) {
        return floor.method_26164(class_3481.field_15466) || floor.method_26164(class_3481.field_36265) || super.method_9695(floor, world, pos);
    }
}
