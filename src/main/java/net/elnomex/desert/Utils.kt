/*
 * Small world and registry helpers used by the block code; each world extension also has a
 * top-level twin whose @JvmName gives Java callers a plain static method.
 */
package net.elnomex.desert

import com.mojang.datafixers.util.Either
import net.minecraft.class_1887
import net.minecraft.class_1922
import net.minecraft.class_1936
import net.minecraft.class_2248
import net.minecraft.class_2338
import net.minecraft.class_2378
import net.minecraft.class_243
import net.minecraft.class_2680
import net.minecraft.class_2902
import net.minecraft.class_2960
import net.minecraft.class_5321
import net.minecraft.class_6862
import net.minecraft.class_6880

/**
 * True when the state at pos passes method_26215 or method_45474; JujubierLog and SandSlab place
 * only where this holds.
 */
fun class_1922.isAirOrReplace(pos: class_2338): Boolean = method_8320(pos).let { it.method_26215() || it.method_45474() }

@JvmName("isAirOrReplaceAt")
fun isAirOrReplace(world: class_1922, pos: class_2338) = world.isAirOrReplace(pos)

fun class_1922.isFullCube(pos: class_2338): Boolean = method_8320(pos).method_26234(this, pos)

@JvmName("isFullCubeAt")
fun isFullCube(world: class_1922, pos: class_2338) = world.isFullCube(pos)

/**
 * Each argument is either a block, checked with method_27852, or a tag, checked with method_26164;
 * no arguments gives false.
 */
fun class_2680.isAnyOf(vararg of: Either<class_2248, class_6862<class_2248>>) = of.any { it.map(::method_27852, ::method_26164) }

/** Nothing but air and water lies between pos and the sky. */
fun class_1936.canSeeSkyOrWater(pos: class_2338): Boolean {
    // top comes from heightmap field_13202 at pos: with pos at y 60 and top 64, y 60 to 63 are
    // checked, and a pos at or above top returns true at once.
    val top = method_8598(class_2902.class_2903.field_13202, pos).method_10264()
    var p = pos
    while (p.method_10264() < top) {
        if (!method_22347(p) && !method_22351(p)) return false
        p = p.method_10084()
    }
    return true
}

fun <T> getEntry(registry: class_2378<T>, id: class_2960): class_6880<T> = registry.method_40290(class_5321.method_29179(registry.method_30517(), id))

fun class_2338.toVec3d(): class_243 = class_243.method_24954(this)

fun class_1887.isOfList(vararg list: class_1887) = this in list
