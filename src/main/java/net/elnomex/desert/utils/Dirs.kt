package net.elnomex.desert.utils

import com.mojang.datafixers.util.Either
import java.util.stream.Stream
import net.minecraft.class_1922
import net.minecraft.class_2248
import net.minecraft.class_2338
import net.minecraft.class_2350
import net.minecraft.class_2382
import net.minecraft.class_6862

/**
 * Sets of offsets around a position.
 */
object Dirs {
    private fun around(ys: IntRange) = ys.flatMap { y -> (-1..1).flatMap { x -> (-1..1).map { z -> class_2382(x, y, z) } } }
        .filter { it != class_2382(0, 0, 0) }

    /** The 4 horizontal neighbours. */
    val HEIGHT = listOf(class_2382(1, 0, 0), class_2382(-1, 0, 0), class_2382(0, 0, 1), class_2382(0, 0, -1))
    /** The 8 positions around on the same level. */
    val HEIGHT_SQUARE = around(0..0)
    /** The 26 positions around. */
    val CUBE = around(-1..1)
    /** The 9 positions on the level above. */
    val CUBE_ONLY_UP = around(1..1)
    val DIRS = listOf(class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034)

    /** Each position around pos with its offset. */
    fun loop(dirs: List<class_2382>, pos: class_2338): Stream<Pair<class_2338, class_2382>> = dirs.stream().map { Pair(pos.method_10081(it), it) }

    @JvmName("loopAround")
    fun List<class_2382>.loop(pos: class_2338) = loop(this, pos)

    /** How many positions around pos hold a block of one of the given tags or blocks. */
    fun count(dirs: List<class_2382>, pos: class_2338, world: class_1922, vararg of: Either<class_6862<class_2248>, class_2248>): Int =
        loop(dirs, pos).filter { world.method_8320(it.first).let { state -> of.any { e -> e.map(state::method_26164, state::method_27852) } } }.count().toInt()

    @JvmName("countAround")
    fun List<class_2382>.count(pos: class_2338, world: class_1922, vararg of: Either<class_6862<class_2248>, class_2248>) = count(this, pos, world, *of)
}
