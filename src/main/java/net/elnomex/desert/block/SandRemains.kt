/*
 * A thin sand layer that stands only on a full cube: method_9558 checks the block below, and
 * place() sets the default state only when that check passes, doing nothing otherwise.
 */
package net.elnomex.desert.block

import net.elnomex.desert.Desert
import net.elnomex.desert.isFullCube
import net.minecraft.class_1936
import net.minecraft.class_2248
import net.minecraft.class_2338
import net.minecraft.class_2680
import net.minecraft.class_4538
import net.minecraft.class_4970

/**
 * A thin layer of sand left on top of a full block.
 */
class SandRemains(settings: class_4970.class_2251) : class_2248(settings) {
    override fun method_9558(state: class_2680, world: class_4538, pos: class_2338): Boolean = world.isFullCube(pos.method_10074())

    companion object {
        fun place(world: class_1936, pos: class_2338) {
            val state = Desert.ModBlocks.SAND_REMAINS.first.method_9564()
            if (state.method_26184(world, pos)) world.method_8652(pos, state, class_2248.field_31036)
        }
    }
}
