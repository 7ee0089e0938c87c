// Stand-in for Minecraft 1.20.4's entity/SpawnReason (stubs/): why an entity was spawned.
package net.minecraft;

public enum class_3730 { field_16459 }
