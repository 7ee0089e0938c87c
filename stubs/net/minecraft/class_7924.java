// Stand-in for Minecraft 1.20.4's registry/RegistryKeys (stubs/): the keys of the registries used here.
package net.minecraft;

public class class_7924 {
    public static final class_5321<class_2378<class_2248>> field_41254 = method_47517("block");
    public static final class_5321<class_2378<class_1792>> field_41197 = method_47517("item");
    public static final class_5321<class_2378<class_1299<?>>> field_41266 = method_47517("entity_type");
    public static final class_5321<class_2378<class_3611>> field_41270 = method_47517("fluid");
    public static final class_5321<class_2378<class_2396<?>>> field_41210 = method_47517("particle_type");
    public static final class_5321<class_2378<class_1291>> field_41208 = method_47517("mob_effect");
    public static final class_5321<class_2378<class_1959>> field_41236 = method_47517("worldgen/biome");
    public static final class_5321<class_2378<class_8110>> field_42534 = method_47517("damage_type");
    private static <T> class_5321<class_2378<T>> method_47517(String id) { return class_5321.method_29180(new class_2960(id)); }
}
