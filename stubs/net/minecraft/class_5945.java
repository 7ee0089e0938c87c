// Stand-in for Minecraft 1.20.4's client/util/ParticleUtil (stubs/): particles are dropped.
package net.minecraft;

public class class_5945 {
    public static void method_49099(class_1937 world, class_2338 pos, class_5819 random, class_2394 effect) {}
}
