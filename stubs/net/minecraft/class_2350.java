// Stand-in for Minecraft 1.20.4's util/math/Direction (stubs/): the six directions and their axes.
package net.minecraft;

import org.joml.Vector3f;

/**
 * Only offsets, names and axes are kept here; the game's Direction also has ids, a horizontal
 * order and lookup helpers.
 */
public enum class_2350 implements class_3542 {
    field_11033("down", 0, -1, 0), field_11036("up", 0, 1, 0), field_11043("north", 0, 0, -1),
    field_11035("south", 0, 0, 1), field_11039("west", -1, 0, 0), field_11034("east", 1, 0, 0);
    final String name;
    final int x, y, z;
    class_2350(String name, int x, int y, int z) { this.name = name; this.x = x; this.y = y; this.z = z; }
    public class_2350 method_10153() { return values()[ordinal() ^ 1]; }
    public class_2351 method_10166() { return class_2351.values()[(ordinal() / 2 + 1) % 3]; }
    public Vector3f method_23955() { return new Vector3f(x, y, z); }
    public int method_10148() { return x; }
    public int method_10164() { return y; }
    public int method_10165() { return z; }
    public String method_15434() { return name; }

    public enum class_2351 implements class_3542 {
        field_11048, field_11052, field_11051;
        public double method_10172(double x, double y, double z) { return this == field_11048 ? x : this == field_11052 ? y : z; }
        public String method_15434() { return "xyz".substring(ordinal(), ordinal() + 1); }
    }
}
