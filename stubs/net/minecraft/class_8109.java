// Stand-in for Minecraft 1.20.4's entity/damage/DamageSources (stubs/): sources for the vanilla damage types the code uses.
package net.minecraft;

public class class_8109 {
    private final class_2378<class_8110> registry;

    public class_8109(class_5455 registryManager) { registry = registryManager.method_30530(class_7924.field_42534); }

    /**
     * Builds a new source on each call, unlike the game, which makes these three once and reuses
     * them.
     */
    public class_1282 method_48820() { return new class_1282(registry.method_47983(registry.method_10223(new class_2960("hot_floor"))), null, null); }
    public class_1282 method_48826() { return new class_1282(registry.method_47983(registry.method_10223(new class_2960("cactus"))), null, null); }
    public class_1282 method_48836() { return new class_1282(registry.method_47983(registry.method_10223(new class_2960("freeze"))), null, null); }
    public class_1282 method_48802(class_1657 attacker) { return new class_1282(registry.method_47983(registry.method_10223(new class_2960("player_attack"))), attacker, attacker); }
}
