// Stand-in for Minecraft 1.20.4's util/shape/VoxelShapes (stubs/): makes single-box shapes.
package net.minecraft;

public class class_259 {
    public static class_265 method_1081(double x1, double y1, double z1, double x2, double y2, double z2) { return new class_265(new class_238(x1, y1, z1, x2, y2, z2)); }
    public static class_265 method_1077() { return method_1081(0, 0, 0, 1, 1, 1); }
    public static class_265 method_1073() { return new class_265(null); }
}
