// Stand-in for Minecraft 1.20.4's enchantment/Enchantments (stubs/): the vanilla enchantments the code names.
package net.minecraft;

import java.util.function.Predicate;

public class class_1893 {
    private static final Predicate<class_1792> SWORD = i -> String.valueOf(class_7923.field_41178.method_10221(i)).endsWith("_sword");
    public static final class_1887 field_9101 = method_8235("mending", new class_1887(i -> i.field_8012 > 0));
    public static final class_1887 field_9124 = method_8235("fire_aspect", new class_1887(SWORD));
    /**
     * Axes, which the game also accepts, fail this id test.
     */
    public static final class_1887 field_9118 = method_8235("sharpness", new class_1887(SWORD));
    public static final class_1887 field_9119 = method_8235("unbreaking", new class_1887(i -> i.field_8012 > 0));
    /**
     * Fortune accepts no item here; in the game it fits digging tools.
     */
    public static final class_1887 field_9130 = method_8235("fortune", new class_1887(i -> false));
    public static final class_1887 field_9121 = method_8235("knockback", new class_1887(SWORD));
    public static final class_1887 field_9115 = method_8235("sweeping", new class_1887(SWORD));
    public static final class_1887 field_9112 = method_8235("bane_of_arthropods", new class_1887(SWORD));
    public static final class_1887 field_9123 = method_8235("smite", new class_1887(SWORD));

    static {
        method_8235("protection", new class_1887(i -> i instanceof class_1738));
    }

    private static class_1887 method_8235(String id, class_1887 e) { return class_2378.method_10230(class_7923.field_41176, new class_2960(id), e); }
}
