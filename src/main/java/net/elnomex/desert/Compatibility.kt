package net.elnomex.desert

import java.util.function.Function
import net.elnomex.desert.block.DesertSand
import net.minecraft.class_1299
import net.minecraft.class_1792
import net.minecraft.class_1936
import net.minecraft.class_2246
import net.minecraft.class_2248
import net.minecraft.class_2338
import net.minecraft.class_2680
import net.minecraft.class_2960
import net.minecraft.class_6862
import net.minecraft.class_7923
import net.minecraft.class_7924

/**
 * Content of other mods, looked up by id when this mod starts: null or empty while that mod is absent.
 */
object Compatibility {
    val IM_CHARRED: class_6862<class_2248> = class_6862.method_40092(class_7924.field_41254, class_2960("c", "charred_logs"))
    val SANDABLE: class_6862<class_2248> = class_6862.method_40092(class_7924.field_41254, class_2960("c", "sandable"))

    private fun state(id: String): class_2680? = class_7923.field_41175.method_17966(class_2960(id)).map { it.method_9564() }.orElse(null)

    val GUSTER: class_1299<*>? = class_7923.field_41177.method_17966(class_2960("c", "guster")).orElse(null)
    val POLLUTION_SULFUR = state("c:pollution_sulfur")
    val POLLUTION_CARBON = state("c:pollution_carbon")
    val SANDY_DIRT = state("c:sandy_dirt")
    val ROOTED_SAND = state("c:rooted_sand")

    /** Seed items of other mods and the plant each one grows. */
    val SEEDS: Map<class_1792, class_2680> = mapOf("c:cactus_seeds" to "c:cactus_sprout").mapNotNull { (seed, plant) ->
        val item = class_7923.field_41178.method_17966(class_2960(seed)).orElse(null)
        val state = state(plant)
        if (item != null && state != null) item to state else null
    }.toMap()

    /**
     * A state modifier from candidate ids: the first candidate that names another registered block gives its default
     * state, else air.
     */
    fun identifierModifier(candidates: (Pair<class_2680, class_2960>) -> List<class_2960>) = Function<class_2680, class_2680> { state ->
        candidates(Pair(state, class_7923.field_41175.method_10221(state.method_26204())))
            .filter { class_7923.field_41175.method_10250(it) }
            .map { class_7923.field_41175.method_10223(it) }
            .firstOrNull { it != state.method_26204() }?.method_9564() ?: class_2246.field_10124.method_9564()
    }

    val sandy = identifierModifier { listOf(class_2960.method_43902(it.second.method_12836(), "sandy_" + it.second.method_12832())) }

    /** Places a cactus above pos; with rooted sand present it is planted like a seed, rooting the sand below. */
    fun placeCactus(sand: DesertSand, state: class_2680, pos: class_2338, world: class_1936) {
        val cactus = (if (world.method_8409().method_43048(2) == 0) Desert.ModBlocks.SMALL_CACTI else Desert.ModBlocks.FISHHOOK_CACTUS).first.method_9564()
        if (ROOTED_SAND != null) sand.placeSeed(state, world, pos, cactus)
        else world.method_8652(pos.method_10084(), cactus, class_2248.field_31036)
    }
}
