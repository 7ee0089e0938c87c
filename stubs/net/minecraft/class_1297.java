// Stand-in for Minecraft 1.20.4's entity/Entity (stubs/): position, motion, block contacts, tags and NBT of a thing in a world.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public abstract class class_1297 {
    public int field_6012, field_6008;
    private final class_1299<?> type;
    private final class_1937 world;
    private double x, y, z;
    private float yaw, pitch;
    private class_243 velocity = new class_243(0, 0, 0), multiplier = new class_243(1, 1, 1);
    private boolean onGround, sneaking;
    private class_5529 removal;
    private final Set<String> tags = new HashSet<>();
    private UUID uuid = UUID.randomUUID();
    private int frozenTicks;

    public class_1297(class_1299<?> type, class_1937 world) { this.type = type; this.world = world; method_5693(); }

    protected abstract void method_5693();
    protected abstract void method_5749(class_2487 nbt);
    protected abstract void method_5652(class_2487 nbt);
    public abstract class_2596<class_2602> method_18002();

    // No gravity and no collisions: the entity moves by its velocity, then touches the blocks it overlaps.
    public void method_5773() {
        field_6012++;
        method_5814(x + velocity.field_1352 * multiplier.field_1352, y + velocity.field_1351 * multiplier.field_1351, z + velocity.field_1350 * multiplier.field_1350);
        multiplier = new class_243(1, 1, 1);
        class_2338 below = method_24515().method_10074();
        onGround = y - Math.floor(y) < 1e-4 && !world.method_8320(below).method_26220(world, below).method_1110();
        double w = type.method_17685() / 2.0, h = type.method_17686();
        for (class_2338 p : class_2338.method_10097(new class_2338((int) Math.floor(x - w), (int) Math.floor(y), (int) Math.floor(z - w)),
                new class_2338((int) Math.floor(x + w - 1e-7), (int) Math.floor(y + h - 1e-7), (int) Math.floor(z + w - 1e-7))))
            world.method_8320(p).method_26178(world, p, this);
        class_2680 s = world.method_8320(below);
        if (onGround) s.method_26204().method_9591(world, below, s, this);
    }

    /**
     * Writes only the UUID and the subclass's data, unlike Minecraft's Entity, which also writes
     * position, motion, rotation and its other fields.
     */
    public class_2487 method_5647(class_2487 nbt) { nbt.method_25927("UUID", uuid); method_5652(nbt); return nbt; }
    /**
     * Reads back only the UUID and the subclass's data, unlike Minecraft's Entity, which also
     * restores position, motion and rotation.
     */
    public void method_5651(class_2487 nbt) { if (nbt.method_25928("UUID")) uuid = nbt.method_25926("UUID"); method_5749(nbt); }
    public boolean method_5643(class_1282 source, float amount) { return false; }
    public void method_5650(class_5529 reason) { removal = reason; }
    public void method_31472() { method_5650(class_5529.field_26999); }
    public boolean method_31481() { return removal != null; }
    public boolean method_5805() { return !method_31481(); }
    public boolean method_5655() { return false; }
    public boolean method_5722(class_1297 other) { return false; }
    public UUID method_5667() { return uuid; }
    public void method_5673(class_1304 slot, class_1799 stack) {}
    public class_1299<?> method_5864() { return type; }
    public class_1937 method_37908() { return world; }
    public Set<String> method_5752() { return tags; }
    public class_238 method_5829() { double w = type.method_17685() / 2.0; return new class_238(x - w, y, z - w, x + w, y + type.method_17686(), z + w); }
    public class_243 method_19538() { return new class_243(x, y, z); }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void method_33574(class_243 p) { method_5814(p.field_1352, p.field_1351, p.field_1350); }
    public void method_20620(double x, double y, double z) { method_5814(x, y, z); }
    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 v) { velocity = v; }
    public void method_45319(class_243 v) { velocity = velocity.method_1019(v); }
    public void method_5844(class_2680 state, class_243 m) { multiplier = m; }
    public float method_36454() { return yaw; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public boolean method_5715() { return sneaking; }
    public void method_5660(boolean s) { sneaking = s; }
    public boolean method_24828() { return onGround; }
    public void method_32317(int ticks) { frozenTicks = ticks; }

    public class_243 method_5720() {
        double p = Math.toRadians(pitch), w = Math.toRadians(yaw);
        return new class_243(-Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public class_2350 method_5735() {
        return new class_2350[]{class_2350.field_11035, class_2350.field_11039, class_2350.field_11043, class_2350.field_11034}[(int) Math.floor(yaw / 90.0 + 0.5) & 3];
    }

    public enum class_5529 { field_26998, field_26999 }
}
