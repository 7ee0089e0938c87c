// Stand-in for Minecraft 1.20.4's block/Blocks (stubs/): the vanilla blocks the mod and its runs need, registered by id.
package net.minecraft;

import com.mojang.serialization.MapCodec;
import net.minecraft.class_4970.class_2251;

public class class_2246 {
    static final class_2251 PLAIN = class_2251.method_9637();
    public static final class_2248 field_10124 = method_9492("air", new class_2248(class_2251.method_9637().method_9634().method_51371()));
    public static final class_2248 field_10382 = method_9492("water", new class_2404(class_2251.method_9637().method_9634().method_51371()));
    /**
     * Sand is a plain block here, so it never falls as vanilla sand does, and snow below has no
     * layers property.
     */
    public static final class_2248 field_10102 = method_9492("sand", new class_2248(PLAIN)), field_9979 = method_9492("sandstone", new class_2248(PLAIN)),
            field_10253 = method_9492("coarse_dirt", new class_2248(PLAIN)), field_10415 = method_9492("terracotta", new class_2248(PLAIN)),
            field_10445 = method_9492("cobblestone", new class_2248(PLAIN)), field_10460 = method_9492("clay", new class_2248(PLAIN)),
            field_20422 = method_9492("beehive", new class_2248(PLAIN)), field_37556 = method_9492("packed_mud", new class_2248(PLAIN)),
            field_37576 = method_9492("mud", new class_2248(PLAIN)),
            field_10477 = method_9492("snow", new class_2248(class_2251.method_9637().method_9634().method_51371())),
            field_10428 = method_9492("dead_bush", new class_2311(class_2251.method_9637().method_9634().method_51371())),
            field_10479 = method_9492("short_grass", new class_2261(class_2251.method_9637().method_9634().method_51371()) {
                public MapCodec<class_2261> method_53969() { return new MapCodec<>() {}; }
            });

    static {
        // Gravel, cactus and grass_block are plain blocks too: gravel does not fall, cactus has no
        // shape or growth, and grass_block has no snowy property.
        for (String id : new String[]{"stone", "mossy_cobblestone", "infested_stone", "red_sand", "smooth_sandstone", "gravel", "dirt", "grass_block", "podzol",
                "bedrock", "weathered_copper", "copper_block", "cactus"}) method_9492(id, new class_2248(PLAIN));
        method_9492("oak_log", new class_2465(PLAIN));
        method_9492("oak_wood", new class_2465(PLAIN));
        method_9492("stripped_oak_log", new class_2465(PLAIN));
        method_9492("oak_leaves", new class_2397(class_2251.method_9637().method_22488()));
        method_9492("glass", new class_2248(class_2251.method_9637().method_22488()));
        method_9492("redstone_block", new class_2248(PLAIN) {
            public boolean method_9506(class_2680 state) { return true; }
        });
    }

    public static class_2248 method_9492(String id, class_2248 block) { return class_2378.method_10230(class_7923.field_41175, new class_2960(id), block); }
}
