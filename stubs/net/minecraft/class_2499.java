// Stand-in for Minecraft 1.20.4's nbt/NbtList (stubs/): a list of NBT values.
package net.minecraft;

import java.util.ArrayList;

public class class_2499 extends ArrayList<class_2520> implements class_2520 {
    public byte method_10711() { return 9; }
    public class_2520 method_10606(int index, class_2520 element) { return set(index, element); }
}
