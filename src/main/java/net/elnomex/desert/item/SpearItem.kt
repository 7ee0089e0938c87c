/*
 * SpearItem is a melee item that finishes off weak targets and releases a Gust entity where a
 * target dies. On each hit a player attacker deals 3 extra damage to a target at 2 health or less.
 * If the target's health is then at or below 0, a Gust is spawned at its position, aimed with the
 * attacker's yaw and owned by the attacker. The gust is allowed only while the player's
 * method_7904 gate for this item is clear, and spawning it re-arms the gate with 80. The
 * attributes map holds 6.0 and -1.75 modifiers and is returned only for slot field_6173.
 */
package net.elnomex.desert.item

import com.google.common.collect.ImmutableMultimap
import com.google.common.collect.Multimap
import net.fabricmc.fabric.api.item.v1.EnchantingContext
import net.minecraft.class_124
import net.minecraft.class_1304
import net.minecraft.class_1309
import net.minecraft.class_1320
import net.minecraft.class_1322
import net.minecraft.class_1657
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_1836
import net.minecraft.class_1887
import net.minecraft.class_1893
import net.minecraft.class_1937
import net.minecraft.class_2561
import net.minecraft.class_5134
import net.minecraft.class_5250
import net.minecraft.class_8109
import net.elnomex.desert.Desert
import net.elnomex.desert.isOfList
import net.elnomex.desert.entity.Gust

class SpearItem(settings: class_1792.class_1793) : class_1792(settings) {

    /**
     * Assigned in the init block at the end of the class; Kotlin runs it in declaration order
     * before any method can read it.
     */
    val attributes: ImmutableMultimap<class_1320, class_1322>

    override fun method_7873(stack: class_1799, target: class_1309, attacker: class_1309): Boolean {
        stack.method_7956(1, attacker) { e: class_1309 -> e.method_20235(class_1304.field_6173) }
        // A target at 2 health or less takes 3 more damage from the attacker, past the hurt
        // cooldown of the hit itself, so the check below can see it dead.
        if (attacker is class_1657 && target.method_6032() <= 2f) {
            target.field_6008 = 0
            target.method_5643(class_8109(target.method_37908().method_30349()).method_48802(attacker), 3f)
        }
        // Example: a target at 1.5 health takes the extra 3 and drops to -1.5, so the gust spawns;
        // a target at 2.5 gets no extra damage and spawns nothing unless it is already at 0.
        if (attacker is class_1657 && !attacker.method_7357().method_7904(stack.method_7909())) {
            if (target.method_6032() <= 0f) {

                // The gust is created in the target's world and added to it below, after its
                // fields are set.
                val proj = Gust(Desert.Entities.GUST, target.method_37908())
                proj.setSummonerUUID(attacker.method_5667())
                proj.method_36456(attacker.method_36454())
                // Both prev and prev2 start at the target's position, so the gust has no apparent
                // earlier motion on its first update.
                proj.prev = target.method_19538()
                proj.prev2 = target.method_19538()
                // time starts at 100.
                proj.time = 100
                // The gate is re-armed here, before the spawn, and only when a gust is actually
                // made.
                attacker.method_7357().method_7906(stack.method_7909(), 80)
                proj.method_33574(target.method_19538())
                target.method_37908().method_8649(proj)
            }
        }
        return super.method_7873(stack, target, attacker)
    }

    override fun method_7851(
        stack: class_1799,
        world: class_1937?,
        tooltip: MutableList<class_2561>,
        context: class_1836
    ) {
        val text: class_5250 = class_2561.method_43471("item.desert.spear_of_sands.tooltip").method_27692(class_124.field_1080)
        tooltip.add(text)
        super.method_7851(stack, world, tooltip, context)
    }

    /**
     * The same method_7878 and method_7870 rules as Sandshaper: only the class_1802.field_8477
     * ingredient matches, and method_7870 returns true for any stack, including null.
     */
    override fun method_7878(stack: class_1799, ingredient: class_1799): Boolean {
        return ingredient.method_31574(class_1802.field_8477)
    }

    override fun method_7870(stack: class_1799?): Boolean {
        return true
    }

    /**
     * An enchantment passing method_8192 is allowed; otherwise it must be one of the nine listed,
     * the same list Sandshaper uses.
     */
    override fun canBeEnchantedWith(stack: class_1799, enchantment: class_1887, context: EnchantingContext): Boolean {
        if (!enchantment.method_8192(stack)) {
            val enchantments = arrayOf(
                class_1893.field_9101,
                class_1893.field_9124,
                class_1893.field_9118,
                class_1893.field_9119,
                class_1893.field_9130,
                class_1893.field_9121,
                class_1893.field_9115,
                class_1893.field_9112,
                class_1893.field_9123
            )
            return enchantment.isOfList(*enchantments)
        }
        return true

    }

    override fun method_7837(): Int {
        return 8
    }

    /**
     * field_6173 gets the 6.0 and -1.75 modifiers; other slots defer to super.
     */
    override fun method_7844(slot: class_1304): Multimap<class_1320, class_1322> {
        if (slot == class_1304.field_6173) {
            return attributes
        }
        return super.method_7844(slot)
    }

    init {
        val builder = ImmutableMultimap.builder<class_1320, class_1322>()
        builder.put(
            class_5134.field_23721,
            class_1322(
                class_1792.field_8006, "Weapon modifier", 6.0, class_1322.class_1323.field_6328
            )
        )
        // The -1.75 uses the same operation field_6328 as the 6.0 entry, under the separate id
        // field_8001.
        builder.put(
            class_5134.field_23723,
            class_1322(
                class_1792.field_8001, "Weapon modifier", -1.75, class_1322.class_1323.field_6328
            )
        )
        attributes = builder.build()
    }
}
