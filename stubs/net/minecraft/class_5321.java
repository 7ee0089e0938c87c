// Stand-in for Minecraft 1.20.4's registry/RegistryKey (stubs/): an interned (registry id, value id) pair.
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * There is no toString here, so keys print as Object's default rather than Minecraft's
 * ResourceKey[registry / value].
 */
public class class_5321<T> {
    private static final Map<List<class_2960>, class_5321<?>> field_25136 = new ConcurrentHashMap<>();
    final class_2960 registry, value;
    private class_5321(class_2960 registry, class_2960 value) { this.registry = registry; this.value = value; }

    @SuppressWarnings("unchecked")
    private static <T> class_5321<T> method_29181(class_2960 registry, class_2960 value) {
        return (class_5321<T>) field_25136.computeIfAbsent(List.of(registry, value), k -> new class_5321<>(registry, value));
    }

    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 value) { return method_29181(registry.value, value); }
    public static <T> class_5321<class_2378<T>> method_29180(class_2960 registry) { return method_29181(new class_2960("root"), registry); }
    public class_2960 method_29177() { return value; }
}
