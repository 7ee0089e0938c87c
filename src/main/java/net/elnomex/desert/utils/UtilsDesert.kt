package net.elnomex.desert.utils

import net.minecraft.class_1297
import net.minecraft.class_1657

object UtilsDesert {
    /** The player itself and its teammates are its allies. */
    fun isAlly(player: class_1657, entity: class_1297): Boolean = entity == player || player.method_5722(entity)
}
