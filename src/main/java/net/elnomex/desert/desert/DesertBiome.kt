package net.elnomex.desert.desert

import net.minecraft.class_1972
import net.minecraft.class_2338
import net.minecraft.class_3218
import net.minecraft.class_7924

object DesertBiome {
    /**
     * Turns the biome cell (4x4x4 blocks) holding pos into the desert; the rest of its chunk keeps its biomes.
     */
    fun tryAddBiome(world: class_3218, pos: class_2338) {
        if (world.method_23753(pos).method_40225(class_1972.field_9424)) return
        val desert = world.method_30349().method_30530(class_7924.field_41236).method_40290(class_1972.field_9424)
        world.method_22350(pos).method_38257({ x, y, z, _ ->
            if (x == pos.method_10263() shr 2 && y == pos.method_10264() shr 2 && z == pos.method_10260() shr 2) desert
            else world.method_23753(class_2338(x shl 2, y shl 2, z shl 2))
        }, null)
    }
}
