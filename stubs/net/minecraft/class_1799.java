// Stand-in for Minecraft 1.20.4's item/ItemStack (stubs/): an item with a count and wear.
package net.minecraft;

import java.util.function.Consumer;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    private int count, damage;

    public class_1799(class_1935 item) { this(item, 1); }
    public class_1799(class_1935 item, int count) { this.item = item == null ? null : item.method_8389(); this.count = count; }

    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }
    public int method_7947() { return method_7960() ? 0 : count; }
    public void method_7934(int n) { count -= n; }
    public boolean method_7960() { return this == field_8037 || item == class_1802.field_8162 || count <= 0; }
    public boolean method_31574(class_1792 item) { return method_7909() == item; }
    public int method_7919() { return damage; }
    public boolean method_7963() { return !method_7960() && item.field_8012 > 0; }

    // Creative players wear nothing; at full wear the callback runs and the stack loses one item.
    public <T extends class_1309> void method_7956(int amount, T entity, Consumer<T> breakCallback) {
        if (!method_7963() || entity instanceof class_1657 p && p.method_7337()) return;
        if ((damage += amount) >= item.field_8012) { breakCallback.accept(entity); method_7934(1); damage = 0; }
    }
}
