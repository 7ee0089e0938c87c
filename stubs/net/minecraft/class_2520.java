// Stand-in for Minecraft 1.20.4's nbt/NbtElement (stubs/): an NBT value with its type id.
package net.minecraft;

public interface class_2520 {
    byte field_33255 = 5;

    byte method_10711();
}
