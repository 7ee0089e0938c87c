// Stand-in for Minecraft 1.20.4's block/DeadBushBlock (stubs/): a plant that stands on minecraft:dead_bush_may_place_on.
package net.minecraft;

import com.mojang.serialization.MapCodec;

/**
 * The outline shape is empty here, whereas vanilla dead bushes have a small box.
 */
public class class_2311 extends class_2261 {
    public static final MapCodec<class_2311> field_46332 = new MapCodec<>() {};
    public class_2311(class_4970.class_2251 settings) { super(settings); }
    public MapCodec<class_2311> method_53969() { return field_46332; }

    private static final class_6862<class_2248> MAY_PLACE_ON = class_6862.method_40092(class_7924.field_41254, new class_2960("dead_bush_may_place_on"));

    protected boolean method_9695(class_2680 floor, class_1922 world, class_2338 pos) { return floor.method_26164(MAY_PLACE_ON); }
}
