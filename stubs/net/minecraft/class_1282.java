// Stand-in for Minecraft 1.20.4's entity/damage/DamageSource (stubs/): a damage type entry and who caused it.
package net.minecraft;

public class class_1282 {
    private final class_6880<class_8110> type;
    private final class_1297 attacker;

    public class_1282(class_6880<class_8110> type, class_243 position) { this(type, null, null); }
    public class_1282(class_6880<class_8110> type, class_1297 source, class_1297 attacker) { this.type = type; this.attacker = attacker; }

    public boolean method_49708(class_5321<class_8110> key) { return type.method_40225(key); }
    public class_1297 method_5529() { return attacker; }
}
