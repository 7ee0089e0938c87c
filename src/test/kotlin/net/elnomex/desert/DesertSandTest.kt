/*
 * Exercises the desert sand block in worlds built by Game: its states (active, inactive, unstable,
 * fill), its ticks, its reactions to neighbour changes and to entities on it, and the helpers
 * fall, getFill, canDry, dryBlock and placePlant. Each test builds its own world and sets what it
 * needs through Game.settings, relying on the reset after it. Random outcomes are tested by
 * repeating an action up to a cap and stopping once the expected change appears, so such a test
 * fails only if the change never shows.
 */
package net.elnomex.desert

import com.momosoftworks.coldsweat.api.util.Temperature
import java.io.File
import net.elnomex.desert.Game.id
import net.elnomex.desert.Game.set
import net.elnomex.desert.block.DesertSand
import net.elnomex.desert.block.DesertSand.Companion.ACTIVE
import net.elnomex.desert.block.DesertSand.Companion.TYPE
import net.elnomex.desert.entity.Gust
import net.minecraft.*
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class DesertSandTest {
    /**
     * Reading the registry here touches Game first, which sets up the game and the mod before any
     * test runs.
     */
    private val block = Game.block("desert:desert_sand")
    private val sand = block.method_9564()
    /**
     * off differs from the default state only in ACTIVE being false, and unstable only in TYPE
     * being UNSTABLE.
     */
    private val off = sand.method_11657(ACTIVE, false)
    private val unstable = sand.method_11657(TYPE, DesertSand.Type.UNSTABLE)

    @AfterEach fun reset() = Game.settings()

    private fun p(x: Int, y: Int, z: Int) = class_2338(x, y, z)
    /**
     * Runs the state's method_26199 at q with the world's own random source.
     */
    private fun tick(w: class_3218, q: class_2338) = w.method_8320(q).method_26199(w, q, w.field_9229)
    /**
     * Flag 3 also notifies neighbours, unlike the flag 2 used by set. Tests that need the sand to
     * react to a neighbour place that neighbour with put.
     */
    private fun put(w: class_3218, q: class_2338, s: class_2680) = w.method_8652(q, s, 3)
    /**
     * A biome given without a namespace, such as plains, is read in the minecraft namespace.
     */
    private fun world(ground: String? = "minecraft:stone", biome: String = "plains") =
        Game.world(ground, biome = class_5321.method_29179(class_7924.field_41236, class_2960(biome)))
    /**
     * True when the entity carries any world-trait Cold Sweat modifier.
     */
    private fun cold(pl: class_1309) = Temperature.getModifiers(pl, Temperature.Trait.WORLD).isNotEmpty()
    /**
     * Spawns at the centre of the block above (0, 63, 0), where most tests put their sand.
     */
    private fun <T : class_1297> mob(w: class_3218, t: class_1299<T>) = t.method_5883(w).also { it.method_5814(0.5, 64.0, 0.5); w.method_8649(it) }

    // Random-ticks desert sand beside dirt until the dirt is dry; answers whether its biome turned to desert.
    private fun dryDirtTurnsBiome(): Boolean {
        val w = world("minecraft:sandstone")
        val s = w.set(0, 63, 0, "desert:desert_sand")
        val d = w.set(1, 63, 0, "minecraft:dirt")
        // Ticking stops once the dirt has changed, because dryBlock turns dry dirt into sand and a
        // later tick could do so here.
        repeat(50) { if (w.id(d) == "minecraft:dirt") tick(w, s) }
        assertEquals("desert:dry_dirt", w.id(d))
        return w.method_23753(d).method_40225(class_1972.field_9424)
    }

    @Test fun randomTickDriesDirtAndTurnsTheBiome() = assertTrue(dryDirtTurnsBiome())

    @Test fun inactiveSandFallsWhenANeighbourChanges() {
        val w = world()
        w.method_8652(p(0, 66, 0), off, 2)
        // The sand at y 66 has air down to the floor. A neighbour that alternates between glass
        // and air makes it fall, and it rests at y 64 still inactive.
        for (i in 0..20) if (w.method_8320(p(0, 66, 0)) == off) put(w, p(1, 66, 0), Game.state(if (i % 2 == 0) "minecraft:glass" else "minecraft:air"))
        assertEquals(off, w.method_8320(p(0, 64, 0)))
        assertTrue(w.method_22347(p(0, 66, 0)))
    }

    @Test fun barefootPlayerIsBurntByDay() {
        val w = world()
        w.set(0, 63, 0, "desert:desert_sand")
        w.method_29199(6000)
        val pl = Game.player(w, p(0, 64, 0))
        // The player is ticked only while at full health, for at most 1000 times, so the loop ends
        // at the first damage; time 6000 is daytime.
        repeat(1000) { if (pl.method_6032() == 20f) pl.method_5773() }
        assertTrue(pl.method_6032() < 20f)
    }

    @Test fun seedUsedOnSandIsPlantedAndUsedUp() {
        val w = world()
        val s = w.set(0, 63, 0, "desert:desert_sand")
        val pl = Game.player(w, p(0, 64, 1))
        // Game registers c:cactus_seeds as a plain item. Using two of them on the sand's top face
        // leaves c:rooted_sand with a c:cactus_sprout above and one seed in hand.
        pl.method_6122(class_1268.field_5808, class_1799(class_7923.field_41178.method_10223(class_2960("c:cactus_seeds")), 2))
        sand.method_26174(w, pl, class_1268.field_5808, class_3965(class_243.method_24953(s), class_2350.field_11036, s, false))
        assertEquals("c:cactus_sprout", w.id(s.method_10084()))
        assertEquals("c:rooted_sand", w.id(s))
        assertEquals(1, pl.method_6047().method_7947())
    }

    @Test fun fallLandsOnFullBlocksOrIntoSlabs() {
        val w = world()
        // From y 70 over the floor, the sand lands at y 64. From y 64 the result is null, and at x
        // 20, past the floor's x range of -4 to 4, the result is also null.
        val fall = { x: Int, y: Int -> DesertSand.fall(w, p(x, y, 0)) }
        assertEquals(p(0, 64, 0), fall(0, 70))
        assertNull(fall(0, 64))
        assertNull(fall(20, 70))
        // Desert grass at y 64 gives null. A sand slab there is landed in at y 64 itself, from y
        // 70 as well as from y 65.
        w.set(1, 64, 0, "desert:desert_grass")
        assertNull(fall(1, 70))
        w.set(2, 64, 0, "desert:sand_slab")
        assertEquals(p(2, 64, 0), fall(2, 70))
        assertEquals(p(2, 64, 0), fall(2, 65))
    }

    @Test fun getFillFillsHollowsOnlyOverFullFloors() {
        val w = world()
        val fill = { x: Int, y: Int, z: Int -> DesertSand.getFill(p(x, y, z), sand, p(x, y, z), w) }
        w.set(0, 63, 0, "minecraft:air")
        // A hole in the top layer of a full stone floor gets the FILL type, while unstable sand
        // gets nothing for the same hole.
        assertEquals(sand.method_11657(TYPE, DesertSand.Type.FILL), fill(0, 63, 0))
        assertNull(DesertSand.getFill(p(0, 63, 0), unstable, p(0, 63, 0), w))
        w.set(2, 63, 2, "minecraft:air")
        w.set(5, 62, 2, "desert:weathered_sandstone")
        assertNull(fill(2, 63, 2))
        w.set(-2, 63, -2, "minecraft:air")
        // A slab under the hole gives null, since only a full floor counts.
        w.set(-2, 62, -2, "desert:sand_slab")
        assertNull(fill(-2, 63, -2))
        // At (-3, 64, 3), above the floor and beside desert sand, getFill answers with a sand slab
        // rather than full sand.
        w.set(-2, 64, 3, "desert:desert_sand")
        assertEquals(Desert.ModBlocks.SAND_SLAB.first, fill(-3, 64, 3)?.method_26204())
    }

    @Test fun canDryFollowsBiomeAndTreeRules() {
        // at is what is placed at (1, 63, 0), and block is the state handed to canDry, so the two
        // can differ. leaves puts oak leaves right above.
        fun dry(biome: String, at: String = "minecraft:dirt", block: String = at, leaves: Boolean = false): Boolean {
            val w = world(biome = biome)
            val q = w.set(1, 63, 0, at)
            if (leaves) w.set(1, 64, 0, "minecraft:oak_leaves")
            return DesertSand.canDry(w, q, sand, Game.state(block))
        }
        assertTrue(dry("plains"))
        // Mushroom fields and snowy plains refuse the dirt that plains accept.
        assertFalse(dry("mushroom_fields"))
        assertFalse(dry("snowy_plains"))
        val w = world(biome = "snowy_plains")
        w.set(0, 64, 0, "desert:desert_sand")
        // In a snowy biome, an air target beside desert sand one level up still passes.
        assertTrue(DesertSand.canDry(w, p(1, 64, 0), sand, Game.state("minecraft:air")))
        // Leaves above the target stop drying in a forest but not in plains, unless
        // treesBlockDesertRegardlessOfBiome is on.
        assertTrue(dry("plains", leaves = true))
        assertTrue(dry("forest"))
        assertFalse(dry("forest", leaves = true))
        // On a beach the world block and the passed state both matter. Glass with a passed sand
        // state dries, but a passed desert sand state or a jujubier log in the world does not, and
        // an ocean refuses glass with sand.
        assertTrue(dry("beach", "minecraft:glass", "minecraft:sand"))
        assertFalse(dry("beach", "minecraft:glass", "desert:desert_sand"))
        assertFalse(dry("beach", "desert:jujubier_log", "minecraft:sand"))
        assertFalse(dry("ocean", "minecraft:glass", "minecraft:sand"))
        Game.settings("treesBlockDesertRegardlessOfBiome" to true)
        assertFalse(dry("plains", leaves = true))
    }

    @Test fun dryBlockConvertsByTagOrder() {
        val w = world("minecraft:sandstone")
        val o = w.set(0, 63, 0, "desert:desert_sand")
        val q = p(1, 63, 0)
        // Each source is set at q and dried once from the sand at o. The third argument names the
        // failing source.
        for ((from, to) in listOf("red_sand" to "minecraft:terracotta", "mossy_cobblestone" to "minecraft:cobblestone",
            "gravel" to "minecraft:clay", "stone" to "minecraft:sandstone", "dirt" to "desert:dry_dirt",
            "clay" to "minecraft:terracotta", "sand" to "desert:desert_sand", "water" to "desert:desert_sand")) {
            w.set(1, 63, 0, "minecraft:$from")
            DesertSand.dryBlock(o, sand, w, q)
            assertEquals(to, w.id(q), from)
        }
        // Water, the last source, becomes the unstable kind of desert sand, and dry dirt dries
        // further into default sand.
        assertEquals(unstable, w.method_8320(q))
        w.set(1, 63, 0, "desert:dry_dirt")
        DesertSand.dryBlock(o, sand, w, q)
        assertEquals(sand, w.method_8320(q))
        // A log level with the sand stays, while one straight above the sand becomes a dead log.
        w.set(1, 63, 0, "minecraft:oak_log")
        val top = w.set(0, 64, 0, "minecraft:oak_log")
        DesertSand.dryBlock(o, sand, w, q)
        DesertSand.dryBlock(o, sand, w, top)
        assertEquals("minecraft:oak_log", w.id(q))
        assertEquals("desert:dead_log", w.id(top))
        // A three-high column of oak wood turns entirely to dead logs from one call on its lowest
        // block.
        for (y in 64..66) w.set(1, y, 0, "minecraft:oak_wood")
        DesertSand.dryBlock(o, sand, w, p(1, 64, 0))
        assertEquals(List(3) { "desert:dead_log" }, (64..66).map { w.id(p(1, it, 0)) })
    }

    /**
     * With disableInfection on, 30 ticks leave the dirt alone, while the vanilla sand beside still
     * becomes desert sand.
     */
    @Test fun disableInfectionDriesOnlySand() {
        Game.settings("disableInfection" to true)
        val w = world("minecraft:sandstone")
        val o = w.set(0, 63, 0, "desert:desert_sand")
        w.set(1, 63, 0, "minecraft:dirt")
        w.set(-1, 63, 0, "minecraft:sand")
        repeat(30) { tick(w, o) }
        assertEquals("minecraft:dirt", w.id(p(1, 63, 0)))
        assertEquals("desert:desert_sand", w.id(p(-1, 63, 0)))
    }

    @Test fun speedWaterAndBiomeSettingsActOnDrying() {
        // With speed 0, 30 ticks leave even the nearest sand unchanged.
        Game.settings("speed" to 0f)
        val w = world("minecraft:sandstone")
        val o = w.set(0, 63, 0, "desert:desert_sand")
        for (x in 1..4) w.set(x, 63, 0, "minecraft:sand")
        repeat(30) { tick(w, o) }
        assertEquals("minecraft:sand", w.id(p(1, 63, 0)))
        Game.settings("speed" to 2f)
        tick(w, o) // each dried block ticks again at once
        // With speed 2, one tick carries the change down the row to x 4.
        assertEquals("desert:desert_sand", w.id(p(4, 63, 0)))
        // Each of 200 trials resets the dirt, which has glass above it, places fresh desert sand
        // beside it and ticks the sand once. The lambda counts the trials that changed the dirt:
        // fewer than 60 with dontDryWater on and more than 85 with it off.
        val dried = { on: Boolean ->
            Game.settings("dontDryWater" to on)
            val v = world("minecraft:sandstone")
            val d = v.set(1, 63, 0, "minecraft:dirt")
            v.set(1, 64, 0, "minecraft:glass")
            (1..200).count { v.method_8652(d, Game.state("minecraft:dirt"), 2); tick(v, v.set(0, 63, 0, "desert:desert_sand")); v.id(d) != "minecraft:dirt" }
        }
        assertTrue(dried(true) < 60 && dried(false) > 85)
        // With changeBiome off the dirt still dries, but the biome stays.
        Game.settings("changeBiome" to false)
        assertFalse(dryDirtTurnsBiome())
    }

    @Test fun placePlantFollowsPlantSpawnModifierAndSproutsJujubierTrees() {
        val w = world()
        val s = w.set(0, 63, 0, "desert:desert_sand")
        val up = s.method_10084()
        Game.settings("plantSpawnModifier" to 0f)
        // plantSpawnModifier 0 grows nothing in 2000 tries, while 1000 grows something within 50.
        repeat(2000) { DesertSand.placePlant(s, sand, up, w) }
        assertTrue(w.method_22347(up))
        Game.settings("plantSpawnModifier" to 1000f)
        repeat(50) { if (w.method_22347(up)) DesertSand.placePlant(s, sand, up, w) }
        assertFalse(w.method_22347(up))
        // Each try restores the sand and clears the space above it, until a jujubier log stands
        // there or 3000 tries pass.
        repeat(3000) { if (w.id(up) != "desert:jujubier_log") { w.method_8652(s, sand, 2); w.method_8652(up, Game.state("minecraft:air"), 2); DesertSand.placePlant(s, sand, up, w) } }
        // The tree's trunk spans y 64 to 66, with leaves beside its top.
        assertEquals(List(3) { "desert:jujubier_log" }, (64..66).map { w.id(p(0, it, 0)) })
        assertEquals("desert:jujubier_leaves", w.id(p(1, 66, 0)))
    }

    @Test fun sandTurnsSandableBlocksAroundToTheirSandyForm() {
        val w = world()
        val s = w.set(1, 63, 1, "desert:desert_sand")
        // Game registers c:path as a plain block; this row of it lies three levels above the sand.
        // Ticking stops once any of the row has become c:sandy_path.
        for (x in -3..5) w.set(x, 66, 1, "c:path")
        repeat(3000) { if ((-3..5).none { w.id(p(it, 66, 1)) == "c:sandy_path" }) tick(w, s) }
        assertTrue((-3..5).any { w.id(p(it, 66, 1)) == "c:sandy_path" })
    }

    @Test fun idleSandGoesInactiveOrWeathersOnTerracotta() {
        val w = world("minecraft:sandstone")
        val a = w.set(1, 63, 0, "desert:desert_sand")
        // A lone sand on sandstone turns inactive after one tick.
        tick(w, a)
        assertEquals(off, w.method_8320(a))
        w.set(1, 62, 2, "minecraft:terracotta")
        val b = w.set(1, 63, 2, "desert:desert_sand")
        // With terracotta beneath, the still active sand ends as weathered sandstone within 100
        // ticks.
        repeat(100) { if (w.method_8320(b) == sand) tick(w, b) }
        assertEquals("desert:weathered_sandstone", w.id(b))
        // With weatheredSandstone off, the same setup just goes inactive.
        Game.settings("weatheredSandstone" to false)
        w.set(1, 62, -2, "minecraft:terracotta")
        val c = w.set(1, 63, -2, "desert:desert_sand")
        tick(w, c)
        assertEquals(off, w.method_8320(c))
    }

    @Test fun unstableSandRisesInWaterOrVanishes() {
        // With no floor, one tick moves unstable sand up into the 3 by 3 water layer above it and
        // leaves air behind.
        val w = world(null)
        w.method_8652(p(0, 64, 0), unstable, 2)
        for (x in -1..1) for (z in -1..1) w.set(x, 65, z, "minecraft:water")
        tick(w, p(0, 64, 0))
        assertEquals(unstable, w.method_8320(p(0, 65, 0)))
        assertTrue(w.method_22347(p(0, 64, 0)))
        // Without water, unstable sand on desert sand vanishes after one tick.
        w.set(3, 63, 0, "desert:desert_sand")
        w.method_8652(p(3, 64, 0), unstable, 2)
        tick(w, p(3, 64, 0))
        assertTrue(w.method_22347(p(3, 64, 0)))
    }

    @Test fun neighbourUpdatesWakeDropOrClearTheSand() {
        val w = world()
        val glass = Game.state("minecraft:glass")
        // A slab placed beside inactive sand wakes it to the default state in place.
        w.method_8652(p(0, 66, -3), off, 2)
        put(w, p(1, 66, -3), Game.state("desert:sand_slab"))
        assertEquals(sand, w.method_8320(p(0, 66, -3)))
        // Active sand over air falls to y 64 when glass appears beside it.
        w.method_8652(p(0, 66, 0), sand, 2)
        put(w, p(1, 66, 0), glass)
        assertEquals(sand, w.method_8320(p(0, 64, 0)))
        // Dirt placed beside active sand leaves it at y 66.
        w.method_8652(p(0, 66, 3), sand, 2)
        put(w, p(1, 66, 3), Game.state("minecraft:dirt"))
        assertEquals(sand, w.method_8320(p(0, 66, 3)))
        // Unstable sand is cleared when glass appears beside it.
        w.method_8652(p(-3, 66, 0), unstable, 2)
        put(w, p(-3, 66, 1), glass)
        assertTrue(w.method_22347(p(-3, 66, 0)))
    }

    @Test fun gridColumnSpawnsGustsAndStormGusters() {
        val box = class_238(-20.0, 40.0, -20.0, 20.0, 90.0, 20.0)
        fun storm(on: Boolean): Boolean {
            Game.settings("gusterSpawnOnStorms" to on)
            val w = world("minecraft:sandstone")
            val g = w.set(0, 63, 0, "desert:desert_sand")
            fun gusts() = w.method_8390(Gust::class.java, box) { true }
            // Ticks the sand at most 50 times, until a Gust is found in the box.
            repeat(50) { if (gusts().isEmpty()) tick(w, g) }
            assertFalse(gusts().isEmpty())
            // Rain and thunder are switched on. Before each of up to 3000 ticks, all gusts are
            // discarded, until a mob of the Compatibility.GUSTER type, which Game registers as
            // c:guster, appears.
            w.method_27910(0, 0, true, true)
            fun gusters() = w.method_8390(class_1588::class.java, box) { it.method_5864() == Compatibility.GUSTER }
            repeat(3000) { if (gusters().isEmpty()) { gusts().forEach { it.method_31472() }; tick(w, g) } }
            return gusters().isNotEmpty()
        }
        // A guster appears only with gusterSpawnOnStorms on.
        assertTrue(storm(true))
        assertFalse(storm(false))
    }

    @Test fun gridRandomTickSchedulesAForwardedTick() {
        val w = world(null)
        val seen = mutableListOf<class_2338>()
        // The probe block records every position its method_9514 override is called for.
        fun probe(s: class_4970.class_2251) = object : class_2248(s.method_9640()) {
            override fun method_9514(st: class_2680, w: class_3218, q: class_2338, r: class_5819) { seen += q }
        }.method_9564()
        val solid = probe(class_4970.class_2251.method_9637())
        val flat = probe(class_4970.class_2251.method_9637().method_9634())
        // Fills a 16 by 16 area with solid probes at y 63 and flat probes at y 64, leaving out the
        // sand's own column.
        for (x in -8..7) for (z in -8..7) if (x != 0 || z != 0) {
            w.method_8652(p(x, 63, z), solid, 2)
            w.method_8652(p(x, 64, z), flat, 2)
        }
        tick(w, w.set(0, 63, 0, "desert:desert_sand"))
        repeat(20) { w.method_18765 { true } }
        // The scheduled tick ticks the surface block of a sampled column, then the spot above it.
        assertTrue(seen.zipWithNext().any { (a, b) -> b == a.method_10084() })
    }

    @Test fun heatWearsBootsSparesNightAndObeysItsSetting() {
        val w = world()
        val s = w.set(0, 63, 0, "desert:desert_sand")
        w.method_29199(6000)
        val pl = Game.player(w, p(0, 64, 0))
        val boots = class_1799(class_7923.field_41178.method_10223(class_2960("leather_boots")))
        pl.method_5673(class_1304.field_6166, boots)
        // The boots take the heat: the loop stops at their first damage, and the player keeps full
        // health.
        repeat(3000) { if (boots.method_7919() == 0) block.method_9591(w, s, sand, pl) }
        assertTrue(boots.method_7919() > 0)
        assertEquals(20f, pl.method_6032())
        // At 18000 a player takes no harm in 1000 steps but gets a modifier. At 13000 no modifier
        // is attached.
        w.method_29199(18000)
        val night = Game.player(w, p(0, 64, 0))
        repeat(1000) { block.method_9591(w, s, sand, night) }
        assertEquals(20f, night.method_6032())
        assertTrue(cold(night))
        w.method_29199(13000)
        val dusk = Game.player(w, p(0, 64, 0))
        block.method_9591(w, s, sand, dusk)
        assertFalse(cold(dusk))
        // With desertHeatAndSink off, daytime steps no longer hurt.
        Game.settings("desertHeatAndSink" to false)
        w.method_29199(6000)
        repeat(1000) { block.method_9591(w, s, sand, dusk) }
        assertEquals(20f, dusk.method_6032())
    }

    @Test fun heatAndColdSweatHoldOnTheSecondDay() {
        val w = world()
        val s = w.set(0, 63, 0, "desert:desert_sand")
        // 30000 is 24000 plus 6000, so it is the second day at the same hour the daytime tests
        // use.
        w.method_29199(30000)
        val pl = Game.player(w, p(0, 64, 0))
        block.method_9591(w, s, sand, pl)
        assertTrue(cold(pl))
        repeat(1000) { if (pl.method_6032() == 20f) block.method_9591(w, s, sand, pl) }
        assertTrue(pl.method_6032() < 20f)
    }

    @Test fun killTaggedAreHurtAndZombiesBecomeHusks() {
        val w = world()
        val s = w.set(0, 63, 0, "desert:desert_sand")
        val golem = mob(w, class_7923.field_41177.method_10223(class_2960("snow_golem"))) as class_1309
        // A snow golem loses health within 100 steps on the sand.
        repeat(100) { if (golem.method_6032() == 20f) block.method_9591(w, s, sand, golem) }
        assertTrue(golem.method_6032() < 20f)
        val zombie = mob(w, class_1299.field_6051)
        // A zombie stepping on the sand is removed, and three world ticks later exactly one husk
        // stands nearby.
        block.method_9591(w, s, sand, zombie)
        assertTrue(zombie.method_31481())
        repeat(3) { w.method_18765 { true } }
        assertEquals(1, w.method_8390(class_1642::class.java, class_238(-5.0, 60.0, -5.0, 5.0, 70.0, 5.0)) { it.method_5864() == class_1299.field_6071 }.size)
    }

    @Test fun husksGetBonusGearDeepInTheDesertAndLootMobsAnOffhandItem() {
        // Gear is certain and the offhand item ruled out, so each result shows which rule ran.
        Game.settings("addEquipmentProb" to 1f, "addLootProbability" to 0f)
        val w = world(null)
        val s = p(0, 63, 0)
        w.method_8652(s, off, 2)
        // Counts the filled slots among three equipment slots.
        fun gear(h: class_1309) = listOf(class_1304.field_6169, class_1304.field_6166, class_1304.field_6173).count { !h.method_6118(it).method_7960() }
        fun hand(h: class_1309) = h.method_6118(class_1304.field_6171)
        // Four points 32 blocks out along each axis. With three of them holding inactive sand, h1
        // gets no gear; with all four, h2 gets some.
        val far = listOf(p(0, 63, -32), p(0, 63, 32), p(-32, 63, 0), p(32, 63, 0))
        for (q in far.drop(1)) w.method_8652(q, off, 2)
        val h1 = mob(w, class_1299.field_6071)
        block.method_9591(w, s, off, h1)
        assertEquals(0, gear(h1))
        w.method_8652(far[0], off, 2)
        val h2 = mob(w, class_1299.field_6071)
        block.method_9591(w, s, off, h2)
        assertTrue(gear(h2) > 0)
        assertTrue(hand(h2).method_7960())
        // Even with loot probability 1, a further step gives h2 no offhand item.
        Game.settings("addLootProbability" to 1f)
        block.method_9591(w, s, off, h2)
        assertTrue(hand(h2).method_7960())
        val h3 = mob(w, class_1299.field_6071)
        // h3 steps on active sand. It gets no gear, but it gets one of the listed items in its
        // offhand.
        block.method_9591(w, s, sand, h3)
        assertEquals(0, gear(h3))
        assertTrue(class_7923.field_41178.method_10221(hand(h3).method_7909()).toString() in
            setOf("desert:barrel_cactus_fruit", "minecraft:dead_bush", "minecraft:stick"))
    }

    @Test fun rainSproutsADesertFlower() {
        val w = world(null)
        val s = w.set(0, 63, 0, "desert:desert_sand")
        // Calls method_9504 up to 200000 times, until something stands above the sand.
        repeat(200000) { if (w.method_22347(s.method_10084())) block.method_9504(sand, w, s, class_1959.class_1963.field_9382) }
        assertEquals("desert:desert_flower", w.id(s.method_10084()))
    }

    @Test fun fillSandDropsNothingAtTimes() {
        // A loot context holding only an origin is enough for the sand's drops.
        val b = class_8567.class_8568(world(null)).method_51874(class_181.field_24424, class_243(0.0, 0.0, 0.0))
        val fill = sand.method_11657(TYPE, DesertSand.Type.FILL)
        // Over 200 rolls, the FILL kind drops both nothing and one stack, while the default kind
        // drops one.
        assertEquals(setOf(0, 1), (1..200).map { fill.method_26189(b).size }.toSet())
        assertEquals(1, sand.method_26189(b).size)
    }

    @Test fun debugIdsWritesTheIdsOnce() {
        Game.settings("debugIds" to true)
        // dbg is cleared so the files are written here even if an earlier test already wrote them.
        DesertSand.dbg = false
        val blocks = File("ids_blocks.txt")
        val entities = File("ids_entities.txt")
        blocks.delete()
        val w = world()
        val s = w.set(0, 63, 0, "desert:desert_sand")
        // One tick writes both id files in the working directory, one id per line.
        tick(w, s)
        assertTrue("desert:desert_sand" in blocks.readLines())
        assertTrue("desert:gust" in entities.readLines())
        // Once the blocks file is deleted, another tick does not write it again.
        blocks.delete()
        tick(w, s)
        assertFalse(blocks.exists())
    }
}
