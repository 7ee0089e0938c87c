// Stand-in for Minecraft 1.20.4's loot/context/LootContextTypes (stubs/): the loot context types the code uses.
package net.minecraft;

public class class_173 {
    public static final class_176 field_1179 = new class_176(), field_1172 = new class_176();
}
