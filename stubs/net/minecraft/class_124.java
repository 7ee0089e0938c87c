// Stand-in for Minecraft 1.20.4's util/Formatting (stubs/): the text formatting the code names.
package net.minecraft;

public enum class_124 { field_1080 }
