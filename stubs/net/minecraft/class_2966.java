// Stand-in for Minecraft 1.20.4's Bootstrap (stubs/): loads the vanilla content classes in order.
package net.minecraft;

public class class_2966 {
    public static void method_12851() {
        Object[] loaded = {class_2246.field_10124, class_3612.field_15910, class_2398.field_11217, class_1802.field_8477, class_1299.field_6051, class_1893.field_9101, class_1294.field_5909};
    }
}
