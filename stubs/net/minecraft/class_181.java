// Stand-in for Minecraft 1.20.4's loot/context/LootContextParameters (stubs/): the loot parameters the code uses.
package net.minecraft;

public class class_181 {
    public static final class_169<class_1297> field_1226 = new class_169<>();
    public static final class_169<class_243> field_24424 = new class_169<>();
    public static final class_169<class_2680> field_1224 = new class_169<>();
}
