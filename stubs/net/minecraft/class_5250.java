// Stand-in for Minecraft 1.20.4's text/MutableText (stubs/): a translatable text, translated through en_us.json.
package net.minecraft;

import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class class_5250 implements class_2561 {
    private static Map<String, String> language;
    private final String key;

    class_5250(String key) { this.key = key; }

    public class_5250 method_27692(class_124 formatting) { return this; }

    // Reads assets/<ns>/lang/en_us.json once, for every namespace of the block and item registries at that time.
    public String getString() {
        if (language == null) {
            language = new HashMap<>();
            Set<String> namespaces = new HashSet<>();
            for (class_2378<?> r : List.of(class_7923.field_41175, class_7923.field_41178))
                for (var e : r.method_29722()) namespaces.add(e.getKey().method_29177().method_12836());
            for (String ns : namespaces)
                for (JsonObject lang : class_5455.read("assets/" + ns + "/lang/en_us.json"))
                    lang.entrySet().forEach(e -> language.put(e.getKey(), e.getValue().getAsString()));
        }
        return language.getOrDefault(key, key);
    }
}
