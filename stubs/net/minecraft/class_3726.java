// Stand-in for Minecraft 1.20.4's block/ShapeContext (stubs/): passed along to shape queries, carries nothing.
package net.minecraft;

public interface class_3726 {
    static class_3726 method_16194() { return new class_3726() {}; }
}
