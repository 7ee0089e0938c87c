// Stand-in for Fabric API's EnchantingContext (not served by any registry): where an enchantment is being applied.
package net.fabricmc.fabric.api.item.v1;

public enum EnchantingContext {
    ANVIL,
    RANDOM_ENCHANTMENT
}
