// Stand-in for the Cold Sweat mod's TempModifierRegistry (another mod, not served): ids mapped to modifier suppliers.
package com.momosoftworks.coldsweat.api.registry;

import com.momosoftworks.coldsweat.api.temperature.modifier.TempModifier;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;
import net.minecraft.class_2960;

public final class TempModifierRegistry {
    private static final Map<class_2960, Supplier<TempModifier>> MODIFIERS = new HashMap<>();

    public static void register(class_2960 id, Supplier<TempModifier> supplier) {
        MODIFIERS.put(id, supplier);
    }

    public static Optional<TempModifier> getValue(class_2960 id) {
        return Optional.ofNullable(MODIFIERS.get(id)).map(Supplier::get);
    }
}
