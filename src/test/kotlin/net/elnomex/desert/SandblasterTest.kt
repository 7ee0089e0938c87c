/*
 * Tests the sandblaster block and its blast helper in a test world. The helpers spawn mobs at y
 * 64, tick the world, and power a blaster by placing a redstone block on top of it. Tests that
 * need a world build their own through Game. They fire either by placing, powering and ticking
 * blasters or by calling Sandblaster.sandblast directly, then check mob health and slowness,
 * dropped items, the blocks along the beam and the particle round trip. Fresh mobs replace mobs
 * that were already hit, since those would still be inside their hurt cooldown.
 */
package net.elnomex.desert

import net.elnomex.desert.Game.id
import net.elnomex.desert.Game.set
import com.mojang.brigadier.StringReader
import io.netty.buffer.Unpooled
import net.elnomex.desert.block.Sandblaster
import net.elnomex.desert.particle.CloudSandy
import net.minecraft.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class SandblasterTest {
    /**
     * Referencing the Game object runs its initializer before any field or test below uses the
     * registries, as StartTest also relies on.
     */
    init { Game }
    private val slow = class_1294.field_5909
    private val zombie = class_1299.field_6051
    private val east = class_2350.field_11034
    private val south = class_2350.field_11035

    /**
     * Creates a mob of the given type (a zombie by default) at (x, 64, z) and adds it to the
     * world; the !! throws at once if the type gives no entity.
     */
    private fun class_3218.mob(x: Double, z: Double, type: class_1299<out class_1309> = zombie) = type.method_5883(this)!!.also { it.method_5814(x, 64.0, z); method_8649(it) }
    private fun class_3218.tick() = method_18765 { true }
    /**
     * The blaster goes in first with flag 2, and only then the redstone block above with flag 3,
     * whose neighbour updates reach the blaster so it sees the power.
     */
    private fun class_3218.blaster(pos: class_2338, facing: class_2350, erratic: Boolean = false) {
        val b = if (erratic) Desert.ModBlocks.ERRATIC_SANDBLASTER else Desert.ModBlocks.SANDBLASTER
        method_8652(pos, b.first.method_9564().method_11657(class_2318.field_10927, facing), 2)
        method_8652(pos.method_10084(), Game.state("minecraft:redstone_block"), 3)
    }
    private fun item(id: String) = class_7923.field_41178.method_10223(class_2960(id))
    /**
     * Fires one blast on demand from block (0, 64, 0), aimed east along the row z 0; from is the
     * source entity, none by default.
     */
    private fun blast(world: class_3218, from: class_1297? = null) = Sandblaster.sandblast(world, class_2338(0, 64, 0), east, east.method_23955(), true, 1f, from)

    /**
     * A player at the origin looking south places the blaster at (0, 64, 3) by clicking the top of
     * the block under it. The blaster must therefore face north, back at the player, with power
     * already beside it at x 1.
     */
    @Test fun placedFacingThePlacerFiresEveryTickWhilePowered() {
        val world = Game.world("minecraft:stone")
        val player = Game.player(world, class_2338(0, 64, 0)) // yaw 0: looks south
        val (block, item) = Desert.ModBlocks.SANDBLASTER
        player.method_6122(class_1268.field_5808, class_1799(item))
        val pos = class_2338(0, 64, 3)
        val power = pos.method_10069(1, 0, 0)
        world.method_8652(power, Game.state("minecraft:redstone_block"), 3)
        item.method_7884(class_1838(player, class_1268.field_5808, class_3965(class_243(0.5, 64.0, 3.5), class_2350.field_11036, pos.method_10074(), false)))
        assertEquals(block.method_9564().method_11657(class_2318.field_10927, class_2350.field_11043), world.method_8320(pos))
        world.tick()
        assertTrue(player.method_6032() < 20f)
        assertEquals(1, player.method_6112(slow).method_5578())
        world.method_8652(power, Game.state("minecraft:air"), 3)
        world.tick() // the tick armed while powered
        // After the spare tick, a new mob between blaster and player stays at 20 health, so the
        // unpowered blaster does not fire.
        world.mob(0.5, 1.5).also { world.tick(); assertEquals(20f, it.method_6032()) }
        world.method_8652(power, Game.state("minecraft:redstone_block"), 3)
        // Three fresh mobs are each hurt on three consecutive ticks, so a powered blaster fires on
        // every tick, not on a cooldown.
        repeat(3) { world.mob(0.5, 1.5).also { world.tick(); assertTrue(it.method_6032() < 20f) } }
    }

    @Test fun processStateSmoothsSandstoneAndLeavesTheRest() {
        // Gives the registry id of the block that processState turns the default state into, or
        // null where processState returns null.
        fun p(id: String) = Sandblaster.processState(Game.state("minecraft:$id"))?.method_26204()?.let { class_7923.field_41175.method_10221(it).toString() }
        assertEquals("minecraft:smooth_sandstone", p("sandstone"))
        // Even blocks that the other tests produce by conversion, stripped_oak_log and
        // copper_block, give null here.
        for (id in listOf("stone", "cobblestone", "stripped_oak_log", "copper_block")) assertNull(p(id))
    }

    @Test fun sandCloudKeepsItsVelocityThroughAPacketAndACommand() {
        val type = Desert.ModParticle.CLOUD_SANDY
        val cloud = CloudSandy.ParticleEffectVel(type, class_243(0.25, -1.5, 3.0), 7)
        val buf = class_2540(Unpooled.buffer())
        cloud.method_10294(buf)
        // The reader gets only what follows the particle id in the command form.
        val command = StringReader(cloud.method_10293().removePrefix("desert:cloud_sandy"))
        // Both the packet read and the command read must give back the three velocity components
        // and n = 7 unchanged.
        for (read in listOf(type.method_10298().method_10297(type, buf), type.method_10298().method_10296(type, command))) {
            assertArrayEquals(doubleArrayOf(0.25, -1.5, 3.0), doubleArrayOf(read.velocity.field_1352, read.velocity.field_1351, read.velocity.field_1350))
            assertEquals(7, read.n)
        }
    }

    /**
     * Only near and far stand on the row east of the blast; aside is off it at z 2.5 and behind is
     * west of the origin.
     */
    @Test fun beamSlowsAndHurtsWhatIsInLineSparingThePlayerSource() {
        val world = Game.world()
        val near = world.mob(1.5, 0.5)
        val far = world.mob(9.5, 0.5).apply { method_5673(class_1304.field_6169, class_1799(item("golden_helmet"))) }
        val aside = world.mob(3.5, 2.5)
        val behind = world.mob(-1.5, 0.5)
        blast(world)
        // 17.9 is 20 minus (4 + 0.2) / 2 = 2.1, the first hit on a zombie without armor.
        assertEquals(17.9f, near.method_6032(), 1e-4f) // hit on every step; the later, weaker hits fall in its hurt cooldown
        assertEquals(1, near.method_6112(slow).method_5578())
        assertEquals(250, near.method_6112(slow).method_5584())
        // reached at the last step only: (4 + 20 * 0.01 + armor 2^0.8 / 2) / 2 for the undead
        assertEquals(20 - (4.2 + Math.pow(2.0, 0.8) / 2) / 2, far.method_6032().toDouble(), 1e-4)
        for (e in listOf(aside, behind)) { assertEquals(20f, e.method_6032()); assertNull(e.method_6112(slow)) }
        repeat(10) { world.tick() } // past the hurt cooldown
        // This player five blocks along the row is in line too. As the source it is spared, while
        // far, further along, is hurt a second time.
        val player = Game.player(world, class_2338(5, 64, 0))
        blast(world, player)
        assertEquals(20f, player.method_6032())
        assertTrue(far.method_6032() < 17f)
        // With near as the source, the same player is hurt, so it was spared for being the source,
        // not for being a player.
        blast(world, near)
        assertTrue(player.method_6032() < 20f)
    }

    @Test fun droppedBlockItemsAreConvertedOnce() {
        val world = Game.world()
        val ids = listOf("oak_log", "weathered_copper", "mossy_cobblestone", "infested_stone", "stone", "stick")
        // Each stack of 3 lies one block further east on the row, from x 1.5 to 6.5.
        val drops = ids.mapIndexed { i, id -> class_1542(world, 1.5 + i, 64.0, 0.5, class_1799(item(id), 3)).also { world.method_8649(it) } }
        blast(world)
        assertEquals(listOf("stripped_oak_log", "copper_block", "cobblestone", "stone", "stone", "stick").map { item(it) }, drops.map { it.method_6983().method_7909() })
        assertTrue(drops.all { it.method_6983().method_7947() == 3 })
        // Stone has no conversion yet still gets the checked tag, while the stick gets none.
        assertEquals(listOf(true, true, true, true, true, false), drops.map { "desert:checked" in it.method_5752() })
        // Putting an oak log back on the first entity, which is already tagged, shows that the tag
        // stops a second conversion.
        drops[0].method_6979(class_1799(item("oak_log"), 3))
        blast(world)
        assertEquals(item("oak_log"), drops[0].method_6983().method_7909())
    }

    @Test fun beamErodesStripsConvertsBreaksAndLeavesSandRemains() = with(Game) {
        val world = world("minecraft:stone")
        // Four blasters sit in a row at z 0, each two blocks from its target at z 2.
        for ((x, id) in listOf(-3 to "mossy_cobblestone", -1 to "oak_log", 1 to "glass", 3 to "snow")) {
            world.blaster(class_2338(x, 64, 0), south)
            world.set(x, 64, 2, "minecraft:$id")
        }
        // A zombie's box spans x -2.8 to -2.2 here, so it stands behind the mossy cobblestone at x
        // -3, shielded from that beam.
        val walled = world.mob(-2.5, 3.5)
        val p = { x: Int, z: Int -> world.id(class_2338(x, 64, z)).removePrefix("minecraft:") }
        // Each target at z 2 is checked, along with the cell in front of it at z 1 and the cells
        // behind the glass and the snow at z 3, which open only once those break.
        val want = listOf(-3 to 2, -1 to 2, 1 to 2, 3 to 2, -3 to 1, -1 to 1, 1 to 1, 3 to 1, 1 to 3, 3 to 3)
        val expected = listOf("cobblestone", "stripped_oak_log", "air", "air") + List(6) { "desert:sand_remains" }
        var n = 0
        // Ticks until every cell matches, for at most 3000 ticks, so the assert below reports the
        // difference instead of the loop running forever.
        while (want.map { (x, z) -> p(x, z) } != expected && n++ < 3000) world.tick()
        assertEquals(expected, want.map { (x, z) -> p(x, z) })
        // an odd hash code never gets sand remains
        for ((x, z) in listOf(1 to 2, 3 to 2, 1 to 4, 3 to 4)) assertEquals("air", p(x, z))
        assertEquals(20f, walled.method_6032())
    }

    @Test fun erraticBlasterScattersAtHalfStrength() {
        val world = Game.world()
        // The front mobs stand on each blaster's axis, one and a half blocks out. The side mobs
        // sit off it, like the aside mob that the straight beam never reached.
        val front = listOf(world.mob(1.5, 0.5), world.mob(20.5, 1.5))
        val side = listOf(world.mob(3.5, 2.5), world.mob(22.5, 3.5))
        world.blaster(class_2338(0, 64, 0), east, true)
        world.blaster(class_2338(20, 64, 0), south, true)
        world.tick()
        for (e in front) {
            assertEquals(18.95f, e.method_6032(), 1e-4f) // one hit of (4 + 0.2) / 2 / 2; the rest fall in its hurt cooldown
            // Amplifier 0 is one level below the slowness that the straight beam gives in the
            // other tests.
            assertEquals(0, e.method_6112(slow).method_5578())
        }
        var n = 0
        // Ticks until both side mobs are hurt, for at most 200 ticks; the scatter has to carry a
        // hit off the axis to each.
        while (side.any { it.method_6032() == 20f } && n++ < 200) world.tick()
        assertTrue(side.all { it.method_6032() < 20f })
    }
}
