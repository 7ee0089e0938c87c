/*
 * Defines a particle effect that carries a velocity and an int n, and the factory that rebuilds
 * it; the packet writer and reader use the same order, x, y, z, then n, and asString writes the
 * text form that the command reader parses.
 */
package net.elnomex.desert.particle

import com.mojang.brigadier.StringReader
import net.minecraft.class_2394
import net.minecraft.class_2396
import net.minecraft.class_243
import net.minecraft.class_2540
import net.minecraft.class_7923

object CloudSandy {
    /** A sandy cloud particle that carries its own velocity. */
    class ParticleEffectVel(private val type: class_2396<*>, val velocity: class_243, val n: Int = 0) : class_2394 {
        override fun method_10295(): class_2396<*> = type

        override fun method_10294(buf: class_2540) {
            buf.writeDouble(velocity.field_1352)
            buf.writeDouble(velocity.field_1351)
            buf.writeDouble(velocity.field_1350)
            buf.writeInt(n)
        }

        override fun method_10293(): String =
            "${class_7923.field_41180.method_10221(type)} ${velocity.field_1352} ${velocity.field_1351} ${velocity.field_1350} $n"
    }

    /** Reads the effect back: from a packet, or from a command's " <vx> <vy> <vz> <n>" as asString gives them. */
    val FACTORY = object : class_2394.class_2395<ParticleEffectVel> {
        override fun method_10296(type: class_2396<ParticleEffectVel>, reader: StringReader): ParticleEffectVel {
            // The array initializer runs in index order, so " 0.1 0.0 -0.2 3" gives v = [0.1, 0.0,
            // -0.2] and then n = 3; a missing space makes expect throw.
            val v = DoubleArray(3) { reader.expect(' '); reader.readDouble() }
            reader.expect(' ')
            return ParticleEffectVel(type, class_243(v[0], v[1], v[2]), reader.readInt())
        }

        // Kotlin evaluates arguments left to right, so the reads match the write order.
        override fun method_10297(type: class_2396<ParticleEffectVel>, buf: class_2540): ParticleEffectVel =
            ParticleEffectVel(type, class_243(buf.readDouble(), buf.readDouble(), buf.readDouble()), buf.readInt())
    }
}
