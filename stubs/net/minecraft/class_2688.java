// Stand-in for Minecraft 1.20.4's state/State (stubs/): one combination of property values; "with" finds the neighbouring one.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public abstract class class_2688<O, S> {
    protected final O field_24739;
    final Map<class_2769<?>, Comparable<?>> values;
    Map<Map<class_2769<?>, Comparable<?>>, S> all;
    protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> values) { field_24739 = owner; this.values = values; }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> p) {
        if (!values.containsKey(p)) throw new IllegalArgumentException("Cannot get property " + p.name + " as it does not exist in " + field_24739);
        return (T) values.get(p);
    }

    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> p, V v) {
        Map<class_2769<?>, Comparable<?>> m = new HashMap<>(values);
        S s;
        // Each call copies the map and hashes it. The game instead returns this state when the
        // value is unchanged and otherwise reads a prebuilt table.
        if (m.put(p, v) == null || (s = all.get(m)) == null) throw new IllegalArgumentException("Cannot set property " + p.name + " to " + v + " on " + field_24739);
        return s;
    }

    public boolean method_28498(class_2769<?> p) { return values.containsKey(p); }
}
