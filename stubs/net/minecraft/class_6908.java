// Stand-in for Minecraft 1.20.4's registry/tag/BiomeTags (stubs/): the vanilla biome tags the mod names.
package net.minecraft;

public class class_6908 {
    public static final class_6862<class_1959> field_36509 = method_40434("is_ocean"), field_36511 = method_40434("is_river"), field_41752 = method_40434("is_badlands");
    private static class_6862<class_1959> method_40434(String id) { return class_6862.method_40092(class_7924.field_41236, new class_2960(id)); }
}
