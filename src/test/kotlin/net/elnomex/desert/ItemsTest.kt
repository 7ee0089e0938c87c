/*
 * Checks the Sandshaper, the Spear of Sands and the Gust a spear kill sets loose. Each test
 * instance builds its own stone floor, and JUnit makes one instance per test, so every test gets a
 * fresh world. Players and zombies are spawned at fixed spots and the items are driven through
 * their item methods. Time passes by ticking the world, and cooldowns and transient sand are read
 * after set tick counts.
 */
package net.elnomex.desert

import net.elnomex.desert.Game.id
import net.fabricmc.fabric.api.item.v1.EnchantingContext
import net.minecraft.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class ItemsTest {
    /**
     * Touching Game first runs its setup, which registers the mod's items before the fields below
     * read them.
     */
    init { Game }
    private val shaper = Desert.ModItems.SANDSHAPER
    private val spear = Desert.ModItems.SPEAR_OF_SANDS
    private val hand = class_1268.field_5808
    private val world = Game.world("minecraft:stone")

    /**
     * Zombies and players stand at y 64, on top of the floor; each player holds the item in the
     * main hand.
     */
    private fun mob(x: Double, z: Double) = class_1299.field_6051.method_5883(world)!!.also { it.method_5814(x, 64.0, z); world.method_8649(it) }
    private fun player(item: class_1792, x: Int = 0, z: Int = 0) = Game.player(world, class_2338(x, 64, z)).also { it.method_6122(hand, class_1799(item)) }
    private fun ticks(n: Int) = repeat(n) { world.method_18765 { true } }
    /**
     * The default (0, 64, 6) is where sand raised by a player at the origin is looked for.
     */
    private fun sand(y: Int = 64, x: Int = 0, z: Int = 6) = world.id(class_2338(x, y, z)) == "desert:transient_sand"
    /**
     * The box spans the whole test area.
     */
    private fun gusts() = world.method_18023(Desert.Entities.GUST, class_238(-99.0, 0.0, -99.0, 99.0, 99.0, 99.0)) { true }

    // tooltip, repair with a diamond, the listed enchantments and the main hand attack modifiers
    private fun weapon(item: class_1792, tooltip: String, damage: Double, speed: Double) {
        val stack = class_1799(item)
        val lines = mutableListOf<class_2561>()
        item.method_7851(stack, world, lines, class_1836.field_41070)
        assertEquals(listOf(tooltip), lines.map { it.getString() })
        // A diamond repairs the item, and a stick does not.
        assertTrue(item.method_7878(stack, class_1799(class_1802.field_8477)))
        assertFalse(item.method_7878(stack, class_1799(class_7923.field_41178.method_10223(class_2960("stick")))))
        fun ench(id: String) = item.canBeEnchantedWith(stack, class_7923.field_41176.method_10223(class_2960(id)), EnchantingContext.ANVIL)
        for (id in listOf("mending", "fire_aspect", "sharpness", "unbreaking", "fortune", "knockback", "sweeping", "bane_of_arthropods", "smite"))
            assertTrue(ench(id), id)
        assertFalse(ench("protection"))
        val mods = item.method_7844(class_1304.field_6173)
        // Each main hand attribute holds exactly one modifier with the given amount, and the
        // offhand slot has none.
        assertEquals(damage, mods.get(class_5134.field_23721).single().method_6186())
        assertEquals(speed, mods.get(class_5134.field_23723).single().method_6186())
        assertTrue(item.method_7844(class_1304.field_6171).isEmpty)
    }

    @Test fun sandshaperBlastsRaisesLiftsAndIsAWeapon() {
        val player = player(shaper)
        val target = mob(0.5, 2.5)
        // The hit hurts the zombie two blocks ahead, gives it an effect at amplifier 1 and costs
        // one durability.
        shaper.method_7873(player.method_6047(), target, player)
        assertTrue(target.method_6032() < 20f)
        assertEquals(1, target.method_6112(class_1294.field_5909).method_5578())
        assertEquals(20f, player.method_6032()) // in the beam, spared as its source
        assertEquals(1, player.method_6047().method_7919())
        // Three players 12 blocks apart each try one use. For the first two, transient sand shows
        // up at z 6 in their own x column.
        val (user, placer, sneaker) = listOf(12, 24, 36).map { player(shaper, it) }
        shaper.method_7836(world, user, hand)
        shaper.method_7884(class_1838(placer, hand, class_3965(class_243(24.5, 64.0, 3.5), class_2350.field_11036, class_2338(24, 63, 3), false)))
        sneaker.method_5660(true)
        shaper.method_7847(sneaker.method_6047(), sneaker, target, hand)
        assertTrue(sand(x = 12) && sand(x = 24))
        // The sneaker ends at y 68, on transient sand filling y 64 to 67 where it stood.
        assertEquals(68.0, sneaker.method_23318())
        assertTrue((64..67).all { sand(it, 36, 0) })
        weapon(shaper, "Hit to blast sand; use to raise sand pillars, sneak to ride one up", 4.0, 0.1)
    }

    @Test fun sandshaperCooldownsPillarsAndPushes() {
        val (user, hitter) = listOf(0, 24).map { player(shaper, it) }
        val sneaker = player(shaper, -3, -3).apply { method_5660(true) }
        val mob = mob(0.5, 6.5)
        val bystander = Game.player(world, class_2338(0, 64, 6))
        val target = mob(24.5, 2.5)
        shaper.method_7836(world, user, hand)
        shaper.method_7836(world, sneaker, hand)
        shaper.method_7873(hitter.method_6047(), target, hitter)
        // The user's use pushes the zombie ahead along z at more than 1, while the player standing
        // on the same spot gets no velocity.
        assertTrue(mob.method_18798().field_1350 > 1.0)
        assertEquals(0.0, bystander.method_18798().method_1025(class_243(0.0, 0.0, 0.0)))
        assertEquals("minecraft:stone", world.id(class_2338(-3, 63, -3))) // a pillar keeps solid ground
        assertTrue((64..67).all { sand(it, -3, -3) })
        assertTrue(sand(x = -3, z = 5)) // the fan's pillars land on the floored position, also below zero
        // Counts all transient sand in the area before the second round of actions.
        val all = class_2338.method_10097(class_2338(-8, 60, -8), class_2338(30, 70, 9)).count { world.id(it) == "desert:transient_sand" }
        // Acting again during the cooldowns, even turned around, adds no sand and no damage,
        // though the hit still wears the stack.
        user.method_36456(180f)
        shaper.method_7836(world, user, hand)
        target.field_6008 = 0 // past the first blast's hurt cooldown
        val health = target.method_6032()
        shaper.method_7873(hitter.method_6047(), target, hitter)
        assertEquals(all, class_2338.method_10097(class_2338(-8, 60, -8), class_2338(30, 70, 9)).count { world.id(it) == "desert:transient_sand" })
        assertEquals(health, target.method_6032())
        assertEquals(2, hitter.method_6047().method_7919()) // the hit still wears the stack
        // The waits add up, so the hitter's cooldown ends after 30 ticks, the user's and its sand
        // after 60, and the sneaker's after 90.
        val cd = { p: class_1657 -> p.method_7357().method_7904(shaper) }
        ticks(29); assertTrue(cd(hitter)); ticks(1); assertFalse(cd(hitter))
        ticks(29); assertTrue(cd(user) && sand()); ticks(1); assertFalse(cd(user) || sand())
        ticks(29); assertTrue(cd(sneaker)); ticks(1); assertFalse(cd(sneaker))
    }

    @Test fun spearKillReleasesAGustAndIsAWeapon() {
        val player = player(spear).apply { method_36456(90f) }
        // the hit itself comes first, as in the game, and leaves the target in its hurt cooldown
        val target = mob(0.5, 2.5).apply { method_6033(8f); method_5643(class_8109(world.method_30349()).method_48802(player), 6f) }
        // The spear's call then brings the weakened zombie to zero health.
        spear.method_7873(player.method_6047(), target, player)
        assertEquals(0f, target.method_6032())
        val gust = gusts().single()
        // The gust appears at the target's position, facing the player's yaw of 90.
        assertArrayEquals(doubleArrayOf(0.5, 64.0, 2.5, 90.0), doubleArrayOf(gust.method_23317(), gust.method_23318(), gust.method_23321(), gust.method_36454().toDouble()))
        // The kill starts the spear's cooldown and costs one durability.
        assertTrue(player.method_7357().method_7904(spear))
        assertEquals(1, player.method_6047().method_7919())
        weapon(spear, "A killing blow sets a gust loose", 6.0, -1.75)
    }

    @Test fun spearFinishesWeakTargetsOnceACooldown() {
        val player = player(spear)
        fun hit(health: Float, attacker: class_1309 = player) = mob(0.5, 2.5).also { it.method_6033(health); spear.method_7873(class_1799(spear), it, attacker) }.method_6032()
        // Health 2.5 is left alone, and so is health 1 when the attacker is a zombie rather than a
        // player; neither releases a gust.
        assertEquals(2.5f, hit(2.5f))
        assertEquals(1f, hit(1f, mob(5.5, 5.5)))
        assertEquals(0, gusts().size)
        // Health 2 is finished, and this kill releases the first gust and starts the cooldown.
        assertEquals(0f, hit(2f))
        // At 79 ticks a weak target is still finished, but no second gust comes. One tick later a
        // kill releases one, while the first gust, which lives 100 ticks, still counts.
        ticks(79)
        assertEquals(0f, hit(1f))
        assertEquals(1, gusts().size)
        ticks(1)
        hit(1f)
        assertEquals(2, gusts().size)
    }

    @Test fun gustDriftsAlongItsHeadingKeepsItsTrailAndExpires() {
        spear.method_7873(class_1799(spear), mob(0.5, 2.5).apply { method_6033(1f) }, player(spear).apply { method_36456(90f) })
        val gust = gusts().single()
        // The packet from method_18002 carries the same id the gust reports.
        assertEquals(gust.method_5667(), (gust.method_18002() as class_2604).method_11164())
        ticks(3)
        // At yaw 90 the gust moves 0.3 a tick toward negative x: 0.5, 0.2, -0.1, -0.4. prev and
        // prev2 hold the last two x values, and z stays at 2.5.
        assertArrayEquals(doubleArrayOf(-0.4, -0.1, 0.2), doubleArrayOf(gust.method_23317(), gust.prev.field_1352, gust.prev2.field_1352), 1e-9)
        assertEquals(2.5, gust.method_23321(), 1e-9)
        // It is still there after 99 ticks in all and gone after 100.
        ticks(96); assertFalse(gust.method_31481())
        ticks(1); assertTrue(gust.method_31481())
    }
}
