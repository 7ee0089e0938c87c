// Stand-in for Minecraft 1.20.4's util/Hand (stubs/): the main hand.
package net.minecraft;

public enum class_1268 { field_5808 }
