// Stand-in for Minecraft 1.20.4's world/Heightmap (stubs/): the heightmap kinds (the world computes them).
package net.minecraft;

public class class_2902 {
    public enum class_2903 {
        field_13202, field_13197, field_13203
    }
}
