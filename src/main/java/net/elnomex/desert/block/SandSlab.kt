package net.elnomex.desert.block

import net.elnomex.desert.Desert
import net.elnomex.desert.isAirOrReplace
import net.elnomex.desert.isFullCube
import net.minecraft.class_1936
import net.minecraft.class_2338
import net.minecraft.class_2482
import net.minecraft.class_2680
import net.minecraft.class_4970
import net.minecraft.class_5819

class SandSlab(settings: class_4970.class_2251) : class_2482(settings) {
    companion object {
        /**
         * The slab that settles at pos: open space over a full block takes it, waterlogged when pos holds water;
         * anywhere else null.
         */
        fun place(random: class_5819, world: class_1936, pos: class_2338): class_2680? {
            if (!world.isAirOrReplace(pos) || !world.isFullCube(pos.method_10074())) return null
            return Desert.ModBlocks.SAND_SLAB.first.method_9564().method_11657(class_2482.field_11502, world.method_22351(pos))
        }
    }
}
