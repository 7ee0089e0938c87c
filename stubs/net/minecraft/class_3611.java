// Stand-in for Minecraft 1.20.4's fluid/Fluid (stubs/): a fluid kind (empty, water, flowing water).
package net.minecraft;

public class class_3611 {
}
