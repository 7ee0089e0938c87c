// Stand-in for Minecraft 1.20.4's registry/tag/TagKey (stubs/): a tag id, resolved from data/<ns>/tags/ JSON on the classpath.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.*;

public record class_6862<T>(class_5321<? extends class_2378<T>> comp_326, class_2960 comp_327) {
    private static final Map<class_6862<?>, Set<class_2960>> RESOLVED = new HashMap<>();
    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) { return new class_6862<>(registry, id); }

    // The ids of all "values" of every such file (nested "#tags" included), read once; unknown ids just never match.
    Set<class_2960> ids() {
        Set<class_2960> s = RESOLVED.get(this);
        if (s != null) return s;
        RESOLVED.put(this, s = new HashSet<>());
        String r = comp_326.value.path, dir = Set.of("block", "item", "entity_type", "fluid").contains(r) ? r + "s" : r;
        for (JsonObject j : class_5455.read("data/" + comp_327.ns + "/tags/" + dir + "/" + comp_327.path + ".json"))
            for (JsonElement e : j.getAsJsonArray("values")) {
                String v = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
                if (v.startsWith("#")) s.addAll(new class_6862<>(comp_326, new class_2960(v.substring(1))).ids());
                else s.add(new class_2960(v));
            }
        return s;
    }
}
