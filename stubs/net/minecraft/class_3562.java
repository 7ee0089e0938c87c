// Stand-in for Minecraft 1.20.4's world/chunk/light/ChunkLightingView (stubs/): light levels of one light type.
package net.minecraft;

public interface class_3562 {
    int method_15543(class_2338 pos);
}
