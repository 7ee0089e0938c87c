// Stand-in for Minecraft 1.20.4's entity/ItemEntity (stubs/): a dropped item stack in the world.
package net.minecraft;

public class class_1542 extends class_1297 {
    private class_1799 stack;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(class_1299.field_6052, world);
        method_5814(x, y, z);
        this.stack = stack;
    }

    protected void method_5693() {}
    /**
     * Writes and reads nothing; the game saves the stack, age and pickup delay.
     */
    protected void method_5749(class_2487 nbt) {}
    protected void method_5652(class_2487 nbt) {}
    public class_2596<class_2602> method_18002() { return new class_2604(this); }
    public class_1799 method_6983() { return stack; }
    public void method_6979(class_1799 stack) { this.stack = stack; }
}
