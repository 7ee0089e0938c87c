// Stand-in for Minecraft 1.20.4's registry/Registry (stubs/): values by id, optionally loaded from JSON on first look-up.
package net.minecraft;

import java.util.*;
import java.util.function.Function;
import java.util.stream.Collectors;

public class class_2378<T> {
    final class_5321<? extends class_2378<T>> key;
    final Function<class_2960, T> loader;
    final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
    final Map<T, class_6880.class_6883<T>> byValue = new IdentityHashMap<>();
    class_2378(class_5321<? extends class_2378<T>> key, Function<class_2960, T> loader) { this.key = key; this.loader = loader; }

    /**
     * A repeated id or value replaces the earlier entry, whereas vanilla throws on a duplicate key
     * or once the registry is frozen.
     */
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        class_6880.class_6883<V> ref = new class_6880.class_6883<>(class_5321.method_29179(registry.key, id), entry);
        registry.byId.put(id, ref);
        registry.byValue.put(entry, ref);
        return entry;
    }

    class_6880.class_6883<T> ref(class_2960 id) {
        T v;
        if (!byId.containsKey(id) && loader != null && (v = loader.apply(id)) != null) method_10230(this, id, v);
        return byId.get(id);
    }

    public class_2960 method_10221(T value) { class_6880.class_6883<T> r = byValue.get(value); return r == null ? null : r.key.value; }
    /**
     * Unknown ids give null here even for blocks and items, whose vanilla registries return air
     * instead.
     */
    public T method_10223(class_2960 id) { class_6880.class_6883<T> r = ref(id); return r == null ? null : r.value; }
    public boolean method_10250(class_2960 id) { return ref(id) != null; }
    public Optional<T> method_17966(class_2960 id) { return Optional.ofNullable(ref(id)).map(r -> r.value); }
    public class_6880<T> method_47983(T value) { return byValue.getOrDefault(value, new class_6880.class_6883<>(null, value)); }
    public class_6880.class_6883<T> method_40290(class_5321<T> key) { return ref(key.value); }
    public class_5321<? extends class_2378<T>> method_30517() { return key; }
    public Set<Map.Entry<class_5321<T>, T>> method_29722() { return byId.values().stream().map(r -> Map.entry(r.key, r.value)).collect(Collectors.toSet()); }
}
