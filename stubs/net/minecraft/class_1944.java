// Stand-in for Minecraft 1.20.4's world/LightType (stubs/): sky or block light.
package net.minecraft;

public enum class_1944 {
    field_9284, field_9282
}
