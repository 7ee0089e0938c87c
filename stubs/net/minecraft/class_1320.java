// Stand-in for Minecraft 1.20.4's entity/attribute/EntityAttribute (stubs/): a kind of attribute.
package net.minecraft;

public class class_1320 {
}
