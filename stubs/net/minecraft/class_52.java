// Stand-in for Minecraft 1.20.4's loot/LootTable (stubs/): rolls weighted item entries of its pools, with set_count.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;

public class class_52 {
    private final JsonObject json;

    class_52(JsonObject json) { this.json = json; }

    // Numbers are constants or {"min", "max"} (uniform, both inclusive); entries other than items only take up weight.
    public ObjectArrayList<class_1799> method_51878(class_8567 parameters) {
        ObjectArrayList<class_1799> out = new ObjectArrayList<>();
        if (json == null || !json.has("pools")) return out;
        class_5819 r = parameters.method_51863().field_9229;
        for (JsonElement p : json.getAsJsonArray("pools")) {
            JsonArray entries = p.getAsJsonObject().getAsJsonArray("entries");
            int[] weights = new int[entries.size()];
            int total = 0;
            for (int i = 0; i < weights.length; i++) {
                JsonObject e = entries.get(i).getAsJsonObject();
                total += weights[i] = e.has("weight") ? e.get("weight").getAsInt() : 1;
            }
            for (int n = number(p.getAsJsonObject().get("rolls"), r); n > 0 && total > 0; n--) {
                int k = r.method_43048(total), i = 0;
                while ((k -= weights[i]) >= 0) i++;
                JsonObject e = entries.get(i).getAsJsonObject();
                // Only item entries give drops here, and conditions and bonus rolls are never
                // read; Minecraft also expands tag, loot_table and alternatives entries and
                // applies those conditions.
                if (!e.get("type").getAsString().endsWith("item")) continue;
                int count = 1;
                if (e.has("functions")) for (JsonElement f : e.getAsJsonArray("functions")) {
                    if (f.getAsJsonObject().get("function").getAsString().endsWith("set_count")) count = number(f.getAsJsonObject().get("count"), r);
                }
                class_1799 stack = new class_1799(class_7923.field_41178.method_10223(new class_2960(e.get("name").getAsString())), count);
                if (!stack.method_7960()) out.add(stack);
            }
        }
        return out;
    }

    private static int number(JsonElement n, class_5819 r) {
        return n.isJsonPrimitive() ? Math.round(n.getAsFloat()) : r.method_39332(n.getAsJsonObject().get("min").getAsInt(), n.getAsJsonObject().get("max").getAsInt());
    }
}
