// Stand-in for Minecraft 1.20.4's registry/tag/BlockTags (stubs/): the vanilla block tags the mod names.
package net.minecraft;

/**
 * Only a few tags are declared here; the game's BlockTags declares many more.
 */
public class class_3481 {
    public static final class_6862<class_2248> field_15466 = method_15069("sand"), field_15475 = method_15069("logs"), field_15503 = method_15069("leaves"),
            field_29822 = method_15069("dirt"), field_33715 = method_15069("mineable/pickaxe"), field_33716 = method_15069("mineable/shovel"),
            field_36265 = method_15069("terracotta"), field_44470 = method_15069("replaceable"), field_17753 = method_15069("wither_immune"),
            field_38832 = method_15069("snow");
    private static class_6862<class_2248> method_15069(String id) { return class_6862.method_40092(class_7924.field_41254, new class_2960(id)); }
}
