package net.elnomex.desert

import com.mojang.datafixers.util.Either
import net.elnomex.desert.Game.set
import net.elnomex.desert.utils.Dirs
import net.elnomex.desert.utils.Dirs.count
import net.elnomex.desert.utils.Dirs.loop
import net.minecraft.class_2338
import net.minecraft.class_2350
import net.minecraft.class_2382
import net.minecraft.class_3481
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class DirsTest {
    @Test
    fun `the neighbour sets hold the positions their names say, once each`() {
        assertEquals(setOf(class_2382(1, 0, 0), class_2382(-1, 0, 0), class_2382(0, 0, 1), class_2382(0, 0, -1)), Dirs.HEIGHT.toSet())
        for ((dirs, size, ys) in listOf(Triple(Dirs.HEIGHT_SQUARE, 8, 0..0), Triple(Dirs.CUBE, 26, -1..1), Triple(Dirs.CUBE_ONLY_UP, 9, 1..1))) {
            assertEquals(size, dirs.toSet().size)
            assertTrue(dirs.all { it.method_10264() in ys && it != class_2382(0, 0, 0) && maxOf(Math.abs(it.method_10263()), Math.abs(it.method_10260())) <= 1 })
        }
        assertEquals(setOf(class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034), Dirs.DIRS.toSet())
        val pos = class_2338(5, 64, -3)
        assertEquals(Dirs.CUBE.map { pos.method_10081(it) }, Dirs.CUBE.loop(pos).map { it.first }.toList())
    }

    @Test
    fun `count finds the positions around that hold any of the given tags or blocks`() {
        val world = Game.world()
        with(Game) {
            world.set(1, 64, 0, "minecraft:sand")
            world.set(0, 64, 1, "desert:desert_sand")
            world.set(1, 64, 1, "minecraft:clay")
            world.set(0, 65, 0, "minecraft:clay")
        }
        val pos = class_2338(0, 64, 0)
        assertEquals(2, Dirs.count(Dirs.HEIGHT, pos, world, Either.left(class_3481.field_15466)))
        assertEquals(3, Dirs.HEIGHT_SQUARE.count(pos, world, Either.left(class_3481.field_15466), Either.right(Game.block("minecraft:clay"))))
        assertEquals(4, Dirs.CUBE.count(pos, world, Either.left(class_3481.field_15466), Either.right(Game.block("minecraft:clay"))))
    }
}
