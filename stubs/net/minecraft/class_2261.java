// Stand-in for Minecraft 1.20.4's block/PlantBlock (stubs/): a block without collision that needs fitting ground below.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public abstract class class_2261 extends class_2248 {
    protected class_2261(class_4970.class_2251 settings) { super(settings); }
    public abstract MapCodec<? extends class_2261> method_53969();
    /**
     * Only the tag is checked, whereas vanilla PlantBlock also accepts farmland.
     */
    protected boolean method_9695(class_2680 floor, class_1922 world, class_2338 pos) { return floor.method_26164(class_3481.field_29822); }
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) { return method_9695(world.method_8320(pos.method_10074()), world, pos.method_10074()); }

    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        return state.method_26184(world, pos) ? super.method_9559(state, direction, neighborState, world, pos, neighborPos) : class_2246.field_10124.method_9564();
    }

    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return class_259.method_1073(); }
}
