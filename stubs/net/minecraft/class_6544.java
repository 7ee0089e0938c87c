// Stand-in for Minecraft 1.20.4's world/biome/source/util/MultiNoiseUtil (stubs/): only the sampler type.
package net.minecraft;

public class class_6544 {
    public static class class_6552 {
    }
}
