// Stand-in for Minecraft 1.20.4's item/BlockItem (stubs/): the item that places a block.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1793 settings) { super(settings); this.block = block; }

    public class_2248 method_7711() { return block; }

    public class_1269 method_7884(class_1838 context) {
        class_1750 ctx = new class_1750(context);
        class_2338 pos = ctx.method_8037();
        class_1937 world = ctx.method_8045();
        class_2680 state = block.method_9605(ctx);
        // Unlike the game, no entity-collision check, sound or game event happens here.
        if (state == null || !world.method_8320(pos).method_45474() || !state.method_26184(world, pos) || !world.method_8652(pos, state, 11))
            return class_1269.field_5814;
        block.method_9567(world, pos, state, ctx.method_8036(), ctx.method_8041());
        if (!ctx.method_8036().method_7337()) ctx.method_8041().method_7934(1);
        return class_1269.field_5812;
    }
}
