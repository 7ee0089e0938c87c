// Stand-in for Minecraft 1.20.4's world/biome/Biome (stubs/): temperature and precipitation of a biome.
package net.minecraft;

public class class_1959 {
    final float temperature;
    final boolean precipitation;
    class_1959(float temperature, boolean precipitation) { this.temperature = temperature; this.precipitation = precipitation; }
    public boolean method_48163() { return precipitation; }

    // Colder with height above y 80, like the game without its noise.
    public boolean method_33599(class_2338 pos) { return temperature - Math.max(0, pos.y - 80) * 0.05f / 40 < 0.15f; }
    public class_1963 method_48162(class_2338 pos) { return !precipitation ? class_1963.field_9384 : method_33599(pos) ? class_1963.field_9383 : class_1963.field_9382; }

    public enum class_1963 {
        field_9384, field_9382, field_9383
    }
}
