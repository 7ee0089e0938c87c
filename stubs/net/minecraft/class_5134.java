// Stand-in for Minecraft 1.20.4's entity/attribute/EntityAttributes (stubs/): the attributes the code names.
package net.minecraft;

public class class_5134 {
    public static final class_1320 field_23721 = new class_1320(), field_23723 = new class_1320();
}
