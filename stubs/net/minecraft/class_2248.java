// Stand-in for Minecraft 1.20.4's block/Block (stubs/): a block type with its states and default hooks.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2248 extends class_4970 implements class_1935 {
    public static final int field_31028 = 2;
    public static final int field_31036 = 3;
    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 field_10646;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        method_9515(builder);
        field_10647 = builder.method_11668(class_2248::method_9564, class_2680::new);
        method_9590(field_10647.method_11664());
    }

    public MapCodec<? extends class_2248> method_53969() { return new MapCodec<>() {}; }
    public void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {}
    public class_2680 method_9564() { return field_10646; }
    public void method_9590(class_2680 state) { field_10646 = state; }
    public class_1792 method_8389() { return class_7923.field_41178.method_10223(class_7923.field_41175.method_10221(this)); }
    public boolean method_9542(class_2680 state) { return field_23155.ticksRandomly; }
    public class_2680 method_9605(class_1750 context) { return method_9564(); }
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {}
    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) { return state; }
    public void method_9591(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity) {}
    public void method_9504(class_2680 state, class_1937 world, class_2338 pos, class_1959.class_1963 precipitation) {}

    /**
     * Drops the item at the block's exact centre without checking the side or the doTileDrops
     * gamerule, unlike vanilla, which jitters the spawn point and skips drops on the client or
     * when tile drops are off.
     */
    public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) {
        if (!stack.method_7960()) world.method_8649(new class_1542(world, pos.x + .5, pos.y + .5, pos.z + .5, stack));
    }

    public static boolean method_9614(class_265 shape) { return method_9501(shape, class_2350.field_11033) && method_9501(shape, class_2350.field_11036); }

    // The shape spans the whole face on that side: 0..1 on the two other axes, reaching the side's boundary.
    public static boolean method_9501(class_265 shape, class_2350 side) {
        if (shape.method_1110()) return false;
        for (class_2350.class_2351 a : class_2350.class_2351.values())
            if (a != side.method_10166() && (shape.method_1091(a) > 0 || shape.method_1105(a) < 1)) return false;
        return side.method_10164() + side.method_10148() + side.method_10165() > 0 ? shape.method_1105(side.method_10166()) >= 1 : shape.method_1091(side.method_10166()) <= 0;
    }
}
