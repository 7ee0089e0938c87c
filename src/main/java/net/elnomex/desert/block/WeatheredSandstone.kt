/*
 * A block that grows upward on ticks, tracked by the state properties HEIGHT (0 to 3) and ACTIVE.
 * Once past a chance check, the tick handler grows the column above. It then spreads copies or
 * sand slabs to the positions from Dirs.loop(Dirs.HEIGHT, opos), and finally clears ACTIVE at its
 * own position.
 */
package net.elnomex.desert.block

import com.mojang.datafixers.util.Either
import net.minecraft.class_1750
import net.minecraft.class_1937
import net.minecraft.class_2246
import net.minecraft.class_2248
import net.minecraft.class_2338
import net.minecraft.class_2680
import net.minecraft.class_2689
import net.minecraft.class_2746
import net.minecraft.class_2758
import net.minecraft.class_3218
import net.minecraft.class_3481
import net.minecraft.class_4970
import net.minecraft.class_5819
import net.elnomex.desert.Desert
import net.elnomex.desert.isAirOrReplace
import net.elnomex.desert.utils.Dirs

class WeatheredSandstone(settings: class_4970.class_2251) : class_2248(settings) {

    override fun method_9515(builder: class_2689.class_2690<class_2248, class_2680>) {
        super.method_9515(builder)
        builder.method_11667(HEIGHT, ACTIVE)
    }

    override fun method_9542(state: class_2680): Boolean {
        // Returns the ACTIVE flag, which the tick handler clears at its own position on every path
        // past its opening chance check.
        return state.method_11654(ACTIVE)
    }
    override fun method_9514(ostate: class_2680, world: class_3218, opos: class_2338, random: class_5819) {
        super.method_9514(ostate, world, opos, random)

        // Only goes on in 41% of the ticks
        if(random.method_43057() < 0.59f){

            // This early return leaves ACTIVE unchanged, so the block can try again on a later
            // tick.
            return
        }

        // Stop unless the block above is open or covered by a sand slab
        if(!world.isAirOrReplace(opos.method_10084()) &&
            !world.method_8320(opos.method_10084()).method_27852(Desert.ModBlocks.SAND_SLAB.first) &&
            !world.method_8320(opos.method_10084()).method_26164(class_3481.field_38832)
        ) {
            // Blocked above: the block is marked inactive, and nothing grows or spreads this tick.
            world.method_8501(opos, ostate.method_11657(ACTIVE, false))
            return
        }


        // Desert sand around: copy the block upward unchanged
        if(Dirs.count(Dirs.HEIGHT, opos, world,
            Either.right(Desert.ModBlocks.DESERT_SAND.first)
        ) != 0){
            world.method_8501(opos.method_10084(), ostate)
        } else {
            // Check for the uppermost part
            if(ostate.method_11654(HEIGHT) < HEIGHT.method_11898().max()) {
                // Example: a state with HEIGHT 1 places a HEIGHT 2 copy above. The top level, 3,
                // never reaches this line.
                world.method_8501(opos.method_10084(), ostate.method_11657(HEIGHT, ostate.method_11654(HEIGHT) + 1))
            } else {
                // Enough of this block around the position above
                if(Dirs.count(Dirs.HEIGHT, opos.method_10084(), world, Either.right(ostate.method_26204()))>2){
                    // At HEIGHT 3, a same-height copy goes above only when Dirs.count finds more
                    // than 2 of this block around that position.
                    world.method_8501(opos.method_10084(), ostate.method_11657(HEIGHT, ostate.method_11654(HEIGHT)))
                }else{
                    if ((random.method_43057() < 0.07f) && world.method_22347(opos.method_10084()))
                        // Otherwise, with a 7% chance and only if method_22347 holds above, the
                        // column is capped: 55% of the time with class_2246.field_10428, otherwise
                        // with a sand slab.
                        world.method_8501(opos.method_10084(), if (random.method_43057() < 0.55f) class_2246.field_10428.method_9564() else Desert.ModBlocks.SAND_SLAB.first.method_9564())
                }
            }
        }

        Dirs.loop(Dirs.HEIGHT, opos).forEach {
            val down = world.method_8320(it.first.method_10074())
            if(down.method_26164(class_3481.field_15466)){
                // A copy goes to a looped position only when the block below it has the
                // field_15466 tag and Dirs.count finds exactly 4 of this block around opos.
                if(Dirs.count(Dirs.HEIGHT,opos,world,Either.right(ostate.method_26204()))==4){
                    world.method_8501(it.first,ostate)
                    // Skips to the next position, so the slab step below is not tried where a copy
                    // was just written.
                    return@forEach
                }
            }
            if(world.method_22347(it.first)){
                if(world.method_8320(it.first.method_10074()).method_26164(class_3481.field_15466)){
                    val slab = SandSlab.place(random, world, it.first)
                    if(slab!=null) {
                        world.method_8501(it.first, slab)
                    }
                }

            }
        }


        // Runs even when the steps above wrote nothing, so every tick that passed the chance check
        // ends inactive.
        world.method_8501(opos, ostate.method_11657(ACTIVE, false))
    }

    override fun method_9605(ctx: class_1750): class_2680? {
        // Without the field_15466 tag below, placement starts inactive; otherwise the state from
        // super is used unchanged.
        if(!ctx.method_8045().method_8320(ctx.method_8037().method_10074()).method_26164(class_3481.field_15466)) {
            return method_9564().method_11657(ACTIVE, false)
        }
        return super.method_9605(ctx)

    }

    override fun method_9612(
        state: class_2680,
        world: class_1937,
        pos: class_2338,
        sourceBlock: class_2248,
        sourcePos: class_2338,
        notify: Boolean
    ) {
        super.method_9612(state, world, pos, sourceBlock, sourcePos, notify)
        if(Dirs.count(Dirs.CUBE,pos,world,
            Either.left(class_3481.field_15466),
            Either.right(Desert.ModBlocks.SAND_SLAB.first)
        )!=0){
        }
    }

    companion object {
        val ACTIVE: class_2746 = class_2746.method_11825("active")
        val HEIGHT: class_2758 = class_2758.method_11867("height", 0, 3) // It grows only up to 3
    }

}
