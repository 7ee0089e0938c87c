// Stand-in for the Cold Sweat mod's Temperature (another mod, not served): each entity's modifiers per trait.
package com.momosoftworks.coldsweat.api.util;

import com.momosoftworks.coldsweat.api.temperature.modifier.TempModifier;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.class_1309;

public final class Temperature {
    public enum Trait { WORLD }

    private static final Map<class_1309, Map<Trait, List<TempModifier>>> MODIFIERS = new WeakHashMap<>();
    private static final Map<TempModifier, Integer> ADDED = new WeakHashMap<>(); // the entity's age in ticks when each was added

    // A modifier that expires has lapsed once that many of the entity's ticks have passed since it was added.
    public static List<TempModifier> getModifiers(class_1309 entity, Trait trait) {
        List<TempModifier> modifiers = MODIFIERS.computeIfAbsent(entity, e -> new EnumMap<>(Trait.class)).computeIfAbsent(trait, t -> new ArrayList<>());
        modifiers.removeIf(m -> m.getExpireTime() >= 0 && entity.field_6012 - ADDED.get(m) >= m.getExpireTime());
        return modifiers;
    }

    public static void addOrReplaceModifier(class_1309 entity, TempModifier modifier, Trait trait, Placement.Duplicates duplicates) {
        List<TempModifier> modifiers = getModifiers(entity, trait);
        if (duplicates == Placement.Duplicates.BY_CLASS) modifiers.removeIf(m -> m.getClass() == modifier.getClass());
        ADDED.put(modifier, entity.field_6012);
        modifiers.add(modifier);
    }
}
