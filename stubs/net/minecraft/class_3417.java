// Stand-in for Minecraft 1.20.4's sound/SoundEvents (stubs/): the vanilla sound the mod names.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_17617 = class_3414.method_47908(new class_2960("block.sweet_berry_bush.pick_berries"));
}
