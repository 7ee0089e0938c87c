// Stand-in for Minecraft 1.20.4's nbt/NbtFloat (stubs/): a float NBT value.
package net.minecraft;

public class class_2494 implements class_2520 {
    final float field_11523;

    private class_2494(float value) { field_11523 = value; }

    public static class_2494 method_23244(float value) { return new class_2494(value); }
    public byte method_10711() { return 5; }
}
