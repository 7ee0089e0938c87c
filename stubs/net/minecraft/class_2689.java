// Stand-in for Minecraft 1.20.4's state/StateManager (stubs/): every state of a block, one instance per combination.
package net.minecraft;

import java.util.*;
import java.util.function.Function;

public class class_2689<O, S extends class_2688<O, S>> {
    final List<S> states;
    class_2689(List<S> states) { this.states = states; }
    public S method_11664() { return states.get(0); }

    public static class class_2690<O, S extends class_2688<O, S>> {
        final O owner;
        final List<class_2769<?>> properties = new ArrayList<>();
        public class_2690(O owner) { this.owner = owner; }
        /**
         * Duplicate properties are accepted here, whereas vanilla's builder rejects duplicate or
         * badly named properties and those with fewer than two values.
         */
        public class_2690<O, S> method_11667(class_2769<?>... ps) { properties.addAll(List.of(ps)); return this; }

        // Every combination; the first (each property at its first value) is the default state.
        public class_2689<O, S> method_11668(Function<O, S> defaultStateGetter, class_2691<O, S> factory) {
            List<Map<class_2769<?>, Comparable<?>>> maps = List.of(Map.of());
            for (class_2769<?> p : properties) {
                List<Map<class_2769<?>, Comparable<?>>> next = new ArrayList<>();
                for (Map<class_2769<?>, Comparable<?>> m : maps)
                    for (Comparable<?> v : p.values) { Map<class_2769<?>, Comparable<?>> c = new HashMap<>(m); c.put(p, v); next.add(c); }
                maps = next;
            }
            Map<Map<class_2769<?>, Comparable<?>>, S> all = new HashMap<>();
            List<S> states = new ArrayList<>();
            for (Map<class_2769<?>, Comparable<?>> m : maps) { S s = factory.create(owner, m); s.all = all; all.put(m, s); states.add(s); }
            return new class_2689<>(states);
        }
    }

    public interface class_2691<O, S> {
        S create(O owner, Map<class_2769<?>, Comparable<?>> values);
    }
}
