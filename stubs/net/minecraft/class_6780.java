// Stand-in for Minecraft 1.20.4's world/biome/source/BiomeSupplier (stubs/): answers the biome of a 4x4x4 cell.
package net.minecraft;

public interface class_6780 {
    class_6880<class_1959> method_38109(int x, int y, int z, class_6544.class_6552 noise);
}
