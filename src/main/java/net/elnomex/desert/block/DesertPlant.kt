/*
 * Defines plant blocks that need the sand-tagged block below them. On method_9514 ticks, each
 * plant scans a box around itself, counts DesertPlant blocks and places a fresh copy of itself in
 * one randomly chosen free spot while the count stays under maxSp. A boolean ACTIVE property,
 * returned by method_9542, is switched off once the area is full and switched back on by
 * method_9559 when a non-plant neighbour changes. DesertFlower ages through STAGE instead of
 * spreading when method_8419 or method_8520 fails, PlantFlowery adds a chance-driven FLOWERS
 * cycle, and Cactus pairs FLOWERS with ALT, drops fruit when used and hurts entities.
 */
package net.elnomex.desert.block

import com.mojang.serialization.MapCodec
import net.minecraft.class_10
import net.minecraft.class_1268
import net.minecraft.class_1269
import net.minecraft.class_1297
import net.minecraft.class_1309
import net.minecraft.class_1657
import net.minecraft.class_1799
import net.minecraft.class_1922
import net.minecraft.class_1936
import net.minecraft.class_1937
import net.minecraft.class_2246
import net.minecraft.class_2248
import net.minecraft.class_2261
import net.minecraft.class_2311
import net.minecraft.class_2338
import net.minecraft.class_2350
import net.minecraft.class_243
import net.minecraft.class_259
import net.minecraft.class_265
import net.minecraft.class_2680
import net.minecraft.class_2689
import net.minecraft.class_2746
import net.minecraft.class_2758
import net.minecraft.class_3218
import net.minecraft.class_3417
import net.minecraft.class_3419
import net.minecraft.class_3481
import net.minecraft.class_3726
import net.minecraft.class_3965
import net.minecraft.class_4538
import net.minecraft.class_4970
import net.minecraft.class_5712
import net.minecraft.class_5819
import net.minecraft.class_8109
import net.elnomex.desert.Desert
import net.elnomex.desert.utils.Dirs
import net.elnomex.desert.utils.Dirs.loop

/**
 * A plant that spreads to a random free spot on sand in the area around it, as long as it's not over-crowded
 */
open class DesertPlant(settings: class_4970.class_2251, val maxSp: Int = 5, val horizontalness: Float = 0.63F, val speedModifier: Double = 1.0, val horizontalOffset: Float = 0.27F) : class_2261(settings.method_50013().method_49229(class_4970.class_2250.field_10655).method_9640()) {
    /**
     * Starts every plant with ACTIVE true, so a freshly placed plant reports true from method_9542
     * until its area fills up.
     */
    init {
        method_9590(method_9564().method_11657(ACTIVE, true))
    }

    /**
     * False until ambientOcclusion is called on the block.
     */
    protected var ambient = false

    /**
     * Placement needs both the parent's check and a block below in tag field_15466, the same tag
     * method_9695 accepts as floor.
     */
    override fun method_9558(state: class_2680, world: class_4538, pos: class_2338): Boolean {
        return super.method_9558(state, world, pos) && world.method_8320(pos.method_10074()).method_26164(class_3481.field_15466)
    }

    /**
     * Returns this so the call can be chained where the block is constructed.
     */
    fun ambientOcclusion(): DesertPlant {
        ambient = true
        return this
    }

    override fun method_9575(state: class_2680?, world: class_1922?, pos: class_2338?): Float = super.method_9575(state, world, pos)

    /**
     * Every subclass calls super here, so ACTIVE is always part of the state.
     */
    override fun method_9515(builder: class_2689.class_2690<class_2248, class_2680>) {
        super.method_9515(builder)
        builder.method_11667(ACTIVE)
    }

    /**
     * Follows ACTIVE, so a plant switched off by a full area stays off until method_9559 sets
     * ACTIVE back.
     */
    override fun method_9542(state: class_2680): Boolean = state.method_11654(ACTIVE)
    override fun method_9548(state: class_2680, world: class_1937?, pos: class_2338?, entity: class_1297) {
        // Skipped at the default of 1.0; otherwise the vertical factor is halved, e.g. 0.5 gives
        // (0.5, 0.25, 0.5).
        if (speedModifier != 1.0)
            entity.method_5844(state, class_243(speedModifier, speedModifier / 2, speedModifier))
    }

    /**
     * Box from 0.2 to 0.8 on x and z and from 0 to 0.8 on y, the same for every state.
     */
    override fun method_9530(state: class_2680?, world: class_1922?, pos: class_2338?, context: class_3726?): class_265 =
        class_259.method_1081(0.2, 0.0, 0.2, 0.8, 0.8, 0.8)

    override fun method_53969(): MapCodec<out class_2261> = class_2311.field_46332

    override fun method_32913(): Float = horizontalOffset

    override fun method_37247(): Float = 0.2F

    /**
     * Counts plants and picks a spread target in one pass over a 5 by 6 by 5 box (x and z from -2
     * to 2, y from -2 to 3). The plant itself lies inside the box and is counted too.
     */
    override fun method_9514(state: class_2680, world: class_3218, pos: class_2338, random: class_5819?) {
        var plants = 0
        var npos: class_2338? = null
        for (f in class_2338.method_10097(pos.method_10069(2, 3, 2), pos.method_10069(-2, -2, -2))) {
            if (world.method_8320(f).method_26204() is DesertPlant)
                plants++
            else if (world.method_22347(f) && state.method_26184(world, f)) {
                val below = world.method_8320(f.method_10074())
                // spots off the straight lines through the plant are taken less often the more horizontalness is set
                if (method_9695(below, world, f) && world.field_9229.method_43057() < 0.4 && (f.method_10059(pos).method_10263() == 0 || f.method_10059(pos).method_10260() == 0 || world.field_9229.method_43057() < 1 - horizontalness))
                    // Each qualifying spot replaces the earlier pick, so the last spot accepted in
                    // iteration order wins. With horizontalness 0.63, a spot on an axis line is
                    // taken with chance 0.4 and an off-axis spot with chance 0.4 * 0.37 = 0.148.
                    npos = f.method_10062()
            }
        }
        // The count includes this plant, so with maxSp 5 it still spreads with four others nearby
        // and switches off once there are five. Under maxSp with no spot picked, nothing changes
        // and ACTIVE stays on.
        if (plants < maxSp && npos != null)
            // Places the block's default state rather than a copy of this state, so the new plant
            // starts with ACTIVE true and default values for all other properties.
            world.method_8501(npos, state.method_26204().method_9564())
        else if (plants >= maxSp)
            // field_31028 only, so neighbours get no update and do not reactivate each other. With
            // ACTIVE false the plant stops random-ticking until a neighbour update sets it back.
            world.method_8652(pos, state.method_11657(ACTIVE, false), class_2248.field_31028)
    }

    /**
     * Plants appearing next to each other do not reactivate each other; any other neighbour change
     * does, provided the parent's result is still a DesertPlant.
     */
    override fun method_9559(state: class_2680, direction: class_2350, neighborState: class_2680, world: class_1936, pos: class_2338, neighborPos: class_2338): class_2680 {
        val st = super.method_9559(state, direction, neighborState, world, pos, neighborPos)
        if (neighborState.method_26204() !is DesertPlant && st.method_26204() is DesertPlant)
            return st.method_11657(ACTIVE, true)
        return st
    }

    /**
     * Floor check by tag only; the parent's own floor rule is not consulted.
     */
    protected override fun method_9695(floor: class_2680, world: class_1922, pos: class_2338): Boolean = floor.method_26164(class_3481.field_15466)

    companion object {
        // Shared by all subclasses, which add their own properties on top of it.
        val ACTIVE: class_2746 = class_2746.method_11825("active")
    }

    /**
     * Passes maxSp 4, so a flower stops spreading with three others in its box.
     */
    class DesertFlower(settings: class_4970.class_2251) : DesertPlant(settings, 4) {
        companion object {
            val STAGE: class_2758 = class_2758.method_11867("stage", 1, 3)
        }

        /**
         * Ticks regardless of ACTIVE, so the stage cycle keeps running after the area is full.
         */
        override fun method_9542(state: class_2680): Boolean = true

        override fun method_32913(): Float = 0.11F

        override fun method_9514(state: class_2680, world: class_3218, pos: class_2338, random: class_5819?) {
            // spreads only by day under open sky, otherwise ages through its stages
            if (!world.method_8419() || !world.method_8520(pos))
                when {
                    // Stage 1 moves to 2 on its first ageing tick.
                    state.method_11654(STAGE) == 1 -> {
                        world.method_8501(pos, state.method_11657(STAGE, 2))
                    }
                    // 30% chance, and only when no position yielded by Dirs.HEIGHT.loop from the
                    // block below passes method_22351.
                    state.method_11654(STAGE) == 2 && world.field_9229.method_43057() < 0.3F -> {
                        if (Dirs.HEIGHT.loop(pos.method_10074()).noneMatch { (world.method_22351(it.first)) })
                            world.method_8501(pos, state.method_11657(STAGE, 3))
                    }
                    // At 57% per ageing tick the flower is replaced by the default state of
                    // class_2246.field_10124, ending its cycle.
                    state.method_11654(STAGE) == 3 && world.field_9229.method_43057() < 0.57F -> {
                        world.method_8501(pos, class_2246.field_10124.method_9564())
                    }
                }
            else super.method_9514(state, world, pos, random)
        }

        /**
         * Full-width box 0.3 high.
         */
        override fun method_9530(state: class_2680?, world: class_1922?, pos: class_2338?, context: class_3726?): class_265 =
            class_259.method_1081(0.0, 0.0, 0.0, 1.0, 0.3, 1.0)

        override fun method_9515(builder: class_2689.class_2690<class_2248, class_2680>) {
            super.method_9515(builder)
            builder.method_11667(STAGE)
        }
    }

    open class PlantFlowery(settings: class_4970.class_2251, maxSp: Int = 5, horizontalness: Float = 0.63F, speedModifier: Double = 1.0, horizontalOffset: Float = 0.27F) : DesertPlant(settings, maxSp, horizontalness, speedModifier, horizontalOffset) {
        companion object {
            /**
             * Declared here but added to the state only by Cactus.
             */
            val ALT: class_2746 = class_2746.method_11825("alt")
            val FLOWERS: class_2758 = class_2758.method_11867("flowers", 0, 2)
        }

        /**
         * Adds FLOWERS only, so PlantFlowery states have no ALT.
         */
        override fun method_9515(builder: class_2689.class_2690<class_2248, class_2680>) {
            super.method_9515(builder)
            builder.method_11667(FLOWERS)
        }

        /**
         * Spreading runs only while ACTIVE is set; the FLOWERS steps below run on every tick
         * because method_9542 returns true.
         */
        override fun method_9514(state: class_2680, world: class_3218, pos: class_2338, random: class_5819?) {
            if (state.method_11654(ACTIVE))
                super.method_9514(state, world, pos, random)
            // Flowerless goes to 1 when method_8520 fails above and more than one position from
            // Dirs.HEIGHT_SQUARE.loop holds a block that has FLOWERS at 1. Blocks without FLOWERS
            // are skipped by the method_28498 test.
            if (state.method_11654(FLOWERS) == 0
                && !world.method_8520(pos.method_10084())
                && Dirs.HEIGHT_SQUARE.loop(pos)
                    .filter { world.method_8320(it.first).let { it.method_28498(FLOWERS) && it.method_11654(FLOWERS) == 1 } }.count() > 1
            )
                world.method_8652(pos, state.method_11657(FLOWERS, 1), class_2248.field_31036)
            else if (world.method_8409().method_43057() < 0.028F)
                world.method_8652(pos, state.method_11657(FLOWERS, 1), class_2248.field_31036)
            else if (state.method_11654(FLOWERS) == 2 && (world.method_8409().method_43057() < 0.07F || world.method_8520(pos.method_10084())))
                world.method_8652(pos, state.method_11657(FLOWERS, 0), class_2248.field_31036)
            else if (state.method_11654(FLOWERS) == 1 && (world.method_8409().method_43057() < 0.29F))
                world.method_8652(pos, state.method_11657(FLOWERS, 2), class_2248.field_31036)
        }

        override fun method_9542(state: class_2680): Boolean = true


        /**
         * Each FLOWERS value is split by ALT into two sub-steps.
         */
        class Cactus(settings: class_4970.class_2251, maxSp: Int = 5, horizontalness: Float = 0.63F, speedModifier: Double = 1.0, horizontalOffset: Float = 0.27F) : PlantFlowery(settings, maxSp, horizontalness, speedModifier, horizontalOffset) {
            init {
                method_9590(method_9564().method_11657(ALT, false))
            }

            override fun method_9515(builder: class_2689.class_2690<class_2248, class_2680>) {
                builder.method_11667(ALT)
                super.method_9515(builder)
            }

            /**
             * Chance branches come first, so each fixed step below only runs when its chance
             * fails. For (1, false): 50% back to (0, false), else (1, true). For (1, true): 15%
             * runs PlantFlowery's tick, else becomes (2, false). (0, false) always becomes (0,
             * true).
             */
            override fun method_9514(state: class_2680, world: class_3218, pos: class_2338, random: class_5819?) {
                when {
                    state.method_11654(FLOWERS) == 0 && state.method_11654(ALT) -> {
                        super.method_9514(state, world, pos, random)
                        // Re-reads the world because super may already have written a new state.
                        if (world.method_8320(pos).method_11654(FLOWERS) == 1) {
                            world.method_8501(pos, world.method_8320(pos).method_11657(ALT, false))
                        }
                    }
                    // random is used with !!, so a null random throws here.
                    state.method_11654(FLOWERS) == 1 && !state.method_11654(ALT) && random!!.method_43057() < 0.5F -> {
                        world.method_8501(
                            pos,
                            world.method_8320(pos).method_11657(FLOWERS, 0)
                        )
                    }
                    // From FLOWERS 1, super sets 2 at 29% or keeps 1 at 2.8%; ALT is cleared only
                    // when 2 was reached.
                    state.method_11654(FLOWERS) == 1 && state.method_11654(ALT) && random!!.method_43057() < 0.15F -> {
                        super.method_9514(state, world, pos, random)
                        if (world.method_8320(pos).method_11654(FLOWERS) == 2)
                            world.method_8501(pos, world.method_8320(pos).method_11657(ALT, false))
                    }
                    // At 40% per tick, FLOWERS 2 goes through PlantFlowery's rules, which can drop
                    // it to 0 or 1 while ALT is kept.
                    state.method_11654(FLOWERS) == 2 && random!!.method_43057() < 0.4F -> {
                        super.method_9514(state, world, pos, random)
                    }
                    state.method_11654(FLOWERS) == 0 -> world.method_8501(pos, state.method_11657(ALT, true))
                    state.method_11654(FLOWERS) == 1 && !state.method_11654(ALT) -> world.method_8501(
                        pos,
                        state.method_11657(ALT, true)
                    )
                    state.method_11654(FLOWERS) == 1 && state.method_11654(ALT) -> world.method_8501(
                        pos,
                        state.method_11657(FLOWERS, 2).method_11657(ALT, false)
                    )
                }
            }

            override fun method_9534(
                state: class_2680,
                world: class_1937,
                pos: class_2338,
                player: class_1657,
                hand: class_1268,
                hit: class_3965
            ): class_1269 {
                // harvesting the fruit resets the cactus to its flowerless stage
                if (state.method_11654(FLOWERS) == 1 && state.method_11654(ALT)) {
                    class_2248.method_9577(world, pos, class_1799(Desert.ModItems.BARREL_CACTUS_FRUIT, world.field_9229.method_39332(1, 3)))
                    world.method_8501(pos, state.method_11657(FLOWERS, 0).method_11657(ALT, false))
                    // With method_43057 in 0..1, the pitch lands between 0.8 and 1.2.
                    world.method_8396(null, pos, class_3417.field_17617, class_3419.field_15245, 1.0f, 0.8f + world.field_9229.method_43057() * 0.4f)
                    world.method_43276(class_5712.field_28733, pos, class_5712.class_7397.method_43286(player, state))
                    // Returns here so the parent's handler is not also run after a harvest.
                    return class_1269.field_5812
                }
                return super.method_9534(state, world, pos, player, hand, hit)
            }

            override fun method_9576(
                world: class_1937,
                pos: class_2338,
                state: class_2680,
                player: class_1657?
            ): class_2680 {
                // Deals 3.0 damage when the stack from method_6047 is empty, then the parent's
                // handling continues.
                if (player != null && player.method_6047().method_7960()) {
                    player.method_5643(class_8109(world.method_30349()).method_48826(), 3.0f)
                }
                return super.method_9576(world, pos, state, player)
            }

            override fun method_9591(world: class_1937?, pos: class_2338?, state: class_2680?, entity: class_1297?) {
                // Deals 1.0 to any non-null entity; world must be non-null because of !!.
                if (entity != null) entity.method_5643(class_8109(world!!.method_30349()).method_48826(), 1.0F)
            }

            /**
             * Returns false for every type and state.
             */
            override fun method_9516(state: class_2680?, world: class_1922?, pos: class_2338?, type: class_10?): Boolean = false

            override fun method_9548(state: class_2680, world: class_1937?, pos: class_2338?, entity: class_1297) {
                // Does not call DesertPlant's version, so speedModifier has no effect on cactus.
                // Living entities without tag SPIKES_I are slowed more on ground (0.12) than in
                // air (0.3), keep full vertical speed and take 1.0 damage.
                if (entity is class_1309 && !entity.method_5864().method_20210(Desert.Tags.SPIKES_I)) {
                    if (entity.method_24828()) {
                        entity.method_5844(state, class_243(0.12, 1.0, 0.12))
                    } else {
                        entity.method_5844(state, class_243(0.3, 1.0, 0.3))
                    }

                    entity.method_5643(class_8109(world!!.method_30349()).method_48826(), 1.0F)
                }
            }
        }
    }
}
