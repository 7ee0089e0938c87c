// Stand-in for Minecraft 1.20.4's world/ServerWorldAccess (stubs/): a server world's access (StructureWorldAccess folded in).
package net.minecraft;

public interface class_5425 extends class_1936 {
    long method_8412();
}
