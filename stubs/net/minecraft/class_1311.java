// Stand-in for Minecraft 1.20.4's entity/SpawnGroup (stubs/): the spawn groups the code names.
package net.minecraft;

public enum class_1311 { field_6302, field_17715 }
