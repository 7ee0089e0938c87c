// Stand-in for Minecraft 1.20.4's registry/DynamicRegistryManager (stubs/): the static registries plus biomes and damage types from JSON.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.*;
import java.net.URL;
import java.util.*;
import java.util.function.Function;

public class class_5455 {
    final Map<class_5321<?>, class_2378<?>> registries = new HashMap<>();

    class_5455() {
        for (class_2378<?> r : List.of(class_7923.field_41175, class_7923.field_41178, class_7923.field_41177, class_7923.field_41173, class_7923.field_41180, class_7923.field_41176, class_7923.field_41174))
            registries.put(r.key, r);
        fromJson(class_7924.field_41236, "worldgen/biome", j -> new class_1959(j.get("temperature").getAsFloat(), j.get("has_precipitation").getAsBoolean()));
        fromJson(class_7924.field_42534, "damage_type", j -> new class_8110());
    }

    private <T> void fromJson(class_5321<class_2378<T>> key, String dir, Function<JsonObject, T> make) {
        registries.put(key, new class_2378<T>(key, id -> read("data/" + id.ns + "/" + dir + "/" + id.path + ".json").stream().findFirst().map(make).orElse(null)));
    }

    @SuppressWarnings("unchecked")
    public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) { return (class_2378<E>) registries.get(key); }

    // Every classpath resource of that path (all roots), parsed: the game's own data (stubs/vanilla/, kept apart so that
    // a mod's file of the same path does not replace it in the one build folder), then the mods' data.
    static List<JsonObject> read(String path) {
        List<JsonObject> l = new ArrayList<>();
        try {
            for (String p : List.of("vanilla/" + path, path))
                for (URL u : Collections.list(class_5455.class.getClassLoader().getResources(p)))
                    try (Reader r = new InputStreamReader(u.openStream())) { l.add(JsonParser.parseReader(r).getAsJsonObject()); }
        } catch (IOException e) { throw new UncheckedIOException(e); }
        return l;
    }
}
