// Stand-in for Minecraft 1.20.4's world/World (stubs/): time, weather, random and redstone of a world (RedstoneView folded in).
package net.minecraft;

import java.util.Arrays;

public abstract class class_1937 implements class_1936 {
    public final class_5819 field_9229;
    public final boolean field_9236 = false;
    long timeOfDay;
    boolean raining, thundering;
    protected class_1937(long seed) { field_9229 = class_5819.method_43049(seed); }
    public class_5819 method_8409() { return field_9229; }
    public long method_8532() { return timeOfDay; }
    /**
     * Day is judged from the clock alone here; the game uses ambient darkness, which also falls
     * with rain and thunder.
     */
    public boolean method_8530() { long t = timeOfDay % 24000; return t < 13000 || t >= 23000; }
    public boolean method_8419() { return raining; }
    public boolean method_8546() { return thundering; }

    public boolean method_8520(class_2338 pos) {
        return raining && method_8311(pos) && method_8598(class_2902.class_2903.field_13197, pos).y <= pos.y
                && method_23753(pos).comp_349().method_48162(pos) == class_1959.class_1963.field_9382;
    }

    public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); }

    // Only a neighbour that emits power (a redstone block) powers a position here.
    public boolean method_49803(class_2338 pos) { return Arrays.stream(class_2350.values()).anyMatch(d -> method_8320(pos.method_10093(d)).method_26219()); }
    public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) {}
    public void method_47967(class_1657 player, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, long seed) {}
}
