// Stand-in for Minecraft 1.20.4's entity/player/PlayerEntity (stubs/): abilities, creative mode and item cooldowns.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    private final class_1656 abilities = new class_1656();
    private final class_1796 cooldowns = new class_1796();

    protected class_1657(class_1937 world) { super(class_1299.field_6097, world); }

    public void method_5773() { super.method_5773(); cooldowns.method_7903(); }
    /**
     * Creative mode refuses every hit here; the game still lets void damage through.
     */
    public boolean method_5643(class_1282 source, float amount) { return !method_7337() && super.method_5643(source, amount); }
    public class_1656 method_31549() { return abilities; }
    public boolean method_7337() { return abilities.field_7477; }
    public class_1796 method_7357() { return cooldowns; }
}
