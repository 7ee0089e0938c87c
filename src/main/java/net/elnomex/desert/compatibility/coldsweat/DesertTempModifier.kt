/*
 * A Cold Sweat temperature modifier that raises an entity's world temperature in one branch and
 * lowers it in the other, chosen by method_8530 on the entity's world. register must run before
 * applyToPlayer, which looks the modifier up by ID.
 */
package net.elnomex.desert.compatibility.coldsweat

import com.momosoftworks.coldsweat.api.registry.TempModifierRegistry
import com.momosoftworks.coldsweat.api.temperature.modifier.TempModifier
import com.momosoftworks.coldsweat.api.util.Placement
import com.momosoftworks.coldsweat.api.util.Temperature
import net.minecraft.class_1309
import net.minecraft.class_1657
import net.minecraft.class_2338
import net.minecraft.class_2960
import java.util.function.Function

class DesertTempModifier : TempModifier() {
    init {
        // Each instance expires after ColdSweatUtils.TICKS, which is 40 ticks.
        expires(ColdSweatUtils.TICKS)
    }

    override fun calculate(entity: class_1309, trait: Temperature.Trait): Function<Double, Double> {
        return if (entity.method_37908().method_8530()) {
            Function { t: Double ->
                addTemperature(
                    t, 0.8, 0.88, 1.52
                )
            }
        } else {
            Function { t: Double ->
                addTemperature(
                    t,
                    -1.2,
                    0.16,
                    1.00
                )
            }
        }
    }

    companion object {
        val ID = class_2960("desert", "desert")
        /**
         * Inside [min, max] the value is added and clamped to that band, so (1.0, 0.8, 0.88, 1.52)
         * gives 1.52. Outside the band, half the value is added without clamping, so input 2.0
         * with -1.2 gives 1.4.
         */
        fun addTemperature(input: Double, value: Double, min: Double, max: Double): Double {
            if (min <= input && input <= max) {
                return if (value > 0.0) (input + value).coerceAtMost(max) else (input + value).coerceAtLeast(min)
            }
            return input + value / 2
        }

        fun applyToPlayer(player: class_1657, pos: class_2338) {
            Temperature.addOrReplaceModifier(
                player,
                TempModifierRegistry.getValue(ID).get(),
                Temperature.Trait.WORLD,
                Placement.Duplicates.BY_CLASS
            )
        }


        fun register(){
            TempModifierRegistry.register(ID) {
                DesertTempModifier()
            }
        }
    }
}
