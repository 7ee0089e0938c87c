/*
 * An entity that moves itself each tick along the direction method_5720 gives, keeping its two
 * previous positions, and removes itself when its time counter runs out; its summoner and time
 * survive saving under the Summoner and Time keys.
 */
package net.elnomex.desert.entity

import java.util.UUID
import net.minecraft.class_1297
import net.minecraft.class_1299
import net.minecraft.class_1937
import net.minecraft.class_243
import net.minecraft.class_2487
import net.minecraft.class_2596
import net.minecraft.class_2602
import net.minecraft.class_2604

/**
 * A gust of sand that drifts along its heading, remembers its last two positions as its trail and is gone once its
 * time runs out.
 */
class Gust(type: class_1299<out Gust>, world: class_1937) : class_1297(type, world) {
    private var summoner: UUID? = null
    var prev: class_243 = method_19538()
    var prev2: class_243 = prev
    var time = 100

    fun setSummonerUUID(uuid: UUID) {
        summoner = uuid
    }

    override fun method_5773() {
        super.method_5773()
        prev2 = prev
        prev = method_19538()
        method_33574(prev.method_1019(method_5720().method_1021(0.3)))
        // Starting at 100, the 100th tick takes time to 0 and removes it; each tick before that
        // moves it by 0.3 times that direction.
        if (--time <= 0) method_31472()
    }

    override fun method_5693() {}

    override fun method_18002(): class_2596<class_2602> = class_2604(this)

    override fun method_5749(nbt: class_2487) {
        if (nbt.method_25928("Summoner")) summoner = nbt.method_25926("Summoner")
        // Read unconditionally: a tag without Time gives 0, so that gust is removed on its next
        // tick.
        time = nbt.method_10550("Time")
    }

    override fun method_5652(nbt: class_2487) {
        summoner?.let { nbt.method_25927("Summoner", it) }
        nbt.method_10569("Time", time)
    }
}
