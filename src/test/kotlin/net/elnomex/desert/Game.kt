package net.elnomex.desert

import com.google.gson.Gson
import com.google.gson.JsonObject
import net.elnomex.desert.config.ConfigLoader
import net.minecraft.class_1299
import net.minecraft.class_1311
import net.minecraft.class_1588
import net.minecraft.class_1792
import net.minecraft.class_1959
import net.minecraft.class_1972
import net.minecraft.class_2248
import net.minecraft.class_2338
import net.minecraft.class_2378
import net.minecraft.class_2680
import net.minecraft.class_2960
import net.minecraft.class_2966
import net.minecraft.class_3218
import net.minecraft.class_3222
import net.minecraft.class_4970
import net.minecraft.class_5321
import net.minecraft.class_7923

/**
 * The host for the tests: the game's content, then a stand-in of the other mods that Compatibility looks for (loaded
 * first, as Fabric may), then the mod itself through its entrypoint, once per run.
 */
object Game {
    init {
        class_2966.method_12851()
        for (id in listOf("c:pollution_sulfur", "c:pollution_carbon", "c:sandy_dirt", "c:rooted_sand", "c:cactus_sprout", "c:charred_log", "c:path", "c:sandy_path"))
            class_2378.method_10230(class_7923.field_41175, class_2960(id), class_2248(class_4970.class_2251.method_9637()))
        class_2378.method_10230(class_7923.field_41178, class_2960("c:cactus_seeds"), class_1792(class_1792.class_1793()))
        class_2378.method_10230(class_7923.field_41177, class_2960("c:guster"),
            class_1299.class_1300.method_5903<class_1588>({ t, w -> object : class_1588(t, w) {} }, class_1311.field_6302).method_5905("guster"))
        ConfigLoader.file.delete()
        Desert.onInitialize()
    }

    fun block(id: String): class_2248 = class_7923.field_41175.method_10223(class_2960(id))
    fun state(id: String): class_2680 = block(id).method_9564()

    /** A new world; `ground` fills y 60 to 63 of x and z from -r to r. */
    fun world(ground: String? = null, r: Int = 4, biome: class_5321<class_1959> = class_1972.field_9451, seed: Long = 1L): class_3218 {
        val world = class_3218(seed, biome)
        if (ground != null) for (p in class_2338.method_10097(class_2338(-r, 60, -r), class_2338(r, 63, r))) world.method_8652(p, state(ground), 2)
        return world
    }

    fun class_3218.set(x: Int, y: Int, z: Int, id: String) = class_2338(x, y, z).also { method_8652(it, state(id), 2) }
    fun class_3218.id(pos: class_2338): String = class_7923.field_41175.method_10221(method_8320(pos).method_26204()).toString()

    /** A survival player standing at pos. */
    fun player(world: class_3218, pos: class_2338) = class_3222(world).also {
        it.method_5814(pos.method_10263() + 0.5, pos.method_10264().toDouble(), pos.method_10260() + 0.5)
        world.method_8649(it)
    }

    /** Writes the settings file with these values over the defaults and has the mod read it again. */
    fun settings(vararg values: Pair<String, Any>) {
        val json = JsonObject()
        for ((k, v) in values) json.add(k, Gson().toJsonTree(v))
        ConfigLoader.file.writeText(json.toString())
        ConfigLoader.load()
    }
}
