// Stand-in for Minecraft 1.20.4's loot/context/LootContextParameterSet (stubs/): the world and parameters of a loot roll.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_8567 {
    private final class_3218 world;
    private final Map<class_169<?>, Object> parameters;

    private class_8567(class_3218 world, Map<class_169<?>, Object> parameters) { this.world = world; this.parameters = parameters; }

    public class_3218 method_51863() { return world; }

    public static class class_8568 {
        private final class_3218 world;
        private final Map<class_169<?>, Object> parameters = new HashMap<>();

        public class_8568(class_3218 world) { this.world = world; }

        public <T> class_8568 method_51874(class_169<T> parameter, T value) { parameters.put(parameter, value); return this; }
        public <T> class_8568 method_51877(class_169<T> parameter, T value) { if (value != null) parameters.put(parameter, value); return this; }
        /**
         * The type is ignored, whereas the game throws here if a required parameter is missing or
         * one isn't allowed.
         */
        public class_8567 method_51875(class_176 type) { return new class_8567(world, parameters); }
    }
}
