/*
 * Dries out surrounding dirt on random ticks, tracking a DIST value from 0 to 15. Neighbour
 * updates reset DIST to 0 near desert sand. Non-creative player placement sets DIST to 15, which
 * stops spreading. randomTickDepth converts nearby dirt-tagged blocks into this block at one more
 * DIST and may recurse into them. When the SANDY_DIRT compatibility block exists, it also turns
 * dirt above them into that block.
 */
package net.elnomex.desert.block

import com.mojang.datafixers.util.Either
import net.minecraft.class_1750
import net.minecraft.class_1936
import net.minecraft.class_2248
import net.minecraft.class_2338
import net.minecraft.class_2350
import net.minecraft.class_2680
import net.minecraft.class_2689
import net.minecraft.class_2758
import net.minecraft.class_3218
import net.minecraft.class_3481
import net.minecraft.class_4970
import net.minecraft.class_5819
import net.elnomex.desert.Compatibility
import net.elnomex.desert.Desert
import net.elnomex.desert.config.ConfigLoader
import net.elnomex.desert.isAnyOf
import net.elnomex.desert.utils.Dirs

class DryDirt(settings: class_4970.class_2251?) : class_2248(settings) {

	override fun method_9515(builder: class_2689.class_2690<class_2248, class_2680>) {
		super.method_9515(builder)
		builder.method_11667(DIST)
	}

	override fun method_9605(ctx: class_1750): class_2680? {
		val v = super.method_9605(ctx)
		val player = ctx.method_8036()
		// Creative or playerless placement keeps the superclass state unchanged.
		if (player != null && !player.method_7337()) {
			return v?.method_11657(DIST, 15)
		}
		return v
	}

	override fun method_9559(
		state: class_2680,
		direction: class_2350,
		neighborState: class_2680,
		world: class_1936,
		pos: class_2338,
		neighborPos: class_2338
	): class_2680 {
		// A DesertSand neighbour, or DESERT_SAND anywhere in Dirs.HEIGHT, yields DIST 0.
		if (neighborState.method_26204() !is DesertSand) {
			if (!Dirs.loop(Dirs.HEIGHT, pos)
					.anyMatch { world.method_8320(it.first).method_27852(Desert.ModBlocks.DESERT_SAND.first) }
			) {
				// Otherwise a HEIGHT position holding this block at exactly DIST 0 gives DIST 1,
				// and when nothing matches the superclass decides.
				for (near in Dirs.loop(Dirs.HEIGHT, pos)) {
					val v = world.method_8320(near.first)
					if (v.method_27852(Desert.ModBlocks.DESERT_SAND.first)) {
						return state.method_11657(DIST, 0)
					} else if (v == state.method_11657(DIST, 0)) {
						return state.method_11657(DIST, 1)
					}
				}
				return super.method_9559(state, direction, neighborState, world, pos, neighborPos)
			}
		}
		return state.method_11657(DIST, 0)
	}

	/**
	 * Recurses into converted blocks, and because depth starts at 0 from method_9514, at most
	 * seven levels run, 0 through 6.
	 */
	fun randomTickDepth(state: class_2680, world: class_3218, pos: class_2338, random: class_5819, depth: Int) {
		// Caps how far one tick can spread recursively
		if (depth>6) {
			return
		}
		val dist = state.method_11654(DIST)
		// Blocks at DIST 15, blocks in blacklisted biomes and blocks with dry dirt directly above
		// do not spread.
		if ((dist == 15)||world.method_23753(pos).method_40220(Desert.Tags.DESERT_BLACKLIST)) {
			return
		}
		if (world.method_8320(pos.method_10084()).method_27852(Desert.ModBlocks.DRY_DIRT.first)) {
			return
		}
		Dirs.loop(Dirs.CUBE, pos).iterator().forEach {
			val f = world.method_8320(it.first)
			// Same-block neighbours whose DIST is at least this one's are rewritten to this DIST
			// plus one, capped at 15. With DIST 3, a neighbour at 3 or at 10 becomes 4, while one
			// at 2 is left alone.
			if (f.method_27852(state.method_26204()) && f.method_11654(DIST) + 1 > state.method_11654(DIST)) {
				world.method_8501(it.first, state.method_11657(DIST, (state.method_11654(DIST) + 1).coerceAtMost(15)))
			} else if (!f.method_27852(state.method_26204()) && f.method_26164(class_3481.field_29822)) {
				// Other dirt-tagged blocks convert only when no position in their own CUBE holds
				// water.
				if (Dirs.loop(Dirs.CUBE, it.first).noneMatch { world.method_22351(it.first) }) {
					var state2 = state.method_11657(DIST, (state.method_11654(DIST) + 1).coerceAtMost(15))
					var poll = false
					if (
						ConfigLoader.pollutionCompat()
						&& Compatibility.POLLUTION_SULFUR != null && Compatibility.POLLUTION_CARBON != null) {
						// Looks for a pollution block at y 191 in the same column.
						val dPos = it.first.method_33096(191)
						val blockState = world.method_8320(dPos)
						if (blockState.isAnyOf(
								Either.left(Compatibility.POLLUTION_SULFUR!!.method_26204()),
								Either.left(Compatibility.POLLUTION_CARBON!!.method_26204())
							)
						) {
							poll = true
						}
					}
					// Under pollution, positions whose hashCode leaves remainder 0 keep this DIST;
					// negative remainders do not match.
					if (poll && it.first.hashCode() % 3 == 0) {
						state2 = state
					}
					world.method_8501(it.first, state2)
					// The chance of recursing is 0.2 without pollution, or 0.2 + 0.8 × 0.2 = 0.36
					// with it, because the second roll runs only after the first fails.
					if (world.field_9229.method_43057() < 0.2f || (world.field_9229.method_43057() < 0.2f && poll)) {
						try {
							randomTickDepth(state2, world, it.first, random, depth + 1)
						} catch (err: StackOverflowError) {
							err.printStackTrace()
						}
					}
					// While this DIST is below 15, dirt-tagged blocks in CUBE_ONLY_UP become
					// SANDY_DIRT if none of their CUBE holds water. Blocks that are already
					// SANDY_DIRT or dry dirt, or that carry DESERT_RESIST, are skipped.
					if (state.method_11654(DIST) < 15 && Compatibility.SANDY_DIRT != null) {
						Dirs.loop(Dirs.CUBE_ONLY_UP, it.first).iterator().forEach {
							val curr = world.method_8320(it.first)
							if (curr.method_26164(class_3481.field_29822) &&
								!curr.method_27852(Compatibility.SANDY_DIRT!!.method_26204()) &&
								!curr.method_27852(Desert.ModBlocks.DRY_DIRT.first) &&
								!curr.method_26164(Desert.Tags.DESERT_RESIST)
							) {
								if (Dirs.loop(Dirs.CUBE, it.first)
										.filter { world.method_22351(it.first) }
										.count() == 0L
								) {
									world.method_8501(it.first, Compatibility.SANDY_DIRT!!)
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Every random tick starts the spread at depth 0.
	 */
	override fun method_9514(state: class_2680, world: class_3218, pos: class_2338, random: class_5819) = randomTickDepth(state, world, pos, random, 0)

	companion object {
		// 0 is set near desert sand, while 15 comes from non-creative placement and stops
		// spreading.
		val DIST: class_2758 = class_2758.method_11867("distance", 0, 15)
	}
}
