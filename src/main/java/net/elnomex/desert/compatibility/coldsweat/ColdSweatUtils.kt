/*
 * Holds the two guarded entry points into the Cold Sweat temperature mod, each checking for its
 * Temperature class before running.
 */
package net.elnomex.desert.compatibility.coldsweat

import net.minecraft.class_1657
import net.elnomex.desert.compatibility.CompatibilityUtils
import net.elnomex.desert.config.ConfigLoader

object ColdSweatUtils{
    /**
     * Lifetime passed to each DesertTempModifier through expires.
     */
    const val TICKS = 40

    val Register = object:CompatibilityUtils.CallTry<Any,Any>() {
        override val checkClass: String? = "com.momosoftworks.coldsweat.api.util.Temperature"

        override fun call(param: Any):Any {
            DesertTempModifier.register()
            return Any()
        }
    }

    val ApplyToPlayer = object:CompatibilityUtils.CallTry<class_1657,Any>(){
        override val checkClass: String? = "com.momosoftworks.coldsweat.api.util.Temperature"

        override fun call(param: class_1657): Any  {
            // The config switch is checked on every call, after the class check has passed.
            if(ConfigLoader.coldSweatCompat()){
                DesertTempModifier.applyToPlayer(param,param.method_24515())
            }
            return Any()
        }
    }
}
