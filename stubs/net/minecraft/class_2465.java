// Stand-in for Minecraft 1.20.4's block/PillarBlock (stubs/): a log-like block (no axis property here).
package net.minecraft;

public class class_2465 extends class_2248 {
    public class_2465(class_4970.class_2251 settings) { super(settings); }
}
