// Stand-in for Minecraft 1.20.4's entity/EquipmentSlot (stubs/): the hands, feet and head, in the game's order.
package net.minecraft;

public enum class_1304 { field_6173, field_6171, field_6166, field_6169 }
