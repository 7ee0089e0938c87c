/*
 * Checks the mod's blocks in worlds built by Game: each test sets states, drives ticks or item use
 * by hand and compares block names, property values, mob positions and health, and dropped items.
 * Worlds take a ground block and a fixed seed, default 1, so random draws repeat from run to run.
 * tick() calls method_26199 on the state at a position with the world's own random.
 */
package net.elnomex.desert

import net.elnomex.desert.Game.id
import net.elnomex.desert.block.DeadLog.Companion.FIXED
import net.elnomex.desert.block.DesertPlant
import net.elnomex.desert.block.DesertPlant.Companion.ACTIVE
import net.elnomex.desert.block.DesertPlant.DesertFlower.Companion.STAGE
import net.elnomex.desert.block.DesertPlant.PlantFlowery.Companion.ALT
import net.elnomex.desert.block.DesertPlant.PlantFlowery.Companion.FLOWERS
import net.elnomex.desert.block.DryDirt.Companion.DIST
import net.elnomex.desert.block.WeatheredSandstone.Companion.HEIGHT
import net.minecraft.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import net.elnomex.desert.block.WeatheredSandstone.Companion.ACTIVE as ON

class BlocksTest {
    /**
     * Touching Game runs its setup before the properties below use the registries.
     */
    init { Game }
    private val o = p(0, 64, 0)
    private val up = p(0, 65, 0)
    private fun p(x: Int, y: Int, z: Int) = class_2338(x, y, z)
    private fun w(ground: String = "stone", seed: Long = 1) = Game.world(full(ground), seed = seed)
    // "desert:" is implied for the mod's blocks and items, "minecraft:" for the rest
    private fun full(n: String) = if (class_7923.field_41175.method_10250(Desert.id(n))) "desert:$n" else n
    private fun b(n: String) = Game.state(full(n))
    private fun <T : Comparable<T>> b(n: String, k: class_2769<T>, v: T) = b(n).method_11657(k, v)
    /**
     * Takes a state or a name; flags default to 2, and tests pass 3 where a neighbour's reaction
     * is checked, as with the desert sand set beside dry dirt.
     */
    private fun class_3218.put(q: class_2338, s: Any, flags: Int = 2) = method_8652(q, s as? class_2680 ?: b(s as String), flags)
    /**
     * The block's id without its namespace, e.g. "dead_log" or "sandy_dirt".
     */
    private fun class_3218.n(q: class_2338) = id(q).substringAfter(':')
    private fun <T : Comparable<T>> class_3218.at(q: class_2338, k: class_2769<T>): T = method_8320(q).method_11654(k)
    private fun tick(w: class_3218, q: class_2338 = o) = w.method_8320(q).method_26199(w, q, w.field_9229)
    /**
     * Stops as soon as done() holds; after 500 ticks without it the final assert fails the test.
     */
    private fun tickUntil(w: class_3218, done: () -> Boolean) {
        for (i in 1..500) if (done()) return else tick(w)
        assertTrue(done())
    }
    private fun item(n: String) = class_7923.field_41178.method_10223(class_2960(full(n)))
    /**
     * A player three blocks above uses the item in the main hand on the top face of on, so the
     * block lands just above on; creative sets field_7477.
     */
    private fun place(w: class_3218, n: String, on: class_2338, creative: Boolean = false) {
        val pl = Game.player(w, on.method_10086(3)).also { it.method_31549().field_7477 = creative }
        pl.method_6122(class_1268.field_5808, class_1799(item(n)))
        (item(n) as class_1747).method_7884(class_1838(pl, class_1268.field_5808, class_3965(class_243.method_24953(on), class_2350.field_11036, on, false)))
    }
    private fun plants(w: class_3218) = class_2338.method_10097(p(-2, 62, -2), p(2, 67, 2)).filter { w.method_8320(it).method_26204() is DesertPlant }
    /**
     * Spawns the mob at (0.5, 64, 0.5) with velocity (0.1, vy, 0) and ticks it twice, so its x and
     * health show what the block at o did to it.
     */
    private fun mob(w: class_3218, type: class_1299<*>, vy: Double) = (type.method_5883(w) as class_1309).also {
        it.method_5814(0.5, 64.0, 0.5); it.method_18799(class_243(0.1, vy, 0.0)); it.method_5773(); it.method_5773()
    }

    /**
     * The dead log at o turns both logs at (2, 64..65, 2) into dead logs, leaves the leaves above
     * them and stays itself.
     */
    @Test fun deadLogTakesOverTreeColumns() {
        val w = w()
        for (y in 64..65) w.put(p(2, y, 2), "oak_log")
        w.put(p(2, 66, 2), "oak_leaves"); w.put(o, "dead_log")
        tick(w)
        assertEquals(listOf("dead_log", "dead_log", "oak_leaves", "dead_log"), listOf(p(2, 64, 2), p(2, 65, 2), p(2, 66, 2), o).map { w.n(it) })
    }

    @Test fun deadLogTakesOnlyTreesInItsBox() {
        val w = w()
        val tops = mapOf(p(2, 64, -2) to "stone", p(-2, 64, 2) to "short_grass", p(2, 64, 2) to "dead_log", p(-2, 64, -2) to "air",
            p(3, 64, 0) to "air", p(1, 63, 1) to "air", p(0, 66, 2) to "air", p(-1, 65, 1) to "oak_leaves", p(0, 64, -2) to "c:charred_log")
        for ((q, top) in tops) { w.put(q, "oak_log"); w.put(q.method_10084(), top) }
        w.put(p(-1, 64, 1), "stripped_oak_log"); w.put(o, "dead_log")
        tick(w)
        // Names follow tops' insertion order, then the stripped log: the logs under stone, at x 3
        // and at y 63 stay oak, every other one becomes a dead log.
        assertEquals("oak_log dead_log dead_log dead_log oak_log oak_log dead_log dead_log dead_log dead_log",
            (tops.keys + p(-1, 64, 1)).joinToString(" ") { w.n(it) })
    }

    @Test fun deadLogFallsAwayWhenFloatingUnlessPlaced() {
        // fate builds a fresh world, adds the extra blocks, sets a dead log at at, ticks it once
        // and returns what is left there.
        fun fate(at: class_2338, seed: Long = 1, vararg more: Pair<class_2338, String>) = w(seed = seed).let { w ->
            for ((q, n) in more) w.put(q, n)
            w.put(at, "dead_log"); tick(w, at); w.n(at)
        }
        val f = p(0, 70, 0)
        // At y 70 a lone log or one under leaves falls away; stone diagonally below at (1,69,1) or
        // directly above keeps it.
        assertEquals("air", fate(f))
        assertEquals("air", fate(f, 1, p(0, 71, 0) to "oak_leaves"))
        assertEquals("dead_log", fate(f, 1, p(1, 69, 1) to "stone"))
        assertEquals("dead_log", fate(f, 1, p(0, 71, 0) to "stone"))
        assertEquals("dead_log", fate(o))
        // seed 5184 draws below 0.001 first: the rare roll that skips the floating checks
        assertEquals("air", fate(o, 5184))
        // A beehive beside it keeps it even on that rare roll.
        assertEquals("dead_log", fate(o, 5184, p(1, 64, 0) to "beehive"))
        val w = w()
        place(w, "dead_log", p(0, 63, 0))
        // Placed by a player the log gets FIXED, and its state answers false to method_26229 where
        // the default state answers true.
        assertTrue(w.at(o, FIXED))
        assertFalse(w.method_8320(o).method_26229())
        assertTrue(b("dead_log").method_26229())
    }

    @Test fun dryDirtDriesDirtAndSandsWhatLiesAbove() {
        val w = w()
        // The dirt beside the dry dirt becomes dry dirt with DIST 1, and the dirt over that turns
        // to sandy_dirt.
        w.put(o, "dry_dirt"); w.put(p(1, 64, 0), "dirt"); w.put(p(1, 65, 0), "dirt")
        tick(w)
        assertEquals(b("dry_dirt", DIST, 1), w.method_8320(p(1, 64, 0)))
        assertEquals("sandy_dirt", w.n(p(1, 65, 0)))
    }

    @Test fun dryDirtDistanceCapWaterAndPollution() {
        val a = p(1, 64, 0); val c = p(-1, 64, 0)
        fun run(dist: Int, vararg more: Pair<class_2338, Any>) = w().also { w ->
            for ((q, s) in more) w.put(q, s)
            w.put(o, b("dry_dirt", DIST, dist)); tick(w)
        }
        // From a source of 3, a neighbour at 9 drops to 4 and one at 2 keeps 2; 14 passes 15 on,
        // 15 passes nothing; dry dirt above the source, or water near the target, leaves the dirt
        // as it was.
        var w = run(3, a to b("dry_dirt", DIST, 9), c to b("dry_dirt", DIST, 2))
        assertEquals(listOf(4, 2), listOf(w.at(a, DIST), w.at(c, DIST)))
        assertEquals(15, run(14, a to "dirt").at(a, DIST))
        assertEquals("dirt", run(15, a to "dirt").n(a))
        assertEquals("dirt", run(3, a to "dirt", up to "dry_dirt").n(a))
        assertEquals("dirt", run(3, a to "dirt", p(2, 65, 0) to "water").n(a))
        // polluted above c, whose hash is divisible by 3: c keeps the source's distance
        w = run(5, a to "dirt", c to "dirt", p(-1, 191, 0) to "c:pollution_sulfur")
        assertEquals(listOf(6, 5), listOf(w.at(a, DIST), w.at(c, DIST)))
    }

    @Test fun dryDirtPlacedAndNextToDesertSand() {
        val w = w()
        // A survival placement gets DIST 15 and a creative one 0; at 15 the source no longer dries
        // neighbouring dirt.
        place(w, "dry_dirt", p(0, 63, 0))
        place(w, "dry_dirt", p(3, 63, 3), creative = true)
        assertEquals(listOf(15, 0), listOf(w.at(o, DIST), w.at(p(3, 64, 3), DIST)))
        w.put(p(1, 64, 0), "dirt"); tick(w)
        assertEquals("dirt", w.n(p(1, 64, 0)))
        // Desert sand set beside with flag 3 pulls o down to 0, and new dry dirt set beside q
        // lowers it from 7 to 1.
        w.put(p(-1, 64, 0), "desert_sand", 3)
        assertEquals(0, w.at(o, DIST))
        val q = p(0, 64, -3).also { w.put(it, b("dry_dirt", DIST, 7)) }
        w.put(p(1, 64, -3), "dry_dirt", 3)
        assertEquals(1, w.at(q, DIST))
    }

    @Test fun weatheredSandstoneGrowsUpBesideDesertSand() {
        val w = w()
        w.put(o, "weathered_sandstone"); w.put(p(1, 64, 0), "desert_sand")
        // Ticks until ACTIVE goes false; by then a default weathered sandstone stands above.
        tickUntil(w) { !w.at(o, ON) }
        assertEquals(b("weathered_sandstone"), w.method_8320(up))
    }

    @Test fun weatheredSandstoneHeightCapSlabsAndCover() {
        // grown sets HEIGHT h at o and ticks until it goes inactive.
        fun grown(h: Int, ground: String = "stone", vararg more: Pair<class_2338, String>) = w(ground).also { w ->
            for ((q, n) in more) w.put(q, n)
            w.put(o, b("weathered_sandstone", HEIGHT, h))
            tickUntil(w) { !w.at(o, ON) }
        }
        // Height 2 leaves a block of height 3 above; from 3, with three weathered sandstone
        // neighbours at y 65, the block above also has 3; from 0 a sand slab above is taken over
        // with height 1.
        assertEquals(3, grown(2).at(up, HEIGHT))
        assertEquals(3, grown(3, "stone", p(1, 65, 0) to "weathered_sandstone", p(-1, 65, 0) to "weathered_sandstone",
            p(0, 65, 1) to "weathered_sandstone").at(up, HEIGHT))
        assertEquals(1, grown(0, "stone", up to "sand_slab").at(up, HEIGHT))
        val sand = grown(0, "desert_sand")
        // On desert sand ground, growth also rings o with four sand slabs, while a stone block
        // above stops both the growth and the slabs.
        assertEquals(1, sand.at(up, HEIGHT))
        val ring = listOf(p(1, 64, 0), p(-1, 64, 0), p(0, 64, 1), p(0, 64, -1))
        assertEquals("sand_slab ".repeat(4), ring.joinToString("") { sand.n(it) + " " })
        // ringed on sand by four of its kind, it sets itself over them
        val ringed = w("sand").also { w -> for (q in ring) w.put(q, b("weathered_sandstone", HEIGHT, 3).method_11657(ON, false)) }
        ringed.put(o, "weathered_sandstone"); tickUntil(ringed) { !ringed.at(o, ON) }
        assertEquals(List(4) { b("weathered_sandstone") }, ring.map { ringed.method_8320(it) })
        val covered = grown(0, "desert_sand", up to "stone")
        assertEquals(listOf("stone", "air"), listOf(covered.n(up), covered.n(p(1, 64, 0))))
        val caps = mutableSetOf<String>()
        val w = w()
        // Over 3000 draws from height 3, whatever ends up above is a dead bush or a sand slab, and
        // both turn up.
        repeat(3000) {
            w.put(o, b("weathered_sandstone", HEIGHT, 3)); tick(w)
            if (!w.method_22347(up)) caps += w.n(up)
            w.put(up, "air")
        }
        assertEquals(setOf("dead_bush", "sand_slab"), caps)
        place(w, "weathered_sandstone", p(3, 63, 3))
        w.put(p(-3, 63, -3), "desert_sand")
        place(w, "weathered_sandstone", p(-3, 63, -3))
        // Placed on stone it starts inactive, on desert sand active.
        assertEquals(listOf(false, true), listOf(w.at(p(3, 64, 3), ON), w.at(p(-3, 64, -3), ON)))
    }

    @Test fun desertGrassSpreadsOnSand() {
        val w = w("sand")
        w.put(o, "desert_grass")
        // Spreads until a second plant appears; every copy stays at y 64, on the sand.
        tickUntil(w) { plants(w).size > 1 }
        assertTrue(plants(w).all { it.method_10264() == 64 })
    }

    @Test fun desertPlantCrowdingWakingGroundAndSlowing() {
        val w = w("sand")
        w.put(p(2, 64, 2), "desert_grass"); w.put(p(-2, 64, -2), "desert_grass"); w.put(o, "guertoufa")
        // With desert grass at two corners, one tick of the guertoufa adds no plant and turns o
        // inactive; grass set beside keeps it inactive, while stone set beside with flag 3 wakes
        // it.
        tick(w)
        assertEquals(3, plants(w).size)
        assertFalse(w.at(o, ACTIVE))
        w.put(p(1, 64, 0), "desert_grass", 3)
        assertFalse(w.at(o, ACTIVE))
        w.put(p(0, 64, 1), "stone", 3)
        assertTrue(w.at(o, ACTIVE))
        val g = w()
        // Desert grass placed on dirt fails, on sand or desert sand it holds.
        for ((x, n) in listOf(-2 to "dirt", 0 to "sand", 2 to "desert_sand")) { g.put(p(x, 63, 0), n); place(g, "desert_grass", p(x, 63, 0)) }
        assertEquals(listOf("air", "desert_grass", "desert_grass"), listOf(-2, 0, 2).map { g.n(p(it, 64, 0)) })
        // A zombie pushed with vx 0.1 and vy 0.2 through dense grass ends at x 0.68 and y 64.28
        // after two ticks.
        val z = mob(w("sand").also { it.put(o, "desert_grass_dense") }, class_1299.field_6051, 0.2)
        assertEquals(0.68, z.method_23317(), 1e-9)
        assertEquals(64.28, z.method_23318(), 1e-9)
    }

    @Test fun desertFlowerAgesOutOfRainAndSpreadsInRain() {
        val w = w("sand")
        // Outside rain one tick takes a new flower to STAGE 2, then 3, then it vanishes; water at
        // (1,63,0) holds it at 2 for 100 ticks; in rain it spreads and both flowers end at stage
        // 1.
        w.put(o, "desert_flower"); tick(w)
        assertEquals(2, w.at(o, STAGE))
        tickUntil(w) { w.at(o, STAGE) == 3 }
        tickUntil(w) { w.method_22347(o) }
        val wet = w("sand")
        wet.put(o, b("desert_flower", STAGE, 2)); wet.put(p(1, 63, 0), "water")
        repeat(100) { tick(wet) }
        assertEquals(2, wet.at(o, STAGE))
        val rain = w("sand")
        rain.put(o, "desert_flower"); rain.method_27910(0, 6000, true, false)
        tickUntil(rain) { plants(rain).size > 1 }
        assertEquals(listOf(1, 1), plants(rain).map { rain.at(it, STAGE) })
    }

    @Test fun floweringPlantBloomsAndFades() {
        val w = w("sand")
        w.put(o, "creosote")
        // Flowers run 1, 2, back to 0; one flowering neighbour leaves a new plant at 0 after a
        // tick, two give it 1; rain takes 2 back to 0.
        for (f in listOf(1, 2, 0)) tickUntil(w) { w.at(o, FLOWERS) == f }
        fun crowd(n: Int) = w("sand").also { c ->
            for (q in listOf(p(1, 64, 1), p(-1, 64, 1)).take(n)) c.put(q, b("creosote", FLOWERS, 1))
            c.put(o, "creosote"); tick(c)
        }.at(o, FLOWERS)
        assertEquals(listOf(0, 1), listOf(crowd(1), crowd(2)))
        val rain = w("sand")
        rain.put(o, b("creosote", FLOWERS, 2)); rain.method_27910(0, 6000, true, false)
        tick(rain)
        assertEquals(0, rain.at(o, FLOWERS))
    }

    @Test fun ripeCactusGivesOneToThreeFruitsAndResets() {
        val w = w("sand")
        val pl = Game.player(w, p(1, 64, 0))
        val hit = class_3965(class_243.method_24953(o), class_2350.field_11036, o, false)
        fun use(s: class_2680) = w.put(o, s).let { s.method_26174(w, pl, class_1268.field_5808, hit) }
        // Each use of a ripe cactus, FLOWERS 1 with ALT true, answers field_5812 and resets it to
        // the default state; the 60 stacks dropped are all cactus fruit, with counts 1, 2 and 3
        // each seen.
        repeat(60) {
            assertEquals(class_1269.field_5812, use(b("small_cacti", FLOWERS, 1).method_11657(ALT, true)))
            assertEquals(b("small_cacti"), w.method_8320(o))
        }
        val drops = w.method_8390(class_1542::class.java, class_238(-9.0, 0.0, -9.0, 9.0, 99.0, 9.0)) { true }.map { it.method_6983() }
        assertTrue(drops.all { it.method_7909() == Desert.ModItems.BARREL_CACTUS_FRUIT })
        assertEquals(60, drops.size)
        assertEquals(setOf(1, 2, 3), drops.map { it.method_7947() }.toSet())
        // Without ALT the use answers field_5811 and the state stays.
        assertEquals(class_1269.field_5811, use(b("small_cacti", FLOWERS, 1)))
        assertEquals(b("small_cacti", FLOWERS, 1), w.method_8320(o))
    }

    @Test fun cactusRipensThroughHalfSteps() {
        val w = w("sand")
        w.put(o, "fishhook_cactus")
        // A key like "1t" joins FLOWERS with the first letter of ALT; each entry in seen is the
        // key before a tick followed by the one after, and the two asserts give the steps allowed
        // and those that must occur.
        fun key() = "${w.at(o, FLOWERS)}${w.at(o, ALT).toString()[0]}"
        val seen = mutableSetOf<String>()
        repeat(3000) { val k = key(); tick(w); seen += k + key() }
        assertTrue(setOf("0f0t", "0t0t", "0t1f", "1f0f", "1f1t", "1t1t", "1t2f", "2f2f", "2f0f", "2f1f").containsAll(seen))
        assertTrue(seen.containsAll(setOf("0f0t", "0t1f", "1f0f", "1f1t", "1t2f", "2f0f")), seen.toString())
    }

    @Test fun cactusHurtsWhoTouchesItAndIsPathedAround() {
        val w = w("sand")
        w.put(o, "small_cacti")
        val st = w.method_8320(o)
        val zombie = class_1299.field_6051.method_5883(w)!!
        // Touch through method_9591 leaves a zombie at 19 health.
        st.method_26204().method_9591(w, o, st, zombie)
        assertEquals(19f, zombie.method_6032())
        // in the air held to 0.3 of its speed, on the ground to 0.12, hurt once in two ticks; a husk passes unharmed
        for ((type, vy, r) in listOf(Triple(class_1299.field_6051, 0.2, 0.03 to 19f), Triple(class_1299.field_6051, 0.0, 0.012 to 19f),
            Triple(class_1299.field_6071, 0.2, 0.1 to 20f))) {
            val m = mob(w, type, vy)
            assertEquals(0.6 + r.first, m.method_23317(), 1e-9)
            assertEquals(r.second, m.method_6032())
        }
        // Struck by a bare hand the cactus hurts the player down to 17; with a sword or a dirt
        // block in hand the player keeps 20.
        for ((held, health) in listOf("air" to 17f, "iron_sword" to 20f, "dirt" to 20f)) {
            val pl = Game.player(w, p(2, 64, 0)).also { it.method_6122(class_1268.field_5808, class_1799(item(held))) }
            st.method_26204().method_9576(w, o, st, pl)
            assertEquals(health, pl.method_6032(), held)
        }
        // method_26171 answers false for the cactus and true for desert grass, so mobs path around
        // the cactus only.
        assertFalse(st.method_26171(w, o, class_10.field_50))
        assertTrue(b("desert_grass").method_26171(w, o, class_10.field_50))
    }
}
