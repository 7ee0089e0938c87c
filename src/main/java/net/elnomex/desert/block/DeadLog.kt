/*
 * Turns nearby tagged logs into this dead log and can remove the log itself. A boolean FIXED
 * property defaults to false, and any player placement sets it to true. Only logs with FIXED false
 * take random ticks. On each tick the log converts eligible TO_DEAD_LOG blocks in a box around it,
 * using isTree to test each column. It may then replace itself with air when the space above is
 * leafy or empty.
 */
package net.elnomex.desert.block

import com.mojang.datafixers.util.Either
import net.minecraft.class_1750
import net.minecraft.class_2246
import net.minecraft.class_2248
import net.minecraft.class_2338
import net.minecraft.class_2680
import net.minecraft.class_2689
import net.minecraft.class_2746
import net.minecraft.class_3218
import net.minecraft.class_3481
import net.minecraft.class_4538
import net.minecraft.class_4970
import net.minecraft.class_5819
import net.elnomex.desert.Compatibility
import net.elnomex.desert.Desert
import net.elnomex.desert.isAirOrReplace
import net.elnomex.desert.utils.Dirs

class DeadLog(settings: class_4970.class_2251) : class_2248(settings) {
	init {
		method_9590(method_9564().method_11657(FIXED, false))
	}

	override fun method_9515(builder: class_2689.class_2690<class_2248, class_2680>) {
		super.method_9515(builder)
		builder.method_11667(FIXED)
	}

	override fun method_9542(state: class_2680): Boolean {
		return !state.method_11654(FIXED)
	}

	/**
	 * Placement without a player defers to the superclass, while player placement pins FIXED to
	 * true and so stops random ticks.
	 */
	override fun method_9605(ctx: class_1750): class_2680? {
		if (ctx.method_8036() == null) {
			return super.method_9605(ctx)
		}
		return method_9564().method_11657(FIXED, true)
	}

	companion object {
		val FIXED: class_2746 = class_2746.method_11825("fixed")

		/**
		 * Walks upward while blocks carry TO_DEAD_LOG. The column counts as a tree only if the
		 * first other block is air or replaceable, carries field_15503, IM_CHARRED or
		 * REPLACE_BLOCKS, or is a dead log; a stack capped by any other block fails.
		 */
		fun isTree(pos: class_2338, world: class_4538): Boolean {
			var ps = pos
			while (world.method_8320(ps).method_26164(Desert.Tags.TO_DEAD_LOG)) {
				ps = ps.method_10084()
			}
			return (world.isAirOrReplace(ps) || world.method_8320(ps).method_26164(class_3481.field_15503) ||
					world.method_8320(ps).method_26164(Compatibility.IM_CHARRED) ||
					world.method_8320(ps).method_26164(Desert.Tags.REPLACE_BLOCKS) ||
					world.method_8320(ps).method_27852(Desert.ModBlocks.DEAD_LOG.first))
		}
	}

	override fun method_9514(state: class_2680, world: class_3218, pos: class_2338, random: class_5819?) {
		// Spans 5 × 3 × 5 = 75 positions from pos up to two above, and each match receives this
		// exact state, FIXED value included.
		for (x in class_2338.method_10097(pos.method_10069(-2, 0, -2), pos.method_10069(2, 2, 2))) {
			if (world.method_8320(x).method_26164(Desert.Tags.TO_DEAD_LOG) &&
				!world.method_8320(x).method_26164(Desert.Tags.DESERT_RESIST)
			) {
				if (isTree(x, world)) {
					world.method_8501(x, state)
				}
			}
		}
		if (!world.method_8320(pos.method_10084()).method_26164(class_3481.field_15475) &&
			(world.method_8320(pos.method_10084()).method_26164(class_3481.field_15503) || world.method_22347(pos.method_10084()))
		) {
			// Only a rare roll skips the surrounding checks below
			if (!(world.field_9229.method_43057() < 0.001)) {
				// Unless the 0.001 roll hit, removal also needs air or a replaceable block below,
				// and both Dirs.count results must be exactly 8.
				if (!world.isAirOrReplace(pos.method_10074())) return
				if (Dirs.count(
						Dirs.HEIGHT_SQUARE,
						pos.method_10074(),
						world,
						Either.left(class_3481.field_44470)
					) != 8
				) return
				if (Dirs.count(
						Dirs.HEIGHT_SQUARE,
						pos,
						world,
						Either.left(class_3481.field_44470)
					) != 8
				) return
			}
			// The log is removed only if no position in Dirs.HEIGHT holds field_20422; field_31036 also
			// notifies neighbours and clients.
			if (Dirs.loop(Dirs.HEIGHT, pos)
					.noneMatch { world.method_8320(it.first).method_27852(class_2246.field_20422) }
			) {
				world.method_8652(pos, class_2246.field_10124.method_9564(), class_2248.field_31036)
			}
		}
	}
}
