// Stand-in for Minecraft 1.20.4's registry/Registries (stubs/): the static registries.
package net.minecraft;

public class class_7923 {
    public static final class_7922<class_2248> field_41175 = new class_7922<>(class_7924.field_41254, "air");
    public static final class_7922<class_1792> field_41178 = new class_7922<>(class_7924.field_41197, "air");
    public static final class_7922<class_1299<?>> field_41177 = new class_7922<>(class_7924.field_41266, "pig");
    public static final class_7922<class_3611> field_41173 = new class_7922<>(class_7924.field_41270, "empty");
    public static final class_2378<class_2396<?>> field_41180 = new class_2378<>(class_7924.field_41210, null);
    public static final class_2378<class_1887> field_41176 = new class_2378<>(class_5321.method_29180(new class_2960("enchantment")), null);
    public static final class_2378<class_1291> field_41174 = new class_2378<>(class_7924.field_41208, null);
}
