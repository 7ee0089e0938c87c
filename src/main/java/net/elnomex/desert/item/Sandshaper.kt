/*
 * Sandshaper is a melee item whose hits and use actions shape sand through the shared companion
 * routine sandPillar. A hit calls Sandblaster.sandblast. A use either lifts the player 4 blocks
 * and raises one pillar under the old spot, or raises a fan of 13 pillars in front of the player.
 * Those two paths are chosen by player.method_5715(). The overrides for method_7847 and
 * method_7884 forward to method_7836, so the same use logic runs from those entry points too.
 * Every ability checks and then re-arms the player's method_7357() gate for this item, with 30, 60
 * or 90.
 */
package net.elnomex.desert.item

import com.google.common.collect.ImmutableMultimap
import com.google.common.collect.Multimap
import kotlin.math.floor
import kotlin.random.Random
import net.fabricmc.fabric.api.item.v1.EnchantingContext
import net.minecraft.class_124
import net.minecraft.class_1268
import net.minecraft.class_1269
import net.minecraft.class_1271
import net.minecraft.class_1304
import net.minecraft.class_1309
import net.minecraft.class_1320
import net.minecraft.class_1322
import net.minecraft.class_1657
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_1836
import net.minecraft.class_1838
import net.minecraft.class_1887
import net.minecraft.class_1893
import net.minecraft.class_1937
import net.minecraft.class_2246
import net.minecraft.class_2338
import net.minecraft.class_2350
import net.minecraft.class_238
import net.minecraft.class_2388
import net.minecraft.class_2398
import net.minecraft.class_243
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_3218
import net.minecraft.class_3414
import net.minecraft.class_3419
import net.minecraft.class_5134
import net.minecraft.class_5250
import net.elnomex.desert.Desert
import net.elnomex.desert.isAirOrReplace
import net.elnomex.desert.isOfList
import net.elnomex.desert.block.Sandblaster
import net.elnomex.desert.particle.CloudSandy

class Sandshaper(settings: class_1792.class_1793) : class_1792(settings) {

    /**
     * Built once in init and returned by method_7844 only for slot class_1304.field_6173; every
     * other slot falls through to super.
     */
    val attributes: ImmutableMultimap<class_1320, class_1322>

    init {
        val builder = ImmutableMultimap.builder<class_1320, class_1322>()
        // Two entries under different keys and ids (field_8006 and field_8001), both using
        // operation field_6328: 4.0 on field_23721 and 0.1 on field_23723.
        builder.put(
            class_5134.field_23721,
            class_1322(
                class_1792.field_8006, "Weapon modifier", 4.0, class_1322.class_1323.field_6328
            )
        )
        builder.put(
            class_5134.field_23723,
            class_1322(
                class_1792.field_8001, "Weapon modifier", 0.1, class_1322.class_1323.field_6328
            )
        )
        this.attributes = builder.build()
    }

    /**
     * Runs with the held stack, the target and the attacker; the blast only happens server-side,
     * only for a player attacker, and only while the method_7904 gate for this item is clear.
     */
    override fun method_7873(stack: class_1799, target: class_1309, attacker: class_1309): Boolean {
        // Spends 1 through method_7956; the callback passes field_6173, the same slot that
        // method_7844 gates the attribute map on.
        stack.method_7956(1, attacker) { e: class_1309 -> e.method_20235(class_1304.field_6173) }
        if (target.method_37908() is class_3218 && attacker is class_1657 && !attacker.method_7357().method_7904(
                stack.method_7909()
            )
        ) {
            val world = target.method_37908() as class_3218
            val pos = attacker.method_24515().method_10084()
            val facing = target.method_5735()
            // The blast starts from the attacker's block position moved by method_10084, uses the
            // target's method_5735 direction and the attacker's look vector, and credits the
            // attacker.
            Sandblaster.sandblast(world, pos, facing, attacker.method_5720().method_46409(), false, .75f, attacker)
            // Re-arming the gate with 30 blocks another blast from this item until method_7904
            // clears again.
            attacker.method_7357().method_7906(stack.method_7909(), 30)
        }
        return super.method_7873(stack, target, attacker)
    }

    /**
     * The work runs only when the world is a class_3218 and the method_7904 gate is clear; either
     * way the result comes from super.
     */
    override fun method_7836(world: class_1937, player: class_1657, hand: class_1268): class_1271<class_1799> {
        if (world is class_3218) {
            val stack = player.method_5998(hand)
            if (!player.method_7357().method_7904(stack.method_7909())) {
                if (player.method_5715()) {
                    // lift the player and raise a pillar below the spot they left
                    player.method_20620(player.method_23317(), player.method_23318() + 4.0, player.method_23321())
                    // After the move up by 4.0, stepping down 4 from the new block position lands
                    // back on the block the player left, so the pillar rises beneath their feet.
                    val pos = player.method_24515().method_10087(4)
                    // The push given to non-player living entities caught by the pillar is the
                    // look vector scaled by 1.5.
                    val dir = player.method_5720().method_1021(1.5)
                    sandPillar(world, pos, 3, dir)
                    player.method_7357().method_7906(stack.method_7909(), 90)
                } else {
                    // sweep a fan of pillars around the horizontal look direction
                    var rot = player.method_5720()
                    // Zeroing the field_11052 component keeps the fan flat whatever the player's
                    // pitch.
                    rot = rot.method_38499(class_2350.class_2351.field_11052, 0.0)
                    val rotRad = 0.6f
                    rot = rot.method_1024(-rotRad)
                    // Each of the 13 passes adds rotRad/6 = 0.1 before placing, so the pillars sit
                    // at offsets -0.5, -0.4, up to +0.7 from the starting direction.
                    for (f in 0..12) {
                        rot = rot.method_1024(rotRad / 6.0f)
                        // Each pillar stands 6 blocks out along the rotated direction from the
                        // player's position; floor keeps negative coordinates in the correct
                        // block, for example -0.2 gives -1, where toInt would give 0.
                        val pos = player.method_19538().method_1019(rot.method_1021(6.0))
                        val block = class_2338(floor(pos.field_1352).toInt(), floor(pos.field_1351).toInt(), floor(pos.field_1350).toInt())
                        val dir = rot.method_1021(1.5)
                        sandPillar(world, block, 3, dir)
                    }

                    // A single 60 after the loop covers all 13 pillars.
                    player.method_7357().method_7906(stack.method_7909(), 60)
                }
            }
        }
        return super.method_7836(world, player, hand)
    }

    override fun method_7847(
        stack: class_1799,
        user: class_1657?,
        entity: class_1309,
        hand: class_1268
    ): class_1269 {
        // With a null user nothing fires and only super's result is returned; the result of
        // method_7836 is discarded.
        if (user != null) {
            val level = user.method_37908()
            this.method_7836(level, user, hand)
        }
        return super.method_7847(stack, user, entity, hand)
    }

    override fun method_7884(context: class_1838): class_1269 {
        // The same forwarding as method_7847, guarded on a non-null method_8036() so that the !!
        // below cannot throw.
        if (context.method_8036() != null) {
            val level = context.method_8045()
            val player = context.method_8036()!!
            val hand = context.method_20287()
            this.method_7836(level, player, hand)
        }
        return super.method_7884(context)
    }

    override fun method_7851(
        stack: class_1799,
        world: class_1937?,
        tooltip: MutableList<class_2561>,
        context: class_1836
    ) {
        // Adds one translated line, styled with class_124.field_1080, before whatever super
        // appends.
        val text: class_5250 = class_2561.method_43471("item.desert.sandshaper.tooltip").method_27692(class_124.field_1080)
        tooltip.add(text)
        super.method_7851(stack, world, tooltip, context)
    }

    /**
     * Accepts only an ingredient that matches class_1802.field_8477; the stack itself is ignored.
     */
    override fun method_7878(stack: class_1799, ingredient: class_1799): Boolean {
        return ingredient.method_31574(class_1802.field_8477)
    }

    /**
     * Returns true for any stack, including null.
     */
    override fun method_7870(stack: class_1799?): Boolean {
        return true
    }

    override fun canBeEnchantedWith(stack: class_1799, enchantment: class_1887, context: EnchantingContext): Boolean {
        // Any enchantment that already passes method_8192 is allowed; one that fails is still
        // allowed if it appears in the nine-entry list below.
        if (!enchantment.method_8192(stack)) {
            val enchantments = arrayOf(
                class_1893.field_9101,
                class_1893.field_9124,
                class_1893.field_9118,
                class_1893.field_9119,
                class_1893.field_9130,
                class_1893.field_9121,
                class_1893.field_9115,
                class_1893.field_9112,
                class_1893.field_9123
            )
            return enchantment.isOfList(*enchantments)
        }
        return true
    }

    override fun method_7837(): Int {
        return 8
    }

    /**
     * Only field_6173 receives the 4.0 and 0.1 modifiers built in init.
     */
    override fun method_7844(slot: class_1304): Multimap<class_1320, class_1322> {
        if (slot == class_1304.field_6173) {
            return attributes
        }
        return super.method_7844(slot)
    }

    companion object {
        /**
         * Plays the sound, spreads particles through a 3-wide box, pushes nearby non-player living
         * entities by dir, then fills a column at pos with TRANSIENT_SAND.
         */
        fun sandPillar(world: class_3218, pos: class_2338, height: Int, dir: class_243) {
            // The same sand sound is played twice at pos, with a null first argument.
            world.method_45447(
                null,
                pos,
                class_3414.method_47908(class_2960("block.sand.place")),
                class_3419.field_15245
            )
            world.method_45447(
                null,
                pos,
                class_3414.method_47908(class_2960("block.sand.place")),
                class_3419.field_15245
            )
            // The box spans x and z from -1 to +1 and y from -1 to height; with height 3 that is
            // 3·5·3 = 45 positions.
            for (i in class_2338.method_10097(pos.method_10069(1, height, 1), pos.method_10069(-1, -1, -1))) {

                // Each position gets a sandy cloud with probability 0.365, so about 16 of the 45
                // with height 3; its vertical speed is drawn from -0.1 to +0.1.
                if (world.field_9229.method_43057() < 0.365) {
                    world.method_14199(
                        CloudSandy.ParticleEffectVel(
                            Desert.ModParticle.CLOUD_SANDY,
                            class_243(0.0, 0.2 * (Random.nextDouble() - 0.5), 0.0)
                        ),
                        i.method_10263().toFloat() + 0.5,
                        i.method_10264().toFloat() + 0.5,
                        i.method_10260().toFloat() + 0.5,
                        1, 0.5, 0.5, 0.5, 0.5,
                    )
                }
            }

            // Entities are collected from a 1.7 × 1.0 × 1.7 box built by method_30048 around the
            // corner of pos.
            for (e in world.method_8335(
                null,
                class_238.method_30048(
                    class_243(pos.method_10263().toDouble(), pos.method_10264().toDouble(), pos.method_10260().toDouble()),
                    1.7, 1.0, 1.7
                )
            )) {
                // Players are excluded, so neither the user nor other players are pushed.
                if (e is class_1309 && e !is class_1657) {

                    e.method_45319(dir)
                }
            }
            // i runs from 0 to height+1, so place goes from pos-1 to pos+height; with height 3
            // that is five blocks, matching the y range of the particle box.
            for (i in 0..height + 1) {
                val place = pos.method_10086(i - 1)
                // Only air or replaceable blocks, existing SAND_SLAB or existing TRANSIENT_SAND
                // are overwritten; anything else leaves a gap in the column without stopping the
                // loop.
                if (world.isAirOrReplace(place)
                    || world.method_8320(place).method_27852(Desert.ModBlocks.SAND_SLAB.first)
                    || world.method_8320(place).method_27852(Desert.ModBlocks.TRANSIENT_SAND.first)
                ) {
                    world.method_8501(place, Desert.ModBlocks.TRANSIENT_SAND.first.method_9564())
                    world.method_14199(
                        class_2388(
                            class_2398.field_11217,
                            class_2246.field_10102.method_9564()
                        ),
                        place.method_10263() + Random.nextDouble(),
                        place.method_10264() + 0.3,
                        place.method_10260() + Random.nextDouble(),
                        1,
                        0.0,
                        0.0,
                        0.0,
                        0.0
                    )
                }
            }
        }
    }

}
