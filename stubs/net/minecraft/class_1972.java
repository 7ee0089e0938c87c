// Stand-in for Minecraft 1.20.4's world/biome/BiomeKeys (stubs/): keys of vanilla biomes.
package net.minecraft;

public class class_1972 {
    public static final class_5321<class_1959> field_9451 = method_8775("plains"), field_9424 = method_8775("desert");
    private static class_5321<class_1959> method_8775(String id) { return class_5321.method_29179(class_7924.field_41236, new class_2960(id)); }
}
