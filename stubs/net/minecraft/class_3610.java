// Stand-in for Minecraft 1.20.4's fluid/FluidState (stubs/): the fluid in a block and its level.
package net.minecraft;

public class class_3610 {
    final class_3611 fluid;
    final int level;
    class_3610(class_3611 fluid, int level) { this.fluid = fluid; this.level = level; }
    public int method_15761() { return level; }
    public boolean method_39360(class_3611 f) { return fluid == f; }
    public boolean method_15767(class_6862<class_3611> tag) { return class_7923.field_41173.method_47983(fluid).method_40220(tag); }
    public boolean method_15769() { return fluid == class_3612.field_15906; }
}
