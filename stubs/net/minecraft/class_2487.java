// Stand-in for Minecraft 1.20.4's nbt/NbtCompound (stubs/): named NBT values.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class class_2487 implements class_2520 {
    private final Map<String, Object> entries = new HashMap<>();

    public byte method_10711() { return 10; }
    public boolean method_10545(String key) { return entries.containsKey(key); }
    public int method_10550(String key) { return entries.get(key) instanceof Number n ? n.intValue() : 0; }
    public void method_10569(String key, int v) { entries.put(key, v); }
    public void method_10556(String key, boolean v) { entries.put(key, (byte) (v ? 1 : 0)); }
    public float method_10583(String key) { return entries.get(key) instanceof Number n ? n.floatValue() : 0; }
    public void method_10548(String key, float v) { entries.put(key, v); }
    /**
     * UUIDs are stored as the object itself and read back by a cast, whereas vanilla stores and
     * expects a four-int array.
     */
    public UUID method_25926(String key) { return (UUID) entries.get(key); }
    public void method_25927(String key, UUID v) { entries.put(key, v); }
    public boolean method_25928(String key) { return entries.get(key) instanceof UUID; }
    public class_2520 method_10566(String key, class_2520 v) { return entries.put(key, v) instanceof class_2520 old ? old : null; }

    public class_2499 method_10554(String key, int type) {
        return entries.get(key) instanceof class_2499 l && (l.isEmpty() || l.get(0).method_10711() == type) ? l : new class_2499();
    }
}
