// Stand-in for Minecraft 1.20.4's util/math/ChunkPos (stubs/): the 16x16 column a block lies in.
package net.minecraft;

public class class_1923 {
    public final int field_9181, field_9180;
    public class_1923(int x, int z) { field_9181 = x; field_9180 = z; }
    public class_1923(class_2338 p) { this(p.x >> 4, p.z >> 4); }
    public class_2338 method_8323() { return new class_2338(field_9181 << 4, 0, field_9180 << 4); }
    /**
     * Offsets by 8 within the chunk; the game's centre uses 7.
     */
    public class_2338 method_33943(int y) { return new class_2338((field_9181 << 4) + 8, y, (field_9180 << 4) + 8); }
    public boolean equals(Object o) { return o instanceof class_1923 c && c.field_9181 == field_9181 && c.field_9180 == field_9180; }
    public int hashCode() { return 31 * field_9181 + field_9180; }
}
