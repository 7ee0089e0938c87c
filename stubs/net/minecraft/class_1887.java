// Stand-in for Minecraft 1.20.4's enchantment/Enchantment (stubs/): an enchantment and the items it accepts.
package net.minecraft;

import java.util.function.Predicate;

public class class_1887 {
    private final Predicate<class_1792> target;

    // The game's constructor takes a rarity, an EnchantmentTarget and slots; here only the accepted items.
    public class_1887(Predicate<class_1792> target) { this.target = target; }

    public boolean method_8192(class_1799 stack) { return target.test(stack.method_7909()); }
}
