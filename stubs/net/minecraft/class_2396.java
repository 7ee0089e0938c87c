// Stand-in for Minecraft 1.20.4's particle/ParticleType (stubs/): a registered kind of particle and the factory that reads its effects.
package net.minecraft;

public class class_2396<T extends class_2394> {
    private final class_2394.class_2395<T> factory;
    protected class_2396(boolean alwaysShow, class_2394.class_2395<T> factory) { this.factory = factory; }
    public class_2394.class_2395<T> method_10298() { return factory; }
}
