// Stand-in for Minecraft 1.20.4's loot/LootManager (stubs/): loot tables read once from data/<ns>/loot_tables.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_60 {
    private final Map<class_2960, class_52> tables = new HashMap<>();

    public class_52 getLootTable(class_2960 id) {
        return tables.computeIfAbsent(id, i -> new class_52(class_5455.read("data/" + i.method_12836() + "/loot_tables/" + i.method_12832() + ".json").stream().findFirst().orElse(null)));
    }
}
