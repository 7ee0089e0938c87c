/*
 * A block carrying one boolean state property, PLAYER, named "player", which method_9515 adds to
 * the state builder and init sets to false in the default state.
 */
package net.elnomex.desert.block

import net.minecraft.class_2248
import net.minecraft.class_2680
import net.minecraft.class_2689
import net.minecraft.class_2746
import net.minecraft.class_4970

class SandyDiamondBlock(settings: class_4970.class_2251) : class_2248(settings) {
    init {
        method_9590(method_9564().method_11657(PLAYER, false))
    }

    override fun method_9515(builder: class_2689.class_2690<class_2248, class_2680>) {
        super.method_9515(builder)
        builder.method_11667(PLAYER)
    }

    companion object {
        val PLAYER: class_2746 = class_2746.method_11825("player")
    }
}
