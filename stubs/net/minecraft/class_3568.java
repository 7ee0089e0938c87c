// Stand-in for Minecraft 1.20.4's world/chunk/light/LightingProvider (stubs/): light of a world by type.
package net.minecraft;

public class class_3568 {
    final class_4538 world;
    class_3568(class_4538 world) { this.world = world; }
    public class_3562 method_15562(class_1944 type) { return pos -> world.method_8314(type, pos); }
}
