// Stand-in for Minecraft 1.20.4's entity/damage/DamageType (stubs/): a damage type, registered from data/<ns>/damage_type.
package net.minecraft;

public class class_8110 {
}
