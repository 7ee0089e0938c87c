// Stand-in for Minecraft 1.20.4's entity/damage/DamageSource (stubs/): a damage type entry and who caused it (nothing here reads them back).
package net.minecraft;

public class class_1282 {
    public class_1282(class_6880<class_8110> type, class_243 position) {}
    public class_1282(class_6880<class_8110> type, class_1297 source, class_1297 attacker) {}
}
