/*
 * A block that clears itself: method_9615 schedules a tick on it 60 ticks after it is set, and
 * method_9588, when that tick comes, replaces it with air.
 */
package net.elnomex.desert.block

import net.minecraft.class_1937
import net.minecraft.class_2246
import net.minecraft.class_2248
import net.minecraft.class_2338
import net.minecraft.class_2680
import net.minecraft.class_3218
import net.minecraft.class_4970
import net.minecraft.class_5819

/**
 * Sand raised by the Sandshaper: it vanishes a while after it is set.
 */
class TransientSand(settings: class_4970.class_2251) : class_2248(settings) {
    override fun method_9615(state: class_2680, world: class_1937, pos: class_2338, oldState: class_2680, notify: Boolean) {
        world.method_39279(pos, this, 60)
    }

    override fun method_9588(state: class_2680, world: class_3218, pos: class_2338, random: class_5819) {
        // Passes no flags, so method_8501's own default flags apply to the removal.
        world.method_8501(pos, class_2246.field_10124.method_9564())
    }
}
