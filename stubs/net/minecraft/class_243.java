// Stand-in for Minecraft 1.20.4's util/math/Vec3d (stubs/): an immutable double vector.
package net.minecraft;

import org.joml.Vector3f;

public class class_243 {
    public final double field_1352, field_1351, field_1350;
    public class_243(double x, double y, double z) { field_1352 = x; field_1351 = y; field_1350 = z; }
    public class_243(Vector3f v) { this(v.x, v.y, v.z); }
    public static class_243 method_24953(class_2382 v) { return new class_243(v.x + .5, v.y + .5, v.z + .5); }
    public static class_243 method_24954(class_2382 v) { return new class_243(v.x, v.y, v.z); }
    public class_243 method_1019(class_243 o) { return new class_243(field_1352 + o.field_1352, field_1351 + o.field_1351, field_1350 + o.field_1350); }
    public class_243 method_1020(class_243 o) { return method_1019(o.method_1021(-1)); }
    public class_243 method_1021(double f) { return new class_243(field_1352 * f, field_1351 * f, field_1350 * f); }
    public double method_1025(class_243 o) { class_243 d = method_1020(o); return d.field_1352 * d.field_1352 + d.field_1351 * d.field_1351 + d.field_1350 * d.field_1350; }

    /**
     * Uses exact Math.cos and Math.sin, whereas vanilla uses MathHelper's lookup-table sine, so
     * results can differ in the low digits.
     */
    public class_243 method_1024(float a) {
        double c = Math.cos(a), s = Math.sin(a);
        return new class_243(field_1352 * c + field_1350 * s, field_1351, field_1350 * c - field_1352 * s);
    }

    public class_243 method_38499(class_2350.class_2351 a, double v) {
        return new class_243(a == class_2350.class_2351.field_11048 ? v : field_1352, a == class_2350.class_2351.field_11052 ? v : field_1351, a == class_2350.class_2351.field_11051 ? v : field_1350);
    }

    public Vector3f method_46409() { return new Vector3f((float) field_1352, (float) field_1351, (float) field_1350); }
}
