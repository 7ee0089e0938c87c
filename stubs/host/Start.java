// Stand-in for the host's start (stubs/): loads the mod the way Fabric Loader does, then runs a small world on the
// Minecraft stand-in and prints what the mod changed, block by block.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1972;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_2966;
import net.minecraft.class_3218;
import net.minecraft.class_7923;

public final class Start {
    public static void main(String[] args) throws Exception {
        class_2966.method_12851();
        // fabric.mod.json names the "main" entrypoint: a Kotlin object's INSTANCE, or a new instance of the class.
        try (InputStreamReader in = new InputStreamReader(Start.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            JsonElement entry = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main").get(0);
            Class<?> main = Class.forName(entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString());
            ModInitializer mod;
            try {
                mod = (ModInitializer) main.getField("INSTANCE").get(null);
            } catch (NoSuchFieldException e) {
                mod = (ModInitializer) main.getConstructor().newInstance();
            }
            mod.onInitialize();
        }
        System.out.println("Settings file: " + new File("config", "desert.json").getAbsolutePath());

        // Stone under a dirt field with grass, clay, a pond, an oak under leaves, and three desert sand blocks.
        class_3218 world = new class_3218(42L, class_1972.field_9451);
        for (class_2338 p : class_2338.method_10097(new class_2338(-6, 60, -6), new class_2338(6, 63, 6)))
            world.method_8652(p, block(p.method_10264() < 63 ? "stone" : (p.method_10263() + p.method_10260()) % 3 == 0 ? "grass_block" : "dirt"), 2);
        for (class_2338 p : new class_2338[]{new class_2338(-3, 63, -3), new class_2338(-3, 63, -2), new class_2338(-2, 63, -3)})
            world.method_8652(p, block("water"), 2);
        world.method_8652(new class_2338(2, 63, -2), block("clay"), 2);
        for (class_2338 p : class_2338.method_10097(new class_2338(2, 66, 2), new class_2338(4, 67, 4))) world.method_8652(p, block("oak_leaves"), 2);
        for (int y = 64; y <= 66; y++) world.method_8652(new class_2338(3, y, 3), block("oak_log"), 2);
        for (class_2338 p : new class_2338[]{new class_2338(0, 63, 0), new class_2338(1, 63, 0), new class_2338(0, 63, 1)})
            world.method_8652(p, block("desert:desert_sand"), 2);

        Map<class_2338, class_2680> before = new HashMap<>();
        Iterable<class_2338> area = class_2338.method_10097(new class_2338(-6, 60, -6), new class_2338(6, 68, 6));
        for (class_2338 p : area) before.put(p, world.method_8320(p));
        // The host gives random ticks: each round every ticking block of the area gets one with a chance of 1 in 4.
        for (int round = 0; round < 16; round++) {
            for (class_2338 p : area) {
                class_2680 state = world.method_8320(p);
                if (state.method_26229() && world.field_9229.method_43048(4) == 0) state.method_26199(world, p, world.field_9229);
            }
            world.method_18765(() -> true);
        }
        int changed = 0;
        for (class_2338 p : area) {
            class_2680 now = world.method_8320(p);
            if (now.method_26204() != before.get(p).method_26204()) {
                changed++;
                System.out.printf("(%d, %d, %d) %s -> %s%n", p.method_10263(), p.method_10264(), p.method_10260(), id(before.get(p)), id(now));
            }
        }
        System.out.println(changed + " blocks changed");
    }

    private static class_2680 block(String id) {
        return class_7923.field_41175.method_10223(new class_2960(id)).method_9564();
    }

    private static class_2960 id(class_2680 state) {
        return class_7923.field_41175.method_10221(state.method_26204());
    }
}
