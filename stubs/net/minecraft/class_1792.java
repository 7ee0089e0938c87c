// Stand-in for Minecraft 1.20.4's item/Item (stubs/): an item kind with the game's default behaviour.
package net.minecraft;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.List;
import java.util.UUID;
import net.fabricmc.fabric.api.item.v1.EnchantingContext;

public class class_1792 implements class_1935 {
    public static final UUID field_8006 = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    public static final UUID field_8001 = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
    final int field_8013, field_8012;

    public class_1792(class_1793 settings) { field_8013 = settings.field_8020; field_8012 = settings.field_8019; }

    public class_1792 method_8389() { return this; }
    /**
     * The game eats food items when used; in this stub every item passes with the stack in that
     * hand.
     */
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) { return class_1271.method_22430(user.method_5998(hand)); }
    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }
    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) { return class_1269.field_5811; }
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) { return false; }
    public boolean method_7878(class_1799 stack, class_1799 ingredient) { return false; }
    public int method_7837() { return 0; }
    public boolean method_7870(class_1799 stack) { return field_8013 == 1 && field_8012 > 0; }
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {}
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) { return ImmutableMultimap.of(); }
    public class_1799 method_7854() { return new class_1799(this); }
    // Fabric API injects this into Item; its default asks the enchantment.
    public boolean canBeEnchantedWith(class_1799 stack, class_1887 enchantment, EnchantingContext context) { return enchantment.method_8192(stack); }

    public static class class_1793 {
        int field_8020 = 64, field_8019;

        public class_1793 method_7895(int maxDamage) { field_8019 = maxDamage; field_8020 = 1; return this; }
    }
}
