// Stand-in for Minecraft 1.20.4's sound/SoundCategory (stubs/): the category of a sound.
package net.minecraft;

public enum class_3419 {
    field_15245
}
