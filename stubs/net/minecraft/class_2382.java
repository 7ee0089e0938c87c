// Stand-in for Minecraft 1.20.4's util/math/Vec3i (stubs/): an immutable integer vector.
package net.minecraft;

public class class_2382 {
    /**
     * These are final here, while the game's Vec3i has setters that let BlockPos.Mutable change a
     * position in place.
     */
    final int x, y, z;
    public class_2382(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
    public int method_10263() { return x; }
    public int method_10264() { return y; }
    public int method_10260() { return z; }
    public class_2382 method_35862(int n) { return new class_2382(x * n, y * n, z * n); }
    public boolean equals(Object o) { return o instanceof class_2382 v && v.x == x && v.y == y && v.z == z; }
    public int hashCode() { return (y + z * 31) * 31 + x; }
}
