/*
 * Defines a directional block that, while powered, fires a sandblast along its facing on every
 * scheduled tick, plus a shared blast routine that callers can drive with their own direction,
 * damage scale and source. Placement and neighbour updates schedule the first tick only on the
 * server and only when the block is powered. Each tick then reschedules itself while power
 * remains. A blast walks eight steps out from the face, gathering living entities, converting
 * dropped block items and sometimes breaking or converting the blocks it meets, then damages the
 * gathered entities. Block conversions all go through processState, which tries the companion's
 * rename rules in a fixed order.
 */
package net.elnomex.desert.block

import com.mojang.serialization.MapCodec
import net.minecraft.class_1282
import net.minecraft.class_1293
import net.minecraft.class_1294
import net.minecraft.class_1297
import net.minecraft.class_1299
import net.minecraft.class_1309
import net.minecraft.class_1657
import net.minecraft.class_1675
import net.minecraft.class_1747
import net.minecraft.class_1750
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1937
import net.minecraft.class_2248
import net.minecraft.class_2318
import net.minecraft.class_2338
import net.minecraft.class_2350
import net.minecraft.class_238
import net.minecraft.class_2388
import net.minecraft.class_2398
import net.minecraft.class_243
import net.minecraft.class_2680
import net.minecraft.class_2689
import net.minecraft.class_2960
import net.minecraft.class_3218
import net.minecraft.class_3414
import net.minecraft.class_3419
import net.minecraft.class_3481
import net.minecraft.class_4970
import net.minecraft.class_5819
import net.minecraft.class_7923
import net.minecraft.class_7924
import net.elnomex.desert.Compatibility
import net.elnomex.desert.Desert
import net.elnomex.desert.getEntry
import net.elnomex.desert.isAirOrReplace
import net.elnomex.desert.isFullCube
import net.elnomex.desert.toVec3d
import net.elnomex.desert.entity.Gust
import net.elnomex.desert.particle.CloudSandy
import net.elnomex.desert.utils.UtilsDesert
import org.joml.Vector3f
import java.util.concurrent.ThreadLocalRandom
import kotlin.math.roundToInt

/**
 * When erratic is true, each blast is randomly tilted and deals half damage; otherwise it fires
 * straight along the facing at full damage.
 */
class Sandblaster(setting: class_4970.class_2251, val erratic: Boolean = false) : class_2318(setting) {
    override fun method_9567(world: class_1937, pos: class_2338, state: class_2680?, placer: class_1309?, itemStack: class_1799?) {
        // A one-tick delay hands the work to the tick method; it only happens when already powered
        // at placement.
        if ((!world.field_9236) && world.method_49803(pos)) world.method_39279(pos, this, 1)
    }

    override fun method_9515(builder: class_2689.class_2690<class_2248, class_2680>) {
        super.method_9515(builder)
        // Registers the facing property so placed states can store their direction.
        builder.method_11667(field_10927)
    }

    override fun method_9612(
        state: class_2680,
        world: class_1937,
        pos: class_2338,
        sourceBlock: class_2248,
        sourcePos: class_2338,
        notify: Boolean
    ) {
        super.method_9612(state, world, pos, sourceBlock, sourcePos, notify)
        // A neighbour change can be the moment power arrives, so the tick is scheduled here as
        // well as on placement.
        if ((!world.field_9236) && world.method_49803(pos)) world.method_39279(pos, this, 1)
    }

    /**
     * Blasts once, then reschedules while powered, so a powered block fires on every tick until
     * power is cut.
     */
    override fun method_9588(state: class_2680, world: class_3218, pos: class_2338, random: class_5819) {
        super.method_9588(state, world, pos, random)
        if (!erratic) {
            val facing = state.method_11654(field_10927)
            val direction = state.method_11654(field_10927).method_23955()
            sandblast(world, pos, facing, direction, true, 1f)
        } else if (state.method_11654(field_10927).method_10166() == class_2350.class_2351.field_11048) {
            val facing = state.method_11654(field_10927)
            val direction = state.method_11654(field_10927).method_23955()
                .rotateZ(ThreadLocalRandom.current().nextFloat() / 2 - 0.25f)
                .rotateY(ThreadLocalRandom.current().nextFloat() * 1.5f - 0.75f)
            sandblast(world, pos, facing, direction, true, 0.5f)
        } else {
            val facing = state.method_11654(field_10927)
            val direction = state.method_11654(field_10927).method_23955()
                .rotateX(ThreadLocalRandom.current().nextFloat() / 2 - 0.25f)
                .rotateY(ThreadLocalRandom.current().nextFloat() * 1.5f - 0.75f)
            sandblast(world, pos, facing, direction, true, 0.5f)
        }
        if (world.method_49803(pos)) world.method_39279(pos, this, 1)
    }

    /**
     * The placed block faces opposite to the direction taken from the placement context.
     */
    override fun method_9605(ctx: class_1750): class_2680 = method_9564().method_11657(field_10927, ctx.method_7715().method_10153())
    override fun method_53969(): MapCodec<out class_2318>? = null

    companion object {
        /**
         * Strips the weathered, rusty, exposed and oxidized prefixes and offers the bare name and
         * the name plus "_block". For example, weathered_copper yields copper and copper_block in
         * the same namespace.
         */
        val Derust = Compatibility.identifierModifier {
            listOf(
                class_2960.method_43902(
                    it.second.method_12836(),
                    it.second.method_12832().replace("weathered_", "")
                        .replace("rusty_", "")
                        .replace("exposed_", "")
                        .replace("oxidized_", "")
                ),
                class_2960.method_43902(
                    it.second.method_12836(),
                    it.second.method_12832().replace("weathered_", "")
                        .replace("rusty_", "")
                        .replace("exposed_", "")
                        .replace("oxidized_", "") + "_block"
                )
            )
        }
        /**
         * Drops the infested prefix, trying the block's own namespace and then minecraft, so
         * infested_stone_bricks yields stone_bricks in both.
         */
        val Uninfest = Compatibility.identifierModifier {
            listOf(
                class_2960.method_43902(it.second.method_12836(), it.second.method_12832().replace("infested_", "")),
                class_2960.method_43902("minecraft", it.second.method_12832().replace("infested_", ""))
            )
        }
        /**
         * Same pattern as Uninfest, but for the mossy prefix.
         */
        val Unmoss = Compatibility.identifierModifier {
            listOf(
                class_2960.method_43902(it.second.method_12836(), it.second.method_12832().replace("mossy_", "")),
                class_2960.method_43902("minecraft", it.second.method_12832().replace("mossy_", ""))
            )
        }
        /**
         * Adds the stripped prefix, so oak_log yields stripped_oak_log.
         */
        val Stripped = Compatibility.identifierModifier {
            listOf(class_2960.method_43902(it.second.method_12836(), "stripped_" + it.second.method_12832()))
        }
        /**
         * Offers both a smooth and a polished variant, so stone yields smooth_stone and
         * polished_stone.
         */
        val Smooth = Compatibility.identifierModifier {
            listOf(
                class_2960.method_43902(it.second.method_12836(), "smooth_" + it.second.method_12832()),
                class_2960.method_43902(it.second.method_12836(), "polished_" + it.second.method_12832())
            )
        }

        // Tries each conversion in turn; null when none of them yields a different block
        fun processState(state: class_2680): class_2680? {
            // Each rule is only tried while the previous result is air or equal to the input. The
            // first rule that changes the state therefore wins, in the order derust, smooth,
            // uninfest, unmoss, strip.
            var proc = Derust.apply(state)
            if (proc.method_26215() || proc == state) proc = Smooth.apply(state)
            if (proc.method_26215() || proc == state) proc = Uninfest.apply(state)
            if (proc.method_26215() || proc == state) proc = Unmoss.apply(state)
            if (proc.method_26215() || proc == state) proc = Stripped.apply(state)
            return if (proc.method_26215() || proc == state) null
            else proc
        }

        private var half = false

        /**
         * step is both the direction and the distance moved per iteration. damageModifier scales
         * damage, effect level and the secondary hit chance. from, when it is a player, spares
         * that player's allies. blocks is not read in this body.
         */
        fun sandblast(world: class_3218, pos: class_2338, facing: class_2350, step: Vector3f, blocks: Boolean, damageModifier: Float, from: class_1297? = null) {
            // The hit sound is played at the block's corner coordinates for every blast, whatever
            // the blast then hits.
            world.method_47967(
                null,
                pos.method_10263().toDouble(),
                pos.method_10264().toDouble(),
                pos.method_10260().toDouble(),
                class_3414.method_47908(class_2960.method_43902("minecraft", "block.sand.hit")),
                class_3419.field_15245,
                0.34f,
                0.3f,
                ThreadLocalRandom.current().nextLong()
            )
            var curr = Vector3f(
                pos.method_10263().toFloat(),
                pos.method_10264().toFloat(),
                pos.method_10260().toFloat()
            )
            val axis = facing.method_10166()
            // Offset to the block centre on the axes perpendicular to the blast
            val comp = when (axis) {
                class_2350.class_2351.field_11048 -> {
                    Vector3f(0f, 0.5f, 0.5f)
                }
                class_2350.class_2351.field_11052 -> {
                    Vector3f(0.5f, 0f, 0.5f)
                }
                class_2350.class_2351.field_11051 -> {
                    Vector3f(0.5f, 0.5f, 0f)
                }
            }
            curr.add(comp)
            // JOML add changes curr in place and returns it. For pos (0,0,0) facing east with step
            // (1,0,0), curr becomes (1,0.5,0.5) and start is taken from that point.
            curr = curr.add(step)
            val start = class_243(curr)
            // Removing the centring offset and rounding maps the point back to a block cell. In
            // the east example, (1,0.5,0.5) minus (0,0.5,0.5) rounds to cell (1,0,0).
            var block = class_2338(
                (curr.x - comp.x).roundToInt(),
                (curr.y - comp.y).roundToInt(),
                (curr.z - comp.z).roundToInt()
            )
            // The puff of sandy cloud is only shown when the first cell is not a full cube. Each
            // particle moves along step at a random speed of up to 0.6.
            if (!isFullCube(world, block))
                world.method_14199(
                    CloudSandy.ParticleEffectVel(
                        Desert.ModParticle.CLOUD_SANDY,
                        class_243(step.x.toDouble(), step.y.toDouble(), step.z.toDouble()).method_1021(0.6 * ThreadLocalRandom.current().nextFloat().toDouble()),
                        1
                    ),
                    pos.method_10263() + step.x + 0.5,
                    pos.method_10264() + step.y + 0.5,
                    pos.method_10260() + step.z + 0.5,
                    6,
                    0.33,
                    0.3,
                    0.33,
                    0.5
                )
            // The damage source uses the desert:sandblaster damage type and is positioned at the
            // first blast point.
            val registry = world.method_30349().method_30530(class_7924.field_42534)
            val damageSource =
                class_1282(
                    getEntry(
                        registry,
                        class_2960.method_43902("desert", "sandblaster")!!
                    ),
                    class_243(
                        curr.x().toDouble(),
                        curr.y.toDouble(),
                        curr.z.toDouble()
                    )
                )
            // A set, so an entity found by both the box search and the raycast is only added once.
            // It keeps growing across all eight steps.
            val entities = mutableSetOf<class_1309>()
            // Each iteration takes one step of length |step|, so a unit step reaches about eight
            // blocks.
            for (i in 0..<8) {
                block = class_2338(
                    (curr.x - comp.x).roundToInt(),
                    (curr.y - comp.y).roundToInt(),
                    (curr.z - comp.z).roundToInt()
                )
                // Searches a 1.4 by 0.6 by 1.4 box centred on the current point, skipping entity
                // types tagged as sandblaster-immune.
                for (thing in world.method_8390(
                    class_1309::class.java,
                    class_238.method_30048(
                        class_243(
                            curr.x().toDouble(),
                            curr.y.toDouble(),
                            curr.z.toDouble()
                        ),
                        1.4,
                        0.6,
                        1.4
                    )
                ) { e -> !e.method_5864().method_20210(Desert.Tags.SANDBLASTER_IMMUNE) }) {
                    entities.add(thing)
                }
                // Looks for item entities in the same box and with the same immunity filter.
                for (thing in world.method_18023(
                    class_1299.field_6052,
                    class_238.method_30048(
                        class_243(
                            curr.x().toDouble(),
                            curr.y.toDouble(),
                            curr.z.toDouble()
                        ),
                        1.4,
                        0.6,
                        1.4
                    )
                ) { e -> !e.method_5864().method_20210(Desert.Tags.SANDBLASTER_IMMUNE) }) {
                    // Only stacks whose item places a block are converted, using that block's
                    // default state.
                    if (thing.method_6983().method_7909() is class_1747) {
                        // Each dropped item is converted at most once
                        if (!thing.method_5752().contains("desert:checked")) {
                            // The tag is set before the conversion is attempted, so an item that
                            // cannot be converted is also never checked again.
                            thing.method_5752().add("desert:checked")
                            val proc = processState((thing.method_6983().method_7909() as class_1747).method_7711().method_9564())
                            if (proc != null) {
                                // The replacement item is the one registered under the converted
                                // block's id. It is only used when its default stack is not empty,
                                // and the stack count is kept.
                                val newItem =
                                    class_7923.field_41178.method_10223(class_7923.field_41175.method_10221(proc.method_26204())) as class_1792
                                if (!newItem.method_7854().method_7960()) {
                                    thing.method_6979(class_1799(newItem, thing.method_6983().method_7947()))
                                    world.method_14199(
                                        class_2388(class_2398.field_11217, proc),
                                        curr.x.toDouble(),
                                        curr.y.toDouble(),
                                        curr.z.toDouble(),
                                        16,
                                        0.32,
                                        0.5,
                                        0.32,
                                        0.5
                                    )
                                    world.method_47967(
                                        null,
                                        curr.x.toDouble(),
                                        curr.y.toDouble(),
                                        curr.z.toDouble(),
                                        class_3414.method_47908(class_2960.method_43902("minecraft", "block.stone.hit")),
                                        class_3419.field_15245,
                                        1.0f,
                                        1.0f,
                                        ThreadLocalRandom.current().nextLong()
                                    )
                                }
                            }
                        }
                    }
                }
                // The point advances before the block test, so particles for this cell are drawn
                // one step further along.
                curr = curr.add(step)
                if (!world.method_22347(block)) {
                    // Passable cells are those that are replaceable or have an empty collision
                    // shape, and that lack the field_17753 tag. Each non-air passable cell has an
                    // 11% chance to be broken with drops.
                    if (ThreadLocalRandom.current().nextFloat() < 0.11f && ((isAirOrReplace(
                            world,
                            block
                        )) || world.method_8320(block).method_26220(world, block).method_1110()) && !world.method_8320(
                            block
                        ).method_26164(class_3481.field_17753)
                    ) {
                        // Immune-tagged blocks and sand remains survive the break roll, and the
                        // blast goes on past them.
                        if (!world.method_8320(block)
                                .method_26164(Desert.Tags.SANDBLASTER_IMMUNE_BLOCKS) && !world.method_8320(
                                block
                            ).method_27852(Desert.ModBlocks.SAND_REMAINS.first)
                        )
                            world.method_22352(block, true)
                    } else if (class_2248.method_9501(
                            world.method_8320(block).method_26220(world, block),
                            facing.method_10153()
                        ) || class_2248.method_9501(world.method_8320(block).method_26220(world, block), facing)
                    ) {
                        // A block with a full collision face toward or away from the blast stops
                        // it. It sprays four particles of that block first.
                        val state = world.method_8320(block)
                        world.method_14199(
                            class_2388(class_2398.field_11217, state),
                            curr.x.toDouble(),
                            curr.y.toDouble(),
                            curr.z.toDouble(),
                            4,
                            0.32,
                            0.5,
                            0.32,
                            0.5
                        )
                        // Only 2% of the blocks that stop a blast get changed. Every path in this
                        // branch returns, so nothing beyond this cell is reached and the damage
                        // step of this iteration is skipped.
                        if (ThreadLocalRandom.current().nextFloat() < 0.02f) {
                            // Blocks tagged for removal are broken with drops.
                            if (state.method_26164(Desert.Tags.SANDBLASTER_REMOVE)) {
                                world.method_22352(block, true)
                                return
                            }
                            // Logs are only ever stripped, never run through the other rules. They
                            // return even when stripping finds no variant.
                            if (state.method_26164(class_3481.field_15475)) {
                                val proc = Stripped.apply(state)
                                if (!proc.method_26215()) {
                                    // The old block is removed without drops before the converted
                                    // state is set, so the change yields no items.
                                    world.method_22352(block, false)
                                    world.method_8501(block, proc)
                                }
                                return
                            }
                            // Apart from logs, only blocks carrying one of these two tags are
                            // converted.
                            if (!state.method_26164(class_3481.field_33715) && !state.method_26164(class_3481.field_33716)) {
                                return
                            }
                            val proc = processState(state)
                            if (proc != null) {
                                world.method_22352(block, false)
                                world.method_8501(block, proc)
                            }
                            return
                        }
                        return
                    }
                } else {
                    // Air cells have a 3% chance of sand remains, and only in cells whose hashCode
                    // is even.
                    if (ThreadLocalRandom.current().nextFloat() < 0.03f && 0L == block.hashCode() % 2L) SandRemains.place(
                        world,
                        block
                    )
                }
                // Temporary entity used only as the source of the entity raycast
                val dummy = Gust(Desert.Entities.GUST, world)
                // Raycasts from the first blast point to the current one, within a box spanning 4
                // blocks past the origin and the current cell. It finds living, non-spectator
                // entities not yet gathered, excluding players for whom method_7337 is true, with
                // a margin of 0.4.
                val result = class_1675.method_37226(
                    world,
                    dummy,
                    start,
                    class_243(curr),
                    class_238(pos.method_10069(-4, -4, -4).toVec3d(), block.method_10069(4, 4, 4).toVec3d()),
                    { e -> e is class_1309 && !e.method_5655() && (e !is class_1657 || !e.method_7337()) && e !in entities },
                    0.4f
                )
                if (result != null) {
                    entities.add(result.method_17782() as class_1309)
                }
                // The raycast entity is discarded each iteration, so none is left in the world.
                dummy.method_5650(class_1297.class_5529.field_26999)
                for (thing in entities) {
                    // Everything gathered so far is processed on each step. Allies of a player
                    // source are skipped.
                    if (from !is class_1657 || !UtilsDesert.isAlly(from, thing)) {
                        // Full-strength blasts give amplifier 1 for 250 ticks, while the 0.5
                        // erratic blasts give amplifier 0.
                        if (damageModifier > 0.6f) {
                            thing.method_6092(class_1293(class_1294.field_5909, 250, 1))
                        } else {
                            thing.method_6092(class_1293(class_1294.field_5909, 250, 0))
                        }
                        // Base 4, plus 1% of health, plus armour capped at 28 raised to the 0.8
                        // power and halved. With 20 health and 10 armour: 4 + 0.2 + 6.31/2 ≈ 7.36,
                        // which becomes ≈ 3.68 when scaled by 0.5.
                        var hit =
                            4 + thing.method_6032() * 0.01f + Math.pow(
                                thing.method_6096().coerceAtMost(28).toDouble(),
                                0.8
                            ) / 2f
                        // Halved when method_5999 is true, before the modifier is applied.
                        if (thing.method_5999()) hit /= 2
                        hit *= damageModifier
                        thing.method_5643(damageSource, hit.toFloat())
                        // The chance is 15% at full strength and 7.5% at 0.5; it calls method_6105
                        // with the same source and 1.6.
                        if (ThreadLocalRandom.current().nextFloat() < 0.15f * damageModifier) {
                            thing.method_6105(damageSource, 1.6f)
                        }
                    }
                }
            }
        }
    }
}
