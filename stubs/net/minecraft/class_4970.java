// Stand-in for Minecraft 1.20.4's block/AbstractBlock (stubs/): a block's overridable behaviour, its settings and its states.
package net.minecraft;

import com.mojang.serialization.MapCodec;
import java.util.List;
import java.util.Map;

public abstract class class_4970 {
    protected final class_2251 field_23155;
    public class_4970(class_2251 settings) { field_23155 = settings; }
    public abstract MapCodec<? extends class_2248> method_53969();
    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {}
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {}
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) { return class_1269.field_5811; }
    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {}
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {}
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) { return state; }
    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {}
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) { return true; }

    public boolean method_9516(class_2680 state, class_1922 world, class_2338 pos, class_10 type) {
        return type == class_10.field_48 ? world.method_8316(pos).method_15767(class_3486.field_15517) : !state.method_26234(world, pos);
    }

    /**
     * The default outline follows the collision shape here, so a non-collidable block gets an
     * empty outline; in Minecraft the default outline is a full cube.
     */
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return method_9549(state, world, pos, context); }
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return field_23155.collidable ? class_259.method_1077() : class_259.method_1073(); }
    public float method_9575(class_2680 state, class_1922 world, class_2338 pos) { return state.method_26234(world, pos) ? 0.2f : 1; }
    public float method_32913() { return 0.25f; }
    public float method_37247() { return 0.2f; }
    public boolean method_9506(class_2680 state) { return false; }

    public class_3610 method_9545(class_2680 state) {
        // Any waterlogged state yields still water at level 8 here; Minecraft's default always
        // returns the empty fluid and leaves water to the blocks that override it.
        return state.method_28498(class_2482.field_11502) && state.method_11654(class_2482.field_11502) ? new class_3610(class_3612.field_15910, 8) : new class_3610(class_3612.field_15906, 0);
    }

    // The loot table <ns>:blocks/<path> of the block's id.
    public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
        // The table always comes from the block id here; Minecraft uses the settings' loot table,
        // which dropsLike or dropsNothing can change.
        class_2960 id = class_7923.field_41175.method_10221((class_2248) this);
        class_8567 params = builder.method_51874(class_181.field_1224, state).method_51875(class_173.field_1172);
        return params.method_51863().method_8503().method_3857().getLootTable(new class_2960(id.ns, "blocks/" + id.path)).method_51878(params);
    }

    public static class class_2251 {
        boolean ticksRandomly, collidable = true, replaceable, opaque = true;
        public static class_2251 method_9637() { return new class_2251(); }
        public class_2251 method_9640() { ticksRandomly = true; return this; }
        public class_2251 method_9634() { collidable = false; return this; }
        public class_2251 method_51371() { replaceable = true; return this; }
        public class_2251 method_22488() { opaque = false; return this; }

        // Fire spread and model offsets play no part here.
        public class_2251 method_50013() { return this; }
        public class_2251 method_49229(class_2250 offsetType) { return this; }
    }

    public enum class_2250 {
        field_10655
    }

    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> values) { super(block, values); }
        protected class_2680 method_26233() { return (class_2680) this; }
        public class_2248 method_26204() { return field_24739; }
        public boolean method_27852(class_2248 block) { return field_24739 == block; }
        public boolean method_26164(class_6862<class_2248> tag) { return class_7923.field_41175.method_47983(field_24739).method_40220(tag); }
        /**
         * Only the one air block counts here; Minecraft also treats cave air and void air as air.
         */
        public boolean method_26215() { return field_24739 == class_2246.field_10124; }
        public boolean method_45474() { return field_24739.field_23155.replaceable; }
        public boolean method_26229() { return field_24739.method_9542(method_26233()); }
        public void method_26199(class_3218 world, class_2338 pos, class_5819 random) { field_24739.method_9514(method_26233(), world, pos, random); }
        public void method_26192(class_3218 world, class_2338 pos, class_5819 random) { field_24739.method_9588(method_26233(), world, pos, random); }
        public class_1269 method_26174(class_1937 world, class_1657 player, class_1268 hand, class_3965 hit) { return field_24739.method_9534(method_26233(), world, hit.method_17777(), player, hand, hit); }
        public void method_26178(class_1937 world, class_2338 pos, class_1297 entity) { field_24739.method_9548(method_26233(), world, pos, entity); }
        public void method_26181(class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) { field_24739.method_9612(method_26233(), world, pos, sourceBlock, sourcePos, notify); }

        public class_2680 method_26191(class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
            return field_24739.method_9559(method_26233(), direction, neighborState, world, pos, neighborPos);
        }

        public void method_26182(class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) { field_24739.method_9615(method_26233(), world, pos, oldState, notify); }
        public boolean method_26184(class_4538 world, class_2338 pos) { return field_24739.method_9558(method_26233(), world, pos); }
        public List<class_1799> method_26189(class_8567.class_8568 builder) { return field_24739.method_9560(method_26233(), builder); }
        public boolean method_26171(class_1922 world, class_2338 pos, class_10 type) { return field_24739.method_9516(method_26233(), world, pos, type); }
        public class_265 method_26220(class_1922 world, class_2338 pos) { return field_24739.method_9549(method_26233(), world, pos, class_3726.method_16194()); }
        public boolean method_26234(class_1922 world, class_2338 pos) { return class_2248.method_9614(method_26220(world, pos)); }
        public class_3610 method_26227() { return field_24739.method_9545(method_26233()); }
        public boolean method_26219() { return field_24739.method_9506(method_26233()); }
    }
}
