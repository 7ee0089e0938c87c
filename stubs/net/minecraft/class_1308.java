// Stand-in for Minecraft 1.20.4's entity/mob/MobEntity (stubs/): hand drop chances in NBT, conversion to another type.
package net.minecraft;

public class class_1308 extends class_1309 {
    private final float[] handDropChances = {0.085f, 0.085f};

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) { super(type, world); }

    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        class_2499 l = new class_2499();
        for (float f : handDropChances) l.add(class_2494.method_23244(f));
        nbt.method_10566("HandDropChances", l);
    }

    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        class_2499 l = nbt.method_10554("HandDropChances", class_2520.field_33255);
        for (int i = 0; i < l.size(); i++) handDropChances[i] = ((class_2494) l.get(i)).field_11523;
    }

    /**
     * Copies only position, yaw and, when asked, equipment; the game also copies the name and drop
     * chances, and gives null for a removed mob.
     */
    public <T extends class_1308> T method_29243(class_1299<T> type, boolean keepEquipment) {
        T e = type.method_5883(method_37908());
        e.method_33574(method_19538());
        e.method_36456(method_36454());
        if (keepEquipment) for (class_1304 s : class_1304.values()) e.method_5673(s, method_6118(s));
        method_37908().method_8649(e);
        method_31472();
        return e;
    }
}
