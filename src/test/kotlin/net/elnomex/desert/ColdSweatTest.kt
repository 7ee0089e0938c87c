/*
 * Checks the Cold Sweat side of the mod. Stepping on desert sand gives a player exactly one
 * DesertTempModifier whose value follows the time of day and lapses 40 ticks after the player
 * leaves the sand. The coldSweatCompat setting turns this off, and CallTry stops trying after a
 * missing class or a failed call. Settings live in one file that the mod reloads, so each test
 * resets them afterwards.
 */
package net.elnomex.desert

import com.momosoftworks.coldsweat.api.util.Temperature
import net.elnomex.desert.Game.set
import net.elnomex.desert.compatibility.CompatibilityUtils
import net.elnomex.desert.compatibility.coldsweat.DesertTempModifier
import net.minecraft.class_1657
import net.minecraft.class_3218
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ColdSweatTest {
    /**
     * Writing an empty settings object restores the defaults, so a test that turns coldSweatCompat
     * off cannot leave it off for later tests.
     */
    @AfterEach
    fun reset() = Game.settings()

    /**
     * Puts desert sand at y 63 on the stone floor and stands a player on the block above. It then
     * passes that player to the sand block's method_9591 twice.
     */
    private fun stepOnSand(world: class_3218): class_1657 {
        val sand = with(Game) { world.set(0, 63, 0, "desert:desert_sand") }
        val player = Game.player(world, sand.method_10084())
        repeat(2) { Game.block("desert:desert_sand").method_9591(world, sand, world.method_8320(sand), player) }
        return player
    }

    @Test
    fun `a player on desert sand gets one desert modifier, warming by day and cooling by night`() {
        val world = Game.world("minecraft:stone")
        world.method_29199(6000)
        val player = stepOnSand(world)
        val modifiers = Temperature.getModifiers(player, Temperature.Trait.WORLD)
        assertEquals(1, modifiers.size)
        val modifier = modifiers[0] as DesertTempModifier
        assertEquals(1.52, modifier.calculate(player, Temperature.Trait.WORLD).apply(1.0), 1e-9)
        world.method_29199(18000)
        assertEquals(0.16, modifier.calculate(player, Temperature.Trait.WORLD).apply(1.0), 1e-9)
        // off the sand it lapses after its 40 ticks
        player.method_5814(3.5, 64.0, 3.5)
        // The point (3.5, 64, 3.5) is over plain stone. 39 world ticks keep the same modifier, and
        // the 40th removes it.
        repeat(39) { world.method_18765 { true } }
        assertEquals(listOf(modifier), Temperature.getModifiers(player, Temperature.Trait.WORLD))
        world.method_18765 { true }
        assertTrue(Temperature.getModifiers(player, Temperature.Trait.WORLD).isEmpty())
    }

    @Test
    fun `with coldSweatCompat off nothing is applied`() {
        Game.settings("coldSweatCompat" to false)
        val world = Game.world("minecraft:stone")
        world.method_29199(6000)
        assertTrue(Temperature.getModifiers(stepOnSand(world), Temperature.Trait.WORLD).isEmpty())
    }

    @Test
    fun `addTemperature moves half outside its range`() {
        // The expected 1.4 is 2.0 plus half of -1.2, since 2.0 lies outside 0.16 to 1.0.
        assertEquals(1.4, DesertTempModifier.addTemperature(2.0, -1.2, 0.16, 1.0), 1e-9)
    }

    private class Counting(private val check: String?, private val result: (Int) -> Int?) : CompatibilityUtils.CallTry<Int, Int?>() {
        var checks = 0
        var calls = 0
        override val checkClass: String? get() = check.also { checks++ }
        override fun call(param: Int): Int? = result(param).also { calls++ }
    }

    @Test
    fun `CallTry checks its class once, and a missing class or a failing call switches it off`() {
        val present = Counting("java.lang.String") { it * 2 }
        assertEquals(6, present.tryCall(3).get())
        assertEquals(8, present.tryCall(4).get())
        assertEquals(2, present.checks)
        val missing = Counting("no.such.Mod") { it }
        // A class that cannot be found keeps call from ever running, and success ends up false.
        assertFalse(missing.tryCall(1).isPresent)
        assertFalse(missing.tryCall(1).isPresent)
        assertEquals(0, missing.calls)
        assertEquals(false, missing.success)
        // A null checkClass still lets call run. Its null result gives an empty answer, and the
        // second tryCall does not call again, so calls stays at 1.
        val failing = Counting(null) { null }
        assertFalse(failing.tryCall(1).isPresent)
        assertFalse(failing.tryCall(1).isPresent)
        assertEquals(1, failing.calls)
    }
}
