// Stand-in for Minecraft 1.20.4's particle/ParticleEffect (stubs/): a particle to show (dropped here).
package net.minecraft;

public interface class_2394 {
    class_2396<?> method_10295();
}
