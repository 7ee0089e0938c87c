// Stand-in for Minecraft 1.20.4's entity/ai/pathing/NavigationType (stubs/): how a mob moves.
package net.minecraft;

public enum class_10 {
    field_50, field_48
}
