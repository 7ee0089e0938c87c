// Stand-in for Minecraft 1.20.4's fluid/FlowableFluid (stubs/): water, still or flowing.
package net.minecraft;

public class class_3609 extends class_3611 {
}
