// Stand-in for Minecraft 1.20.4's world/chunk/Chunk (stubs/): a view of one chunk column of a world, for its biomes.
package net.minecraft;

public class class_2791 {
    final class_3218 world;
    final class_1923 pos;
    class_2791(class_3218 world, class_1923 pos) { this.world = world; this.pos = pos; }

    public void method_38257(class_6780 supplier, class_6544.class_6552 sampler) {
        for (int x = pos.field_9181 * 4; x < pos.field_9181 * 4 + 4; x++)
            for (int z = pos.field_9180 * 4; z < pos.field_9180 * 4 + 4; z++)
                for (int y = -16; y < 80; y++) world.biomes.put(new class_2338(x, y, z).method_10063(), supplier.method_38109(x, y, z, sampler));
    }
}
