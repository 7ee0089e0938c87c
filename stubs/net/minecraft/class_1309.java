// Stand-in for Minecraft 1.20.4's entity/LivingEntity (stubs/): health, equipment, armour and status effects.
package net.minecraft;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    private float health = 20;
    public float field_6253;
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private final Map<class_1291, class_1293> effects = new HashMap<>();
    private final class_5819 random = class_5819.method_43047();

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) { super(type, world); }

    protected void method_5693() {}
    protected void method_5652(class_2487 nbt) { nbt.method_10548("Health", health); }
    protected void method_5749(class_2487 nbt) { if (nbt.method_10545("Health")) method_6033(nbt.method_10583("Health")); }
    public class_2596<class_2602> method_18002() { return new class_2604(this); }

    public void method_5773() {
        super.method_5773();
        effects.values().removeIf(e -> --e.field_5895 <= 0);
        if (field_6008 > 0) field_6008--;
        // Removes a dead entity at once; the game first plays a 20-tick death animation.
        if (health <= 0) method_5650(class_5529.field_26998);
    }

    // No armour reduction here. Within 10 ticks of a hit, a new one counts only by what it adds to the last.
    public boolean method_5643(class_1282 source, float amount) {
        boolean cooling = field_6008 > 10;
        if (method_5655() || health <= 0 || cooling && amount <= field_6253) return false;
        method_6033(health - (cooling ? amount - field_6253 : amount));
        if (!cooling) field_6008 = 20;
        field_6253 = amount;
        return true;
    }

    public float method_6032() { return health; }
    public void method_6033(float h) { health = Math.max(0, Math.min(h, method_6063())); }
    /**
     * Fixed at 20; the game reads the max-health attribute.
     */
    public float method_6063() { return 20; }
    public boolean method_5805() { return super.method_5805() && health > 0; }
    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }
    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }
    // The only hand the code names is the main hand.
    public class_1799 method_5998(class_1268 hand) { return method_6118(class_1304.field_6173); }
    public void method_6122(class_1268 hand, class_1799 stack) { method_5673(class_1304.field_6173, stack); }
    public class_1799 method_6047() { return method_6118(class_1304.field_6173); }

    /**
     * Sums the protection of armour worn in its own slot; the game reads the armour attribute
     * instead.
     */
    public int method_6096() {
        int a = 0;
        for (Map.Entry<class_1304, class_1799> e : equipment.entrySet())
            if (e.getValue().method_7909() instanceof class_1738 i && i.method_7685() == e.getKey()) a += i.method_7687();
        return a;
    }

    public void method_6105(class_1282 source, float amount) {
        for (Map.Entry<class_1304, class_1799> e : equipment.entrySet())
            if (e.getValue().method_7909() instanceof class_1738 i && i.method_7685() == e.getKey())
                e.getValue().method_7956((int) Math.max(1, amount / 4), this, l -> l.method_20235(e.getKey()));
    }

    public void method_20235(class_1304 slot) {}
    /**
     * Replaces any effect of that kind; the game merges it with the present one and may refuse it.
     */
    public boolean method_6092(class_1293 effect) { effects.put(effect.method_5579(), effect); return true; }
    public class_1293 method_6112(class_1291 effect) { return effects.get(effect); }
    public boolean method_5999() { return false; }
    public class_5819 method_6051() { return random; }
    public void method_6104(class_1268 hand) {}

    public static class_1304 method_32326(class_1799 stack) {
        return stack.method_7909() instanceof class_1738 a ? a.method_7685() : class_1304.field_6173;
    }
}
