/*
 * Implements a sand block that spreads a desert outward from itself during random ticks.
 * randomTickDepth walks the Dirs.CUBE positions around the sand, asks canDry and dryGradient
 * whether each one may change, then hands it to dryBlock, whose tag-driven rules turn it into
 * sand, dry dirt, dead logs, terracotta-like states or unstable sand, and may plant vegetation
 * through placePlant. getFill separately fills gaps with FILL-type sand or slabs, and fall/tryfall
 * drop loose sand. The ACTIVE and TYPE properties carry per-block state between calls. Sand in
 * grid columns every 16 blocks also runs generalTick, which spawns Gust entities and forwards
 * scheduled ticks.
 */
package net.elnomex.desert.block

import com.google.common.cache.Cache
import com.google.common.cache.CacheBuilder
import com.mojang.datafixers.util.Either
import it.unimi.dsi.fastutil.objects.ObjectArrayList
import java.io.File
import java.time.Duration
import java.time.temporal.ChronoUnit
import java.util.concurrent.ThreadLocalRandom
import kotlin.math.roundToLong
import kotlin.random.Random
import net.minecraft.class_1268
import net.minecraft.class_1269
import net.minecraft.class_1297
import net.minecraft.class_1299
import net.minecraft.class_1304
import net.minecraft.class_1309
import net.minecraft.class_1588
import net.minecraft.class_1642
import net.minecraft.class_1657
import net.minecraft.class_173
import net.minecraft.class_1799
import net.minecraft.class_181
import net.minecraft.class_1923
import net.minecraft.class_1936
import net.minecraft.class_1937
import net.minecraft.class_1944
import net.minecraft.class_1959
import net.minecraft.class_2246
import net.minecraft.class_2248
import net.minecraft.class_2338
import net.minecraft.class_238
import net.minecraft.class_2382
import net.minecraft.class_2388
import net.minecraft.class_2397
import net.minecraft.class_2398
import net.minecraft.class_243
import net.minecraft.class_2482
import net.minecraft.class_2487
import net.minecraft.class_2494
import net.minecraft.class_2520
import net.minecraft.class_2680
import net.minecraft.class_2689
import net.minecraft.class_2746
import net.minecraft.class_2754
import net.minecraft.class_2902
import net.minecraft.class_2960
import net.minecraft.class_3218
import net.minecraft.class_3222
import net.minecraft.class_3414
import net.minecraft.class_3419
import net.minecraft.class_3481
import net.minecraft.class_3486
import net.minecraft.class_3542
import net.minecraft.class_3612
import net.minecraft.class_3730
import net.minecraft.class_3965
import net.minecraft.class_4970
import net.minecraft.class_52
import net.minecraft.class_5425
import net.minecraft.class_5575
import net.minecraft.class_5819
import net.minecraft.class_5945
import net.minecraft.class_6908
import net.minecraft.class_7923
import net.minecraft.class_8109
import net.minecraft.class_8567
import net.elnomex.desert.Compatibility
import net.elnomex.desert.Desert
import net.elnomex.desert.canSeeSkyOrWater
import net.elnomex.desert.isAirOrReplace
import net.elnomex.desert.isAnyOf
import net.elnomex.desert.isFullCube
import net.elnomex.desert.compatibility.coldsweat.ColdSweatUtils
import net.elnomex.desert.config.ConfigLoader
import net.elnomex.desert.desert.DesertBiome
import net.elnomex.desert.entity.Gust
import net.elnomex.desert.utils.Dirs
import net.elnomex.desert.utils.Dirs.count
import net.elnomex.desert.utils.Dirs.loop

/**
 * The block passes its settings straight to class_2248. Every behaviour hangs off the ACTIVE and
 * TYPE properties added in method_9515.
 */
class DesertSand(settings: class_4970.class_2251) : class_2248(settings) {
    /**
     * Colour variants whose method_15434 returns the lowercase id given to each constant.
     */
    enum class Color(val id: String) : class_3542 {
        WHITE("white"),
        RED("red");

        override fun method_15434(): String {
            return this.id
        }
    }

    /**
     * Type lets the drying rules tell ordinary sand, gap-filling sand and collapsing sand apart.
     * FILL states lose their drops 55% of the time in method_9560. UNSTABLE states rise, spread or
     * disappear instead of drying.
     */
    enum class Type(val id: String) : class_3542 {
        NORMAL("normal"),
        FILL("fill"),
        UNSTABLE("unstable");

        /**
         * True only for UNSTABLE, so a FILL state counts as stable everywhere this is checked.
         */
        val unstable: Boolean
            get() = this == UNSTABLE

        override fun method_15434(): String {
            return this.id
        }
    }

    companion object {
        /**
         * Shared through the companion, so once method_9514 flips it to true, no block instance
         * writes the id files again for the rest of the process.
         */
        var dbg = false

        /**
         * ACTIVE feeds method_9542. It is cleared when a tick finds nothing to dry and set again
         * by neighbour updates in method_9612.
         */
        val ACTIVE: class_2746 = class_2746.method_11825("active")
        val TYPE: class_2754<Type> = class_2754.method_11850("type", Type::class.java)
        val COLOR: class_2754<Color> = class_2754.method_11850("color", Color::class.java)

        /**
         * Each key built from a world and a position keeps one cached answer for 70 seconds after
         * it is written, so a changed surface is only noticed once the entry expires.
         */
        private val treeCache: Cache<Pair<class_1936, class_1923>, Boolean> = CacheBuilder.newBuilder().expireAfterWrite(Duration.of(70, ChronoUnit.SECONDS)).build()

        /**
         * Each condition must hold together with the time gate, except that sky light above over
         * 12 and method_8311 above are alternatives. The light check reads field_9284 from
         * method_22336 at the position above, while the fluid check uses the entity's own position
         * rather than pos.
         */
        fun isHeatColdApplicable(entity: class_1657, world: class_1937, pos: class_2338): Boolean {
            // Within each day, times under 12000 skip this gate. From 12000 up, only 14001 to 22999
            // pass. For example, 13000 and 23000 both return false.
            val time = world.method_8532() % 24000L
            if (time >= 12000L) {
                if (!(14001L <= time && time < 23000L))
                    return false
            }
            return (
                        (world.method_22336().method_15562(class_1944.field_9284).method_15543(pos.method_10084()) > 12 ||
                                world.method_8311(pos.method_10084())) &&
                                !world.method_8316(entity.method_24515()).method_15767(class_3486.field_15517) &&
                                !world.method_8520(pos.method_10084()) && !world.method_8419() &&
                                !world.method_23753(pos).method_40220(class_6908.field_41752) &&
                                !world.method_23753(pos).method_40220(Desert.Tags.DESERT_FILL_ONLY) &&
                                world.method_8320(pos.method_10084()).method_26204() !is DesertPlant
                        )
        }


        /**
         * Acts on only 30% of calls, and the other 70% do nothing. The entity is written to NBT so
         * its "age" field can be read.
         */
        fun damageKill(world: class_1937, entity: class_1297) {
            if (world.field_9229.method_43057() < 0.3f) {
                val nbt = class_2487()
                entity.method_5647(nbt)
                // When "age" is exactly 1, "linked" is set to false and read back into the entity
                // through method_5651, because changing the NBT copy alone would not alter the
                // entity. The entity then gets method_32317(50) and a method_48836 hit of 1.0.
                // Every other entity takes a method_48820 hit of 1.0.
                if (nbt.method_10545("age") && nbt.method_10550("age") == 1) {
                    nbt.method_10556("linked", false)
                    entity.method_5651(nbt)
                    entity.method_32317(50)
                    entity.method_5643(class_8109(world.method_30349()).method_48836(), 1.0f)
                } else {
                    entity.method_5643(class_8109(world.method_30349()).method_48820(), 1.0f)
                }
            }
        }

        /**
         * Kotlin's % keeps the sign, but any multiple of 16 still leaves 0, so x = -32, z = 48
         * passes the grid check while x = -8 gives -8 and fails. At most one column per 16-by-16
         * cell qualifies, and only when method_8311 holds above it.
         */
        fun isGeneralTick(world: class_1936, pos: class_2338, state: class_2680, scheduled: Boolean = false): Boolean {
            return (pos.method_10263() % 16 == 0 && pos.method_10260() % 16 == 0 && world.method_8311(pos.method_10084()))
        }

        /**
         * Called from two places. method_9588 passes sched = true with a heightmap position near a
         * grid column, and randomTickDepth passes sched = false after finding nothing to dry. The
         * unscheduled path spawns creatures, while the scheduled path replays method_26199 on the
         * target and the state beneath it.
         */
        fun generalTick(world: class_3218, state: class_2680, orig: class_2338, pos: class_2338, sched: Boolean = false) {
            if (!sched) {
                // Counts Gust entities in the box method_30048 builds around the centre of pos
                // with 13.0 on each axis. The lambda accepts every match.
                fun count_desert_entities(world: class_3218, pos: class_2338): Int {
                    val predic: class_5575<class_1297, Gust> = class_5575.method_31795(Gust::class.java)
                    return world.method_18023(predic, class_238.method_30048(class_243.method_24953(pos), 13.0, 13.0, 13.0)) { _: Gust ->
                        true
                    }.size
                }
                // More than three Gusts nearby ends the whole call, capping local Gust density at
                // four or fewer before any spawn.
                if (count_desert_entities(world, pos) > 3) return
                // The Gust chance rises from 0.3 to 0.5 when method_8546 holds. Only when that
                // roll fails is the rarer 0.016 roll for the optional GUSTER made.
                if (world.field_9229.method_43057() < if (world.method_8546()) 0.5 else 0.3) {
                    Desert.Entities.GUST.method_47821(world, pos.method_10084(), class_3730.field_16459)
                } else if (ConfigLoader.gusterSpawnOnStorms() && world.method_8546() && Compatibility.GUSTER != null &&
                    world.field_9229.method_43057() < 0.016f) {
                    fun count_hostile_entities(world: class_3218, pos: class_2338): Int {
                        val predic: class_5575<class_1297, class_1588> =
                            class_5575.method_31795(class_1588::class.java)
                        return world.method_18023(predic, class_238.method_30048(class_243.method_24953(pos), 13.0, 13.0, 13.0)) { _: class_1588 ->
                            true
                        }.size
                    }
                    // Any class_1588 in the same box blocks the GUSTER spawn outright, so the
                    // spawn happens only in an area with none of them.
                    if (count_hostile_entities(world, pos) > 0) return
                    Compatibility.GUSTER!!.method_47821(world, pos.method_10084(), class_3730.field_16459)
                }
            }
            // The forwarding skips targets that are themselves grid columns, so a scheduled tick
            // cannot reach another column's general tick this way.
            if (sched && !isGeneralTick(world, pos, state, false)) {
                val below = world.method_8320(pos.method_10074())
                if (below.method_26229())
                    below.method_26199(world, pos.method_10074(), world.field_9229)
                val here = world.method_8320(pos)
                if (here.method_26229())
                    here.method_26199(world, pos, world.field_9229)
            }
        }

        /**
         * The cache is keyed by the world paired with the class_1923 built from pos, so every
         * position mapping to the same pair shares one answer until it expires. Six columns are
         * probed: the class_1923's method_8323 and method_33943(0), plus four diagonal offsets of
         * 16 from method_8323, which reach into neighbouring cells.
         */
        fun isThereATreeInThisChunkWithUsRightNow(world: class_1936, pos: class_2338): Boolean {
            val ps = class_1923(pos)
            return treeCache.get(world to ps) {
                // Matches a field_15503-tagged state at the top of the field_13202 heightmap (one
                // below the position it gives), unless that state has field_11200 set to true.
                fun cond(worldAccess: class_1936, pos: class_2338): Boolean {
                    val state = worldAccess.method_8320(worldAccess.method_8598(class_2902.class_2903.field_13202, pos).method_10074())
                    return state.method_26164(class_3481.field_15503) &&
                            !(state.method_28498(class_2397.field_11200) && state.method_11654(class_2397.field_11200))
                }
                // any stops at the first column that matches, so later columns are not read once a
                // tree is found.
                return@get listOf(
                    ps.method_8323(),
                    ps.method_33943(0),
                    ps.method_8323().method_10069(16, 0, 16),
                    ps.method_8323().method_10069(16, 0, -16),
                    ps.method_8323().method_10069(-16, 0, 16),
                    ps.method_8323().method_10069(-16, 0, -16)
                ).any { cond(world, it) }
            }
        }

        /**
         * Returns where sand at pos would land, or null when it cannot fall. It scans down through
         * isAirOrReplace positions and gives up below method_31607. For example, with sand at 70,
         * air at 69 and 68, and stone at 67, the scan stops at 67, steps back up to 68, and
         * returns 68 because the stone is a full cube.
         */
        fun fall(world: class_1936, pos: class_2338): class_2338? {
            if (!world.isAirOrReplace(pos.method_10074()) &&
                !world.method_8320(pos.method_10074()).method_27852(Desert.ModBlocks.SAND_SLAB.first)) return null
            // Falling is allowed either into an open position or onto a SAND_SLAB directly below.
            // Anything else returned null just above.
            var s = pos.method_10074()
            while (world.isAirOrReplace(s)) {
                if (world.method_31607() > s.method_10264()) return null
                s = s.method_10074()
            }
            s = s.method_10084()
            // Landing on a SAND_SLAB moves the target onto the slab's own position, so the sand
            // replaces the slab. A full cube is then required under that position.
            if (world.method_8320(s.method_10074()).method_27852(Desert.ModBlocks.SAND_SLAB.first)) s = s.method_10074()
            return if (world.isFullCube(s.method_10074())) s else null
        }

        /**
         * Decides whether the position pos, currently holding block, may be changed by the sand
         * state. DESERT_RESIST states and field_15909 fluid with method_15761 under 8 are refused
         * first. A stable sand with an empty position over a full cube and a field_15466 state in
         * the Dirs.HEIGHT ring is accepted before any biome check.
         */
        fun canDry(world: class_1936, pos: class_2338, state: class_2680, block: class_2680): Boolean {
            if (block.method_26164(Desert.Tags.DESERT_RESIST)) return false
            val fluid = world.method_8316(pos)
            if (fluid.method_39360(class_3612.field_15909) && fluid.method_15761() < 8) return false
            if (!state.method_11654(TYPE).unstable && world.method_22347(pos) &&
                world.isFullCube(pos.method_10074()) &&
                Dirs.HEIGHT.loop(pos).anyMatch { world.method_8320(it.first).method_26164(class_3481.field_15466) }
            ) return true
            val biome = world.method_23753(pos)
            // method_33599 on the biome's comp_349 at pos vetoes drying before any tag rule is
            // consulted.
            if (biome.comp_349().method_33599(pos)) return false
            // Because && binds tighter than ||, the middle test reads as (tree config off and no
            // DESERT_BLACKLIST_LEAVES tag) or (the state under the field_13197 heightmap top is
            // not field_15503-tagged). So with the config on, leaves on the surface stop drying
            // even outside leaf-blacklisted biomes.
            if (!biome.method_40220(Desert.Tags.DESERT_BLACKLIST) &&
                (!ConfigLoader.treesBlockDesertRegardlessOfBiome() &&
                        !biome.method_40220(Desert.Tags.DESERT_BLACKLIST_LEAVES) ||
                        !world.method_8320(
                            world.method_8598(class_2902.class_2903.field_13197, pos).method_10074()
                        ).method_26164(class_3481.field_15503)) &&
                !world.method_8320(pos).method_27852(Desert.ModBlocks.JUJUBIER_LOG.first)
            ) {
                // A DESERT_FILL_ONLY biome that also has field_36509 never dries. A fill-only
                // biome without it dries only DRYABLE_EXTENDED states that are not already
                // DESERT_SAND.
                if (biome.method_40220(Desert.Tags.DESERT_FILL_ONLY) && biome.method_40220(class_6908.field_36509))
                    return false
                if (biome.method_40220(Desert.Tags.DESERT_FILL_ONLY))
                    return block.method_26164(Desert.Tags.DRYABLE_EXTENDED) &&
                            !block.method_27852(Desert.ModBlocks.DESERT_SAND.first)
                // Re-reads the world state rather than trusting block. The rest of the list covers
                // everything dryBlock has a conversion for, including a SAND_SLAB whose
                // field_11502 is true.
                val current = world.method_8320(pos)
                return current.method_26164(Desert.Tags.DRYABLE) ||
                        current.method_26164(Desert.Tags.TO_DEAD_LOG) ||
                        current.method_26164(Desert.Tags.TO_SANDSTONE) ||
                        current.method_26164(Desert.Tags.DESERT_REMOVE) ||
                        current.method_26164(class_3481.field_15475) ||
                        current.method_27852(class_2246.field_10460) ||
                        (!world.method_23753(pos).method_40220(Desert.Tags.DESERT_FILL_ONLY) &&
                                current.method_27852(Desert.ModBlocks.SAND_SLAB.first) &&
                                current.method_11654(class_2482.field_11502))
            }
            return false
        }

        /**
         * Yields a FILL state of this sand, a slab from SandSlab.place, or null when the empty
         * position pos should stay empty. Only stable sand fills, and only when pos is air/replace
         * or REPLACE_BLOCKS-tagged and the state below scores as a full block. origin is the
         * ticking sand, and its position seeds the random penalty.
         */
        fun getFill(
            origin: class_2338,
            state: class_2680,
            pos: class_2338,
            world: class_1936,
        ): class_2680? {
            // Scores how much a neighbour supports sand. A method_26234 state that is neither
            // unstable sand of this block nor NO_SAND_ACC scores 1.0, or 0.5 when
            // WEATHERED_SANDSTONE sits at any Dirs.HEIGHT_SQUARE offset put through
            // method_35862(3). A SAND_SLAB scores 0.22, and anything else scores 0.
            fun getFullBlock(block: class_2680, pos: class_2338, world: class_1936): Float {
                return if (block.method_26234(world, pos) &&
                    (!block.method_27852(state.method_26204()) || !block.method_11654(TYPE).unstable) &&
                    !block.method_26164(Desert.Tags.NO_SAND_ACC)
                ) {
                    if (Dirs.HEIGHT_SQUARE.map { pos.method_10081(it.method_35862(3)) }.any {
                            world.method_8320(it).method_27852(Desert.ModBlocks.WEATHERED_SANDSTONE.first)
                        }) 0.5f else 1.0f
                } else {
                    if (block.method_27852(Desert.ModBlocks.SAND_SLAB.first)) 0.22f else 0.0f
                }
            }

            if (!state.method_11654(TYPE).unstable &&
                (world.isAirOrReplace(pos) || world.method_8320(pos).method_26164(Desert.Tags.REPLACE_BLOCKS))
            ) {
                val below = world.method_8320(pos.method_10074())
                // Requires 1.0 below, because 0.5 and 0.22 both fall short of 0.96, so sand near
                // weathered sandstone or on a slab is never filled over.
                if (getFullBlock(below, pos.method_10074(), world) >= 0.96f
                ) {
                    // The ring around pos counts in full, and the ring one higher counts at half
                    // weight, rounded. For example, a lower sum of 5.0 and an upper sum of 3.0
                    // give 5.0 + round(1.5) = 7.0, because roundToLong sends ties upward.
                    var center = Dirs.HEIGHT_SQUARE.loop(pos).map {
                        getFullBlock(world.method_8320(it.first), it.first, world)
                    }.toList().sum()
                    center += (Dirs.HEIGHT_SQUARE.loop(pos.method_10084()).map {
                        getFullBlock(world.method_8320(it.first), it.first, world)
                    }.toList().sum() / 2.0f).roundToLong().toFloat()
                    if (world.method_8320(origin.method_10084()).method_27852(Desert.ModBlocks.SAND_SLAB.first)) center += 1.6f
                    // Seeded by origin's method_10063, so the 0.3 roll always comes out the same
                    // for the same origin.
                    val rand = Random(origin.method_10063())
                    if (rand.nextFloat() < 0.3f) {
                        center -= 0.95f
                    }
                    if (!world.method_8311(pos.method_10086(2))) center -= 1f
                    if (world.method_22351(pos)) center -= 0.9f
                    // Continuing the example: 7.0 minus 0.95 from the roll and 1 for no
                    // method_8311 two above gives 5.05, which still reaches 5 and fills. An extra
                    // 0.9 for method_22351 at pos would drop it to 4.15, leaving only the slab
                    // branch.
                    if (center >= 5) {
                        return state.method_11657(TYPE, Type.FILL)
                    } else if (
                        world.isAirOrReplace(pos) &&
                        world.method_8320(pos.method_10074()).method_26234(world, pos.method_10074()) &&
                        !(world.method_8316(pos).method_39360(class_3612.field_15910) &&
                                world.method_8320(pos.method_10074()).method_27852(class_2246.field_10460)) &&
                        Dirs.HEIGHT.loop(pos).anyMatch {
                            world.method_8320(it.first).method_26164(class_3481.field_15466)
                        }
                    ) {
                        // The slab branch needs an empty position with method_26234 below, not
                        // water over field_10460, and a field_15466 state in the Dirs.HEIGHT ring.
                        return SandSlab.place(world.method_8409(), world, pos)
                    }
                }
            }
            return null
        }

        /**
         * Looks for DESERT_BLACKLIST_GRADIENT at pos and at the four positions 9 away through
         * method_10088, method_10089, method_10076 and method_10077. null means no such biome is
         * near. Otherwise the result is a fixed coin per seed and position, true about 30% of the
         * time, so a border thins out the same way on every call.
         */
        fun dryGradient(block: class_2680, pos: class_2338, world: class_1936, seed: Long): Boolean? {
            return if (world.method_23753(pos).method_40220(Desert.Tags.DESERT_BLACKLIST_GRADIENT) ||
                world.method_23753(pos.method_10088(9)).method_40220(Desert.Tags.DESERT_BLACKLIST_GRADIENT) ||
                world.method_23753(pos.method_10089(9)).method_40220(Desert.Tags.DESERT_BLACKLIST_GRADIENT) ||
                world.method_23753(pos.method_10076(9)).method_40220(Desert.Tags.DESERT_BLACKLIST_GRADIENT) ||
                world.method_23753(pos.method_10077(9)).method_40220(Desert.Tags.DESERT_BLACKLIST_GRADIENT)
            ) {
                Random(seed + pos.method_10063()).nextFloat() < 0.3f
            } else null
        }

        /**
         * Plants above pos_, which is one below pos, so callers pass the position above the ground
         * block. Lush biomes not vetoed by method_33599, and positions near a gradient border, get
         * 0.0061 times the modifier and config factor. Others get 0.0033, for example 0.0033 ×
         * 0.94 × 1.0 = 0.0031 per call.
         */
        fun placePlant(origin: class_2338, state: class_2680, pos: class_2338, world: class_1936, modifier: Float = 0.94f) {
            val pos_ = pos.method_10074()
            val clim = world.method_23753(pos_)
            var chance: Float = if (!clim.comp_349().method_33599(pos_) && clim.method_40220(Desert.Tags.DESERT_LUSH)
            ) 0.0061f * modifier * ConfigLoader.plantSpawnModifier() else if (dryGradient(
                    state, pos_, world, 0
                ) == null
            ) 0.0033f * modifier * ConfigLoader.plantSpawnModifier() else 0.0061f * modifier * ConfigLoader.plantSpawnModifier()
            // MORE_PLANTS anywhere in the Dirs.HEIGHT_SQUARE ring above doubles the chance. The
            // pollution check below then divides it by 1.87 when the state at method_33096(191) is
            // either compat block.
            if (Dirs.HEIGHT_SQUARE.count(pos_.method_10084(), world, Either.left(Desert.Tags.MORE_PLANTS)) > 0)
                chance *= 2.0f
            if (ConfigLoader.pollutionCompat() && Compatibility.POLLUTION_SULFUR != null && Compatibility.POLLUTION_CARBON != null &&
                world.method_8320(pos_.method_33096(191)).isAnyOf(
                    Either.left(Compatibility.POLLUTION_SULFUR!!.method_26204()),
                    Either.left(Compatibility.POLLUTION_CARBON!!.method_26204())
                )
            ) chance /= 1.87f
            // Each method_8409 call draws a fresh number, so the branch choices below are separate
            // rolls rather than one split of a single value. The plant also needs method_22347
            // above and field_9284 light over 2 two above.
            if (world.method_8409().method_43057() < chance &&
                world.method_22347(pos_.method_10084()) && world.method_8314(class_1944.field_9284, pos_.method_10086(2)) > 2
            ) {
                // Only 1.6% of successful rolls grow a tree, and only with empty space two above.
                if (world.method_8409().method_43057() < 0.016f && world.method_22347(pos_.method_10086(2))) {
                    JujubierLog.placeTree(
                        world,
                        pos_.method_10084(),
                        Desert.ModBlocks.JUJUBIER_LOG.first,
                        Desert.ModBlocks.JUJUBIER_LEAVES.first
                    )
                } else if (world.method_8409().method_43048(2) != 0 && (world.method_23753(pos_).comp_349()
                        .method_48163() || world.method_8409().method_43048(2) != 0)
                ) {
                    world.method_8652(
                        pos_.method_10084(),
                        when (world.method_8409().method_43048(7)) {
                            1 -> Desert.ModBlocks.DESERT_GRASS.first.method_9564()
                            2 -> if (clim.method_40220(Desert.Tags.DESERT_GRASSLAND)) Desert.ModBlocks.DESERT_GRASS_DENSE.first.method_9564() else Desert.ModBlocks.SMALL_CACTI.first.method_9564()
                            3 -> Desert.ModBlocks.GUERTOUFA.first.method_9564()
                            4 -> Desert.ModBlocks.LARGE_DESERT_GRASS.first.method_9564()
                            5 -> if (clim.method_40220(Desert.Tags.DESERT_GRASSLAND)) Desert.ModBlocks.DESERT_GRASS.first.method_9564() else Desert.ModBlocks.FISHHOOK_CACTUS.first.method_9564()
                            6 -> if (world.method_8409().method_43057() > 0.7f && clim.method_40220(Desert.Tags.DESERT_LUSH)) Desert.ModBlocks.CREOSOTE.first.method_9564() else Desert.ModBlocks.DESERT_GRASS.first.method_9564()
                            else -> class_2246.field_10124.method_9564()
                        },
                        class_2248.field_31036
                    )
                } else if (world.method_8409().method_43048(2) == 0) {
                    // The cactus placement is delegated with the DESERT_SAND block instance, not
                    // necessarily this one.
                    Compatibility.placeCactus(Desert.ModBlocks.DESERT_SAND.first as DesertSand, state, pos_, world)
                } else {
                    // The last branch uses kotlin.random.Random rather than the world's random for
                    // its 0.6 CREOSOTE roll in grassland. Otherwise it places field_10428.
                    world.method_8652(
                        pos_.method_10084(),
                        if (world.method_8409().method_43048(1) == 0) if (clim.method_40220(Desert.Tags.DESERT_GRASSLAND) && Random.nextFloat() < 0.6) Desert.ModBlocks.CREOSOTE.first.method_9564() else class_2246.field_10428.method_9564() else class_2246.field_10124.method_9564(),
                        class_2248.field_31036
                    )
                }
            }
        }

        /**
         * Applies one conversion to the position pos for the sand state block ticking at origin,
         * taking the first rule that matches. The guards come first, and their order decides
         * precedence, so a state in several tags only gets the first tag's result. The return
         * value is not read by randomTickDepth. The depth argument bounds the recursion that the
         * DRYABLE branch starts through randomTickDepth.
         */
        fun dryBlock(origin: class_2338, block: class_2680, world: class_1936, pos: class_2338, depth: Int = 0): Boolean {
            val state = world.method_8320(pos)
            if (state.method_26164(Desert.Tags.DESERT_RESIST)) return false
            // A world that is not a class_1937 counts as daytime, so the field_10477 night guard
            // never blocks there.
            val day = if (world is class_1937) world.method_8530() else true
            // With infection disabled, only sand-tagged states are dried.
            if (!state.method_26164(class_3481.field_15466) && ConfigLoader.disableInfection()) return false
            if (world.method_8316(pos).method_39360(class_3612.field_15909)) return false
            if (world.method_8316(pos).method_39360(class_3612.field_15910) &&
                world.method_23753(pos).method_40220(Desert.Tags.DESERT_FILL_ONLY)) return false
            // field_10477 only dries when method_8530 holds.
            if (state.method_27852(class_2246.field_10477) && !day) {
                return false
            }
            // The biome change runs before any conversion, so it happens even when a later guard
            // returns false without touching the block.
            if (world is class_3218 && ConfigLoader.changeBiome()) {
                DesertBiome.tryAddBiome(world, pos)
            }
            // Water over a method_26234 state turns into unstable sand only when both the ring
            // above pos and the ring six above hold more than one block of this sand, and
            // method_22351 holds six above.
            if (world.method_8316(pos).method_39360(class_3612.field_15910) &&
                world.method_8320(pos.method_10074()).method_26234(world, pos.method_10074())) {
                if (Dirs.HEIGHT.loop(pos.method_10084()).filter { world.method_8320(it.first).method_27852(block.method_26204()) }.count() > 1L &&
                    world.method_22351(pos.method_10086(6))) {
                    if (Dirs.HEIGHT.loop(pos.method_10086(6)).filter { world.method_8320(it.first).method_27852(block.method_26204()) }.count() > 1L) {
                        world.method_8652(pos, block.method_11657(TYPE, Type.UNSTABLE), class_2248.field_31036)
                        return true
                    }
                }
            }
            // Unstable sand spreads sideways around origin, not pos. For each direction, n must
            // satisfy method_22351 at its own height and two above, while the opposite position nd
            // is not method_26234 and is empty, sky-or-water-visible two up. Either side needs a
            // full cube beneath. The first direction that fits wins and ends the call.
            if (block.method_11654(TYPE).unstable) {
                for (dir in Dirs.DIRS) {
                    val n = origin.method_10093(dir)
                    val nd = origin.method_10093(dir.method_10153())
                    if (world.isFullCube(nd.method_10074()) || world.isFullCube(n.method_10074())) {
                        if (world.method_22351(n) && !world.method_8320(nd).method_26234(world, nd) &&
                            world.method_22351(n.method_10086(2)) && world.method_22347(nd.method_10086(2)) &&
                            world.canSeeSkyOrWater(nd.method_10086(2))) {
                            world.method_8652(n, block.method_26204().method_9564().method_11657(TYPE, Type.UNSTABLE), class_2248.field_31036)
                            return true
                        }
                    }
                }
            }
            // Water over field_10460 in the Dirs.HEIGHT ring where getFill would leave the
            // position empty blocks this whole drying step.
            if (Dirs.HEIGHT.loop(pos).anyMatch {
                    world.method_8316(it.first).method_39360(class_3612.field_15910) &&
                            world.method_8320(it.first.method_10074()).method_27852(class_2246.field_10460) &&
                            getFill(origin, block, it.first, world) == null
                }) return false
            // With method_22351 below and this sand above, more than one block of this sand in the
            // ring turns pos into unstable sand rather than drying it.
            if (world.method_22351(pos.method_10074()) && world.method_8320(pos.method_10084()).method_27852(block.method_26204())) {
                if (Dirs.HEIGHT.loop(pos).filter { world.method_8320(it.first).method_27852(block.method_26204()) }.count() > 1L) {
                    world.method_8652(pos, block.method_26204().method_9564().method_11657(TYPE, Type.UNSTABLE), class_2248.field_31036)
                    return true
                }
            }
            // field_10382 stacked on field_10382 with fewer than three full cubes around is kept,
            // unless field_15909 fluid sits below.
            if (Dirs.HEIGHT.loop(pos).filter { world.isFullCube(it.first) }.count() < 3L &&
                state.method_27852(class_2246.field_10382) &&
                world.method_8320(pos.method_10074()).method_27852(class_2246.field_10382) &&
                !world.method_8316(pos.method_10074()).method_39360(class_3612.field_15909)) return false
            // Water positions dry only where the sky or water is visible two above, or where
            // DESERT_SAND sits above origin.
            if (world.method_8316(pos).method_39360(class_3612.field_15910)) {
                if (!world.canSeeSkyOrWater(pos.method_10086(2)) &&
                    !world.method_8320(origin.method_10084()).method_27852(Desert.ModBlocks.DESERT_SAND.first)) return false
            }
            // Water over field_10460 whose own support is field_10460 or field_36265, and
            // field_10460 under water on such support, are both left alone.
            if (world.method_8316(pos).method_39360(class_3612.field_15910) &&
                world.method_8320(pos.method_10074()).method_27852(class_2246.field_10460) &&
                (world.method_8320(pos.method_10087(2)).method_27852(class_2246.field_10460) ||
                        world.method_8320(pos.method_10087(2)).method_26164(class_3481.field_36265)))
                return false
            if (world.method_8316(pos.method_10084()).method_39360(class_3612.field_15910) &&
                state.method_27852(class_2246.field_10460) &&
                (world.method_8320(pos.method_10074()).method_27852(class_2246.field_10460) ||
                        world.method_8320(pos.method_10074()).method_26164(class_3481.field_36265)))
                return false
            // The four tag conversions run in this order. A state tagged both TO_TERRACOTTA and
            // TO_CLAY becomes field_10415 here, and a field_10460 made by TO_CLAY becomes
            // field_10415 on a later call.
            if (state.method_26164(Desert.Tags.TO_TERRACOTTA)) {
                world.method_8652(pos, class_2246.field_10415.method_9564(), class_2248.field_31036)
                return true
            }
            if (state.method_26164(Desert.Tags.TO_COBBLESTONE)) {
                world.method_8652(pos, class_2246.field_10445.method_9564(), class_2248.field_31036)
                return true
            }
            if (state.method_26164(Desert.Tags.TO_CLAY)) {
                world.method_8652(pos, class_2246.field_10460.method_9564(), class_2248.field_31036)
                return true
            }
            if (state.method_26164(Desert.Tags.TO_SANDSTONE)) {
                world.method_8652(pos, class_2246.field_9979.method_9564(), class_2248.field_31036)
                return true
            }
            // Dead logs only form when pos is exactly one above origin, so the sand converts the
            // base it touches from beneath. BRANCHES states are collected upward until the run
            // breaks and all become DEAD_LOG. field_15475-tagged states convert only if
            // DeadLog.isTree agrees. true is returned even when nothing changed.
            if (state.method_26164(Desert.Tags.TO_DEAD_LOG) && (origin.method_10264() - pos.method_10264() == -1)) {
                if (state.method_26164(Desert.Tags.BRANCHES)) {
                    val poses = mutableSetOf<class_2338>()
                    var lpos = pos
                    while (world.method_8320(lpos).method_26164(Desert.Tags.BRANCHES)) {
                        poses += lpos
                        lpos = lpos.method_10084()
                    }
                    for (pos_ in poses)
                        world.method_8652(pos_, Desert.ModBlocks.DEAD_LOG.first.method_9564(), class_2248.field_31036)
                } else if (!state.method_26164(class_3481.field_15475) || DeadLog.isTree(pos, world)) {
                    world.method_8652(pos, Desert.ModBlocks.DEAD_LOG.first.method_9564(), class_2248.field_31036)
                }

                return true
            }
            // Dry dirt with DIST 0 becomes this sand and gets a plant. Every other field_29822
            // state, including dry dirt with another DIST, is reset to the default DRY_DIRT and
            // ticked at once through method_26199 on a class_3218. A field_10479 above is cleared
            // in both cases.
            if (state.method_26164(class_3481.field_29822) && !state.method_27852(class_2246.field_10253)) {
                if (world.method_8320(pos).method_27852(Desert.ModBlocks.DRY_DIRT.first)) {
                    val dist = world.method_8320(pos).method_11654(DryDirt.DIST)
                    if (dist == 0) {
                        if (world.method_8320(pos.method_10084()).method_27852(class_2246.field_10479)) {
                            world.method_8652(pos.method_10084(), class_2246.field_10124.method_9564(), class_2248.field_31036)
                        }
                        world.method_8652(pos, block.method_26204().method_9564(), class_2248.field_31036)
                        placePlant(origin, state, pos.method_10084(), world)
                        return true
                    }
                }
                world.method_8652(pos, Desert.ModBlocks.DRY_DIRT.first.method_9564(), class_2248.field_31036)
                if (world is class_3218) Desert.ModBlocks.DRY_DIRT.first.method_9564().method_26199(world, pos, world.field_9229)
                if (world.method_8320(pos.method_10084()).method_27852(class_2246.field_10479)) {
                    world.method_8652(pos.method_10084(), class_2246.field_10124.method_9564(), class_2248.field_31036)
                }
                return false
            }
            if (state.method_27852(class_2246.field_37576)) {
                world.method_8652(pos, class_2246.field_37556.method_9564(), class_2248.field_31036)
                return true
            }
            if (state.method_27852(class_2246.field_10460)) {
                world.method_8652(pos, class_2246.field_10415.method_9564(), class_2248.field_31036)
                return true
            }
            // Removed states become field_10382 where method_22351 holds, and field_10124
            // otherwise.
            if (state.method_26164(Desert.Tags.DESERT_REMOVE)) {
                if (world.method_22351(pos)) world.method_8652(pos, class_2246.field_10382.method_9564(), class_2248.field_31036)
                else world.method_8652(pos, class_2246.field_10124.method_9564(), class_2248.field_31036)
                return false
            }
            // A SAND_SLAB with field_11502 set collapses into unstable sand.
            if (state.method_27852(Desert.ModBlocks.SAND_SLAB.first) && state.method_11654(class_2482.field_11502)) {
                world.method_8652(pos, block.method_26204().method_9564().method_11657(TYPE, Type.UNSTABLE), class_2248.field_31036)
                return false
            }
            // DRYABLE_UNSTABLE states become unstable sand. Other DRYABLE states become plain
            // sand, and with speed over 1 they may tick again right away. For example, speed 1.5
            // gives a 0.5 chance per level, and depth < 6 stops the chain after six extra ticks.
            if (state.method_26164(Desert.Tags.DRYABLE)) {
                if (state.method_26164(Desert.Tags.DRYABLE_UNSTABLE)) {
                    world.method_8652(pos, block.method_26204().method_9564().method_11657(TYPE, Type.UNSTABLE), class_2248.field_31036)
                    return true
                }
                world.method_8652(pos, block.method_26204().method_9564(), class_2248.field_31036)
                if (world is class_3218 && depth < 6 && ConfigLoader.speed() > 1.0f && Random.nextFloat() < ConfigLoader.speed() - 1.0f) {
                    (block.method_26204() as DesertSand).randomTickDepth(block.method_26204().method_9564(), world, pos, world.field_9229, depth + 1)
                }
                // The position above pos is passed, so placePlant's pos_ is pos itself and any
                // plant grows on the new sand.
                placePlant(origin, state, pos.method_10084(), world)
            }
            return false
        }
    }

    /**
     * New sand starts ACTIVE with TYPE NORMAL, so it takes part in random ticks from the start.
     */
    init {
        this.method_9590(this.method_9564().method_11657(ACTIVE, true).method_11657(TYPE, Type.NORMAL))
    }

    override fun method_9560(state: class_2680, builder: class_8567.class_8568): List<class_1799> {
        // Uses ThreadLocalRandom, not the world random, for the 55% chance that FILL sand drops
        // nothing.
        if (state.method_11654(TYPE) == Type.FILL && ThreadLocalRandom.current().nextFloat() < 0.55f) return mutableListOf()
        return super.method_9560(state, builder)
    }

    /**
     * A class_1657 gets heat effects when the config allows. Otherwise the else-if chain handles
     * KILL-tagged entity types, converts field_6051 class_1642 into field_6071, and may equip
     * field_6071 ones on inactive sand. The LOOT block after the chain runs independently for any
     * matching class_1309.
     */
    override fun method_9591(world: class_1937, pos: class_2338, state: class_2680, entity: class_1297) {
        if (entity is class_1657 && ConfigLoader.desertHeatAndSink()) {
            if (isHeatColdApplicable(entity, world, pos)) {
                // Even where heat applies, damage needs method_8530, method_8311 above, a 0.016
                // roll and no method_5655. An empty field_6166 slot means a 1.0 hit. A filled slot
                // on a class_3222 in a class_5425 world instead has a 0.3 chance of method_7956(1)
                // on that item.
                if (world.method_8530() && world.method_8311(pos.method_10084()) &&
                    world.field_9229.method_43057() < 0.016f && !entity.method_5655()) {
                    if (entity.method_6118(class_1304.field_6166).method_7960()) {
                        entity.method_5643(class_8109(world.method_30349()).method_48820(), 1.0f)
                    } else if (world is class_5425 && entity is class_3222 && world.field_9229.method_43057() < 0.3) {
                        entity.method_6118(class_1304.field_6166).method_7956(1, entity) {}
                    }
                }
                // field_6012 % 2 == 0 limits the ColdSweat call to every other value of the
                // counter while the entity stands here.
                if (entity.field_6012 % 2 == 0) {
                    ColdSweatUtils.ApplyToPlayer.tryCall(entity)
                }
            }
        } else if (entity.method_5864().method_20210(Desert.Tags.KILL)) {
            damageKill(world, entity)
        } else if (entity is class_1642 && entity.method_5864() == class_1299.field_6051) {
            // The true argument is passed through to method_29243 unchanged.
            entity.method_29243(class_1299.field_6071, true)
        } else if (entity is class_1642 && entity.method_5864() == class_1299.field_6071 &&
            !entity.method_5752().contains("desert:bonus") && !state.method_11654(ACTIVE)) {
            // The tag is added before any roll, so each such entity is judged only once, whether
            // or not it gets equipment.
            entity.method_5752().add("desert:bonus")
            var count = 0
            // Probes, for each Dirs.DIRS entry, the state under the field_13197 heightmap 32
            // blocks away. Each inactive DESERT_SAND or any SAND_SLAB counts. Exactly four matches
            // are needed for the bonus.
            for (e in Dirs.DIRS) {
                val s = world.method_8320(
                    world.method_8598(
                        class_2902.class_2903.field_13197,
                        pos.method_10079(e, 32)
                    ).method_10074()
                )
                if ((s.method_27852(Desert.ModBlocks.DESERT_SAND.first) && !s.method_11654(ACTIVE)) ||
                    s.method_27852(Desert.ModBlocks.SAND_SLAB.first)) count++
            }
            if (count == 4 && world is class_3218 && ThreadLocalRandom.current().nextFloat() < ConfigLoader.addEquipmentProb()) {
                // An entity that already carries "desert:loot" from the block below is skipped
                // here.
                if (!entity.method_5752().contains("desert:loot")) {
                    val loot: class_52 =
                        world.method_8503().method_3857().getLootTable(class_2960("desert", "misc/bonus"))
                    val ctx = class_8567.class_8568(world)
                        .method_51877(class_181.field_1226, entity)
                        .method_51874(class_181.field_24424, entity.method_19538())
                        .method_51875(class_173.field_1179)
                    val loots: ObjectArrayList<class_1799> = loot.method_51878(ctx)
                    // Each rolled item goes into the first empty slot, searching class_1304
                    // entries in reverse, whose method_32326 result for that item matches the
                    // slot. Items without such a slot are dropped silently.
                    if (loots.isNotEmpty()) for (l in loots) for (s in class_1304.entries.reversed()) if (entity.method_6118(
                            s
                        ).method_7960() && class_1309.method_32326(l) == s
                    ) {
                        entity.method_5673(
                            s, l
                        )
                        break
                    }
                }
            }
        }
        if (world is class_3218 && entity is class_1309 && entity.method_5864().method_20210(Desert.Tags.LOOT) &&
            !entity.method_5752().contains("desert:loot")) {
            // The tag is set before the probability roll, so a failed roll is final for that
            // entity.
            entity.method_5752().add("desert:loot")

            if (entity.method_6051().method_43057() < ConfigLoader.addLootProbability())
                // Only the field_6171 slot is tried, and only when it is empty.
                for (s in listOf(class_1304.field_6171)) if (entity.method_6118(s).method_7960()) {

                    val loot: class_52 =
                        world.method_8503().method_3857().getLootTable(class_2960("desert", "misc/loot"))
                    val ctx = class_8567.class_8568(world)
                        .method_51877(class_181.field_1226, entity)
                        .method_51874(class_181.field_24424, entity.method_19538())
                        .method_51875(class_173.field_1179)
                    val loots: ObjectArrayList<class_1799> = loot.method_51878(ctx)
                    if (loots.isNotEmpty()) {
                        entity.method_5673(
                            s, loots.random()
                        )
                        // HandDropChances is changed through an NBT round trip. Index 1 of the
                        // list, read as class_2520.field_33255 elements, is set to 0.7 and written
                        // back by method_5651. Without the read-back the change would not reach
                        // the entity.
                        val nbt = class_2487()
                        entity.method_5647(nbt)
                        if (nbt.method_10545("HandDropChances")) {
                            val lst = nbt.method_10554("HandDropChances", class_2520.field_33255.toInt())
                            if (lst != null) {
                                lst.method_10606(1, class_2494.method_23244(0.7f))
                                nbt.method_10566("HandDropChances", lst)
                            }
                        }
                        entity.method_5651(nbt)
                    }
                }
        }
    }

    /**
     * The plant goes above pos, and pos itself becomes Compatibility.ROOTED_SAND. The !! throws if
     * that value is null.
     */
    fun placeSeed(state: class_2680, world: class_1936, pos: class_2338, plant: class_2680) {
        world.method_8652(pos.method_10084(), plant, class_2248.field_31036)
        world.method_8652(pos, Compatibility.ROOTED_SAND!!, class_2248.field_31036)
    }

    override fun method_9534(
        state: class_2680,
        world: class_1937,
        pos: class_2338,
        player: class_1657,
        hand: class_1268,
        hit: class_3965
    ): class_1269 {
        // Consumes one item and plays the sound; only without a seed does the super result follow.
        if (world.method_8320(pos.method_10084()).method_45474() &&
            Compatibility.SEEDS.keys.contains(player.method_5998(hand).method_7909())) {
            placeSeed(
                state,
                world,
                pos,
                Compatibility.SEEDS[player.method_5998(hand).method_7909()]!!
            )
            player.method_6104(hand)
            player.method_5998(hand).method_7934(1)
            world.method_8486(
                pos.method_10263().toDouble(),
                pos.method_10264().toDouble(),
                pos.method_10260().toDouble(),
                class_3414.method_47908(class_2960.method_43902("minecraft", "block.wool.place")),
                class_3419.field_15245,
                1.0f,
                0.9f,
                true
            )
            return class_1269.field_5812
        }
        return super.method_9534(state, world, pos, player, hand, hit)
    }

    /**
     * method_9542 answers with ACTIVE, so the flag set and cleared elsewhere turns this answer on
     * and off.
     */
    override fun method_9542(state: class_2680): Boolean {
        return state.method_11654(ACTIVE)
    }

    /**
     * Does nothing when fall returns null. The landing is written before pos is cleared, so the
     * state exists in one of the two places at every step. Particles appear at both positions only
     * on a class_3218, while the sound and the class_5945 effect at the old position run on any
     * world.
     */
    fun tryfall(state: class_2680, world: class_1937, pos: class_2338) {
        val landing = fall(world, pos)
        if (landing != null) {
            world.method_45447(
                null,
                landing,
                class_3414.method_47908(class_2960("block.sand.place")),
                class_3419.field_15245
            )
            if (world is class_3218) {
                world.method_14199(
                    class_2388(class_2398.field_11206, state),
                    landing.method_10263().toFloat() + 0.5,
                    landing.method_10264().toFloat() + 0.5,
                    landing.method_10260().toFloat() + 0.5,
                    4,
                    0.5,
                    0.5,
                    0.5,
                    0.5
                )
                world.method_14199(
                    class_2388(class_2398.field_11206, state),
                    pos.method_10263().toFloat() + 0.5,
                    pos.method_10264().toFloat() + 0.5,
                    pos.method_10260().toFloat() + 0.5,
                    4,
                    0.5,
                    0.5,
                    0.5,
                    0.5
                )
            }
            world.method_8501(landing, state)
            world.method_8501(pos, class_2246.field_10124.method_9564())
            class_5945.method_49099(
                world,
                pos,
                world.field_9229,
                class_2388(class_2398.field_11217, Desert.ModBlocks.DESERT_SAND.first.method_9564())
            )
        }
    }

    /**
     * Only grid columns act. The target column is offset by method_43048(16) minus 8 on x and z
     * and raised to the field_13203 heightmap before the scheduled general tick runs there.
     */
    override fun method_9588(state: class_2680, world: class_3218, pos: class_2338, random: class_5819) {
        if (isGeneralTick(world, pos, state)) {
            var sp = pos
            sp = sp.method_10069(random.method_43048(16) - 8, 0, random.method_43048(16) - 8)
            sp = world.method_8598(class_2902.class_2903.field_13203, sp)
            generalTick(world, state, pos, sp, true)
        }
    }


    /**
     * Processes one random tick, or a chained tick from dryBlock with depth above 0. When
     * nextFloat exceeds speed the call is skipped, so speed 0.5 halves the work. tree is true when
     * the space above is air/replace and the field_13197 and field_13203 heightmaps differ at
     * spos.
     */
    fun randomTickDepth(state: class_2680, world: class_3218, spos: class_2338, random: class_5819, depth: Int = 0) {
        if (Random.nextFloat() > ConfigLoader.speed()) return
        val tree =
            (world.isAirOrReplace(spos.method_10084())) && (
                    world.method_8598(class_2902.class_2903.field_13197, spos) !=
                            world.method_8598(class_2902.class_2903.field_13203, spos)
                    )
        var blocks = 0
        // d is the Dirs.CUBE offset paired with each position. The (0, 1, 0) offset gets special
        // handling, because it is both the SANDY_DIAMOND_BLOCK trigger and the one offset excluded
        // from filling.
        for ((pos, d) in Dirs.CUBE.loop(spos)) {
            // Only an exact default SANDY_DIAMOND_BLOCK state directly above is switched to PLAYER
            // true, so a state with any other property values is left as is.
            if (d == class_2382(0, 1, 0) && world.method_8320(pos) == Desert.ModBlocks.SANDY_DIAMOND_BLOCK.first.method_9564()) world.method_8501(
                pos,
                Desert.ModBlocks.SANDY_DIAMOND_BLOCK.first.method_9564().method_11657(SandyDiamondBlock.PLAYER, true)
            )
            // blocks counts dryable positions even when the drying roll then fails, and only a
            // count of 0 makes the sand deactivate, rise or vanish.
            if (canDry(world, pos, state, world.method_8320(pos)) &&
                dryGradient(state, pos, world, world.method_8412()) != true
            ) {
                blocks++
                var prb = 0.76f * ConfigLoader.speed()
                if (tree) prb -= 0.2f
                if (!world.method_8320(pos.method_10084()).isAnyOf(
                        Either.left(Desert.ModBlocks.DESERT_SAND.first),
                        Either.left(class_2246.field_10124),
                        Either.left(Desert.ModBlocks.SAND_REMAINS.first)
                    )) {
                    if (ConfigLoader.dontDryWater()) prb -= 1f
                    prb -= 0.2f
                }
                if (ConfigLoader.pollutionCompat() && Compatibility.POLLUTION_SULFUR != null && Compatibility.POLLUTION_CARBON != null &&
                    world.method_8320(pos.method_33096(191)).isAnyOf(
                        Either.left(Compatibility.POLLUTION_SULFUR!!.method_26204()),
                        Either.left(Compatibility.POLLUTION_CARBON!!.method_26204())
                    )
                ) prb = 0.91f
                if (prb > -1.5f) prb = prb.coerceAtLeast(0.19f)
                // The first roll uses prb. The second passes either under the threshold or, away
                // from field_15910 water, with certainty when tree is false and with 0.6 under
                // trees. The threshold never leaves 0.2, since speed capped at 0.85 gives at most
                // 0.17, which coerceIn raises to 0.2.
                if (random.method_43057() < prb &&
                    (random.method_43057() < (0.2f * ConfigLoader.speed().coerceAtMost(0.85f)).coerceIn(0.2f, 0.7f) ||
                            (!world.method_8316(pos).method_39360(class_3612.field_15910) &&
                                    (!tree || random.method_43057() < 0.6f)))) {
                    dryBlock(spos, state, world, pos, depth)
                }
            } else if (world.method_8320(pos).method_26164(Desert.Tags.TO_SANDSTONE)) {
                world.method_8501(pos, class_2246.field_9979.method_9564())
            }
            if (d != class_2382(0, 1, 0)) {
                // Water over two field_29822 states gets the upper one turned into field_37556 12%
                // of the time. This runs for every offset except straight up.
                if (world.method_22351(pos) && world.method_8320(pos.method_10074())
                        .method_26164(class_3481.field_29822) && world.method_8320(
                        pos.method_10087(2)
                    ).method_26164(class_3481.field_29822) && Random.nextFloat() < 0.12f
                ) {
                    world.method_8501(pos.method_10074(), class_2246.field_37556.method_9564())
                }
                // getFill is checked on every offset except straight up, whether or not drying
                // happened, so gaps next to the sand can fill on any tick.
                val fill = getFill(spos, state, pos, world)
                if (fill != null) {
                    world.method_8501(pos, fill)
                }
            }
        }
        // In 2% of ticks the box between offsets +4 and -4 around spos is scanned. Each position
        // gets its own 12% rolls, and the SANDABLE change also needs an even hashCode. That fixes
        // which positions qualify, with no further randomness.
        if (world.field_9229.method_43057() < 0.02f) {
            for (f in class_2338.method_10097(spos.method_10069(4, 4, 4), spos.method_10069(-4, -4, -4))) {
                val v = world.method_8320(f)
                if (v.method_26164(Desert.Tags.PLACE_SAND_REMAINS) && world.method_22347(f.method_10084())) {
                    val st = Desert.ModBlocks.SAND_REMAINS.first.method_9564()
                    if (world.field_9229.method_43057() < 0.12f && st.method_26184(world, f.method_10084())) {
                        SandRemains.place(world, f.method_10084())
                    }
                }
                if (world.field_9229.method_43057() < 0.12f && f.hashCode() % 2 == 0 && v.method_26164(Compatibility.SANDABLE)) {
                    val sd = Compatibility.sandy.apply(v)
                    // The result of Compatibility.sandy is written only when method_26215 is false
                    // for it.
                    if (!sd.method_26215()) {
                        world.method_8501(f, sd)
                    }
                }
            }
        }
        // Unstable sand with method_22351 above, open space below, and no method_22351 in its
        // Dirs.HEIGHT ring moves up one block as active sand. It leaves field_10124 behind and
        // skips the rest of the tick, including falling.
        if (state.method_11654(TYPE).unstable && world.method_22351(spos.method_10084())) {
            if (world.isAirOrReplace(spos.method_10074()) &&
                Dirs.HEIGHT.loop(spos).filter { world.method_22351(it.first) }.count() < 1L) {
                world.method_8652(spos.method_10084(), state.method_11657(ACTIVE, true), class_2248.field_31036)
                world.method_8501(spos, class_2246.field_10124.method_9564())
                return
            }
        }

        // Nothing dryable was found. Stable sand off the grid either weathers or turns ACTIVE off.
        // On a grid column it runs the unscheduled general tick instead and stays active. Unstable
        // sand disappears.
        if (blocks == 0) {
            if (!state.method_11654(TYPE).unstable) {
                if (!isGeneralTick(world, spos, state, false)) {
                    // When the weathering conditions hold, the 15% roll is the only outcome. A
                    // failed roll leaves the sand active and unchanged rather than deactivating
                    // it.
                    if (ConfigLoader.weatheredSandstone() && !world.method_23753(spos).method_40220(class_6908.field_36511) &&
                        world.method_8320(spos.method_10074()).method_26164(Desert.Tags.WEATHERED_SANDSTONE_ON)) {
                        if (random.method_43057() < 0.15f)
                            world.method_8652(spos, Desert.ModBlocks.WEATHERED_SANDSTONE.first.method_9564(), class_2248.field_31036)
                    } else {
                        world.method_8652(spos, state.method_11657(ACTIVE, false), class_2248.field_31036)
                    }
                } else {
                    var pos = spos
                    // method_43048(9) offsets the target on x and z in the positive direction
                    // only, unlike the symmetric offset in method_9588.
                    pos = pos.method_10069(random.method_43048(9), 0, random.method_43048(9))
                    pos = world.method_8598(class_2902.class_2903.field_13203, pos)
                    generalTick(world, state, spos, pos, false)
                    // A grid column also runs the scheduled general tick, which forwards ticks.
                    world.method_39279(spos, this, 20)
                }
            } else {
                // After unstable sand vanishes, stable sand of this block underneath may sprout a
                // plant with modifier 1.5. Passing spos makes placePlant use the sand below as
                // ground.
                world.method_8501(spos, class_2246.field_10124.method_9564())
                if (world.method_8320(spos.method_10074()).method_27852(state.method_26204()) &&
                    !world.method_8320(spos.method_10074()).method_11654(TYPE).unstable) placePlant(spos, state, spos, world, 1.5f)
            }
            // Falls with the state now here, so removed sand or new weathered sandstone is not put back.
            world.method_8320(spos).let { if (it.method_27852(this)) tryfall(it, world, spos) }
        }
    }

    override fun method_9514(state: class_2680, world: class_3218, spos: class_2338, random: class_5819) {
        // Dumps the block and entity registry ids once when enabled in the config
        if (!dbg && ConfigLoader.debugIds()) {
            // The flag is flipped before any file is opened.
            dbg = !dbg
            val blocks = File("./ids_blocks.txt")
            val entities = File("./ids_entities.txt")
            // Each writer receives one key per line: the method_29177 text of every key from
            // method_29722 on the two registries. Both files sit in the process's working
            // directory and are overwritten on each dump.
            val buf1 = blocks.bufferedWriter(); val buf2 = entities.bufferedWriter()
            for (e in class_7923.field_41175.method_29722()) {
                buf1.write(e.key.method_29177().toString() + "\n")
            }
            for (e in class_7923.field_41177.method_29722()) {
                buf2.write(e.key.method_29177().toString() + "\n")
            }
            buf1.close()
            buf2.close()
        }
        // Every random tick enters the drying chain at depth 0.
        this.randomTickDepth(state, world, spos, random, 0)
    }

    override fun method_9504(state: class_2680, world: class_1937, pos: class_2338, precipitation: class_1959.class_1963) {
        // Only stable sand reacts, and only to field_9382 precipitation.
        if (precipitation == class_1959.class_1963.field_9382 && !state.method_11654(TYPE).unstable) {
            // The chance is 0.00012 per call, and the flower needs an empty position above.
            if (world.field_9229.method_43057() < 0.00012f && world.method_22347(pos.method_10084())) {
                world.method_8501(pos.method_10084(), Desert.ModBlocks.DESERT_FLOWER.first.method_9564())
            }
        }
    }

    override fun method_9612(
        state: class_2680,
        world: class_1937,
        pos: class_2338,
        sourceBlock: class_2248,
        sourcePos: class_2338,
        notify: Boolean
    ) {
        // super runs first, and the reaction then depends on TYPE and ACTIVE.
        super.method_9612(state, world, pos, sourceBlock, sourcePos, notify)
        if (!state.method_11654(TYPE).unstable) {
            // Inactive stable sand wakes up when a neighbour becomes dryable, when the update came
            // from a SAND_SLAB, or on a 7% roll. Otherwise it tries to fall.
            if (!state.method_11654(ACTIVE)) {
                if (!Dirs.CUBE.loop(pos).anyMatch {
                        canDry(world, it.first, state, world.method_8320(it.first))
                    } && sourceBlock != Desert.ModBlocks.SAND_SLAB.first &&
                    !(world.field_9229.method_43057() < 0.07f)
                ) {
                    tryfall(state, world, pos)
                } else {
                    world.method_8501(pos, state.method_11657(ACTIVE, true))
                }
            } else {
                // Active stable sand falls only over open space or a SAND_SLAB, only on a
                // class_3218, and only with no DRYABLE state anywhere in Dirs.CUBE.
                if ((world.isAirOrReplace(pos.method_10074()) ||
                            world.method_8320(pos.method_10074()).method_27852(Desert.ModBlocks.SAND_SLAB.first)) &&
                    world is class_3218 && Dirs.CUBE.count(
                        pos,
                        world,
                        Either.left(Desert.Tags.DRYABLE)
                    ) == 0
                ) tryfall(state, world, pos)
            }
        } else {
            // Unstable sand with no method_22351 or DRYABLE neighbour in Dirs.CUBE is deleted at
            // once rather than falling.
            if (Dirs.CUBE.loop(pos).filter {
                    world.method_22351(it.first) || world.method_8320(it.first).method_26164(Desert.Tags.DRYABLE)
                }.count() == 0L) {
                world.method_8501(pos, class_2246.field_10124.method_9564())
            }
        }
    }

    /**
     * Registers ACTIVE and TYPE on top of whatever super adds. These are the properties the
     * default state in init and every method_11657 call in this class set.
     */
    override fun method_9515(builder: class_2689.class_2690<class_2248, class_2680>) {
        super.method_9515(builder)
        builder.method_11667(ACTIVE)
        builder.method_11667(TYPE)
    }
}
