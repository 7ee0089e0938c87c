/*
 * A log block whose companion grows a small tree out of given log and leaf blocks, writing each
 * block only where isAirOrReplace holds, so nothing solid is overwritten.
 */
package net.elnomex.desert.block

import kotlin.math.abs
import net.elnomex.desert.isAirOrReplace
import net.minecraft.class_1936
import net.minecraft.class_2248
import net.minecraft.class_2338
import net.minecraft.class_2465
import net.minecraft.class_4970

class JujubierLog(settings: class_4970.class_2251) : class_2465(settings) {
    companion object {
        /**
         * Grows a small tree from pos: a trunk of 3 or 4 logs and leaves up to 2 blocks around its top, only into open
         * space.
         */
        fun placeTree(world: class_1936, pos: class_2338, log: class_2248, leaves: class_2248) {
            val height = 3 + world.method_8409().method_43048(2)
            for (i in 0..<height) if (world.isAirOrReplace(pos.method_10086(i))) world.method_8652(pos.method_10086(i), log.method_9564(), class_2248.field_31036)
            val top = pos.method_10086(height - 1)
            for (p in class_2338.method_10097(top.method_10069(-2, -1, -2), top.method_10069(2, 1, 2))) {
                // Keeps positions within Manhattan distance 2 of top inside the 5x3x5 box: offsets
                // (2,0,0) and (1,1,0) from top take leaves, while (2,1,0), at distance 3, does
                // not.
                if (abs(p.method_10263() - top.method_10263()) + abs(p.method_10264() - top.method_10264()) + abs(p.method_10260() - top.method_10260()) <= 2 &&
                    world.isAirOrReplace(p)) world.method_8652(p, leaves.method_9564(), class_2248.field_31036)
            }
        }
    }
}
