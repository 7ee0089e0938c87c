// Stand-in for Minecraft 1.20.4's util/shape/VoxelShape (stubs/): a single box in block units, or nothing.
package net.minecraft;

public class class_265 {
    final class_238 box;
    class_265(class_238 box) { this.box = box; }
    public boolean method_1110() { return box == null; }
    public double method_1091(class_2350.class_2351 a) { return a.method_10172(box.field_1323, box.field_1322, box.field_1321); }
    public double method_1105(class_2350.class_2351 a) { return a.method_10172(box.field_1320, box.field_1325, box.field_1324); }
}
