package net.elnomex.desert.particle

import net.minecraft.class_2394
import net.minecraft.class_2396
import net.minecraft.class_243

object CloudSandy {
    /** A sandy cloud particle that carries its own velocity. */
    class ParticleEffectVel(private val type: class_2396<*>, val velocity: class_243, val n: Int = 0) : class_2394 {
        override fun method_10295(): class_2396<*> = type
    }
}
