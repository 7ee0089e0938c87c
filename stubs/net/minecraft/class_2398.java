// Stand-in for Minecraft 1.20.4's particle/ParticleTypes (stubs/): the block-state particle types (nothing reads them back here).
package net.minecraft;

public class class_2398 {
    public static final class_2396<class_2388> field_11217 = class_2378.method_10230(class_7923.field_41180, new class_2960("block"), new class_2396<>(false, null)),
            field_11206 = class_2378.method_10230(class_7923.field_41180, new class_2960("falling_dust"), new class_2396<>(false, null));
}
