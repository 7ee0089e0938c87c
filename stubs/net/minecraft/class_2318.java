// Stand-in for Minecraft 1.20.4's block/FacingBlock (stubs/): a block facing one of six directions (subclasses add FACING).
package net.minecraft;

import com.mojang.serialization.MapCodec;

public abstract class class_2318 extends class_2248 {
    public static final class_2753 field_10927 = class_2753.method_11845("facing", class_2350.values());
    protected class_2318(class_4970.class_2251 settings) { super(settings); }
    public abstract MapCodec<? extends class_2318> method_53969();
}
