// Stand-in for Minecraft 1.20.4's entity/mob/ZombieEntity (stubs/): an undead mob, for both zombie and husk.
package net.minecraft;

public class class_1642 extends class_1588 {
    public class_1642(class_1299<? extends class_1642> type, class_1937 world) { super(type, world); }

    public boolean method_5999() { return true; }
}
