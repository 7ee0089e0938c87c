// Stand-in for Minecraft 1.20.4's loot/LootManager (stubs/): loot tables read once from data/<ns>/loot_tables.
package net.minecraft;

import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class class_60 {
    private final Map<class_2960, class_52> tables = new HashMap<>();

    public class_52 getLootTable(class_2960 id) {
        return tables.computeIfAbsent(id, i -> {
            InputStream in = class_60.class.getClassLoader().getResourceAsStream("data/" + i.method_12836() + "/loot_tables/" + i.method_12832() + ".json");
            return new class_52(in == null ? null : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        });
    }
}
