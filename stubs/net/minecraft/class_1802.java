// Stand-in for Minecraft 1.20.4's item/Items (stubs/): the vanilla items the code and tests need, and a block item per vanilla block.
package net.minecraft;

import java.util.Map;

public class class_1802 {
    public static final class_1792 field_8162 = method_7991("air", new class_1792(new class_1792.class_1793()));

    static {
        class_2248 air = class_2246.field_10124, water = class_2246.field_10382;
        // Every block but air and water gets a block item under its own id here; in the game many
        // blocks have none.
        for (Map.Entry<class_5321<class_2248>, class_2248> e : class_7923.field_41175.method_29722())
            if (e.getValue() != air && e.getValue() != water)
                class_2378.method_10230(class_7923.field_41178, e.getKey().method_29177(), new class_1747(e.getValue(), new class_1792.class_1793()));
    }

    public static final class_1792 field_8477 = method_7991("diamond", new class_1792(new class_1792.class_1793()));

    static {
        method_7991("golden_helmet", new class_1738(class_1304.field_6169, 2, new class_1792.class_1793().method_7895(77)));
        method_7991("leather_boots", new class_1738(class_1304.field_6166, 1, new class_1792.class_1793().method_7895(65)));
        method_7991("iron_sword", new class_1792(new class_1792.class_1793().method_7895(250)));
        method_7991("stick", new class_1792(new class_1792.class_1793()));
    }

    private static class_1792 method_7991(String id, class_1792 item) { return class_2378.method_10230(class_7923.field_41178, new class_2960(id), item); }
}
