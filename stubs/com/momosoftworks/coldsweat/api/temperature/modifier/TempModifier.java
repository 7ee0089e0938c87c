// Stand-in for the Cold Sweat mod's TempModifier (another mod, not served): a change to an entity's temperature.
package com.momosoftworks.coldsweat.api.temperature.modifier;

import com.momosoftworks.coldsweat.api.util.Temperature;
import java.util.function.Function;
import net.minecraft.class_1309;

public abstract class TempModifier {
    private int expireTicks = -1;

    public abstract Function<Double, Double> calculate(class_1309 entity, Temperature.Trait trait);

    public TempModifier expires(int ticks) {
        expireTicks = ticks;
        return this;
    }

    // The ticks after which the modifier lapses, or -1 for never.
    public int getExpireTime() {
        return expireTicks;
    }
}
