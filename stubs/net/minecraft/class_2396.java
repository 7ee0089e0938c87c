// Stand-in for Minecraft 1.20.4's particle/ParticleType (stubs/): a registered kind of particle.
package net.minecraft;

public class class_2396<T extends class_2394> {
    protected class_2396(boolean alwaysShow) {}
}
