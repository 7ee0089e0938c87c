// Stand-in for Minecraft 1.20.4's server/world/ServerWorld (stubs/): the world: blocks, updates, heightmaps, light, biomes, entities and ticks.
package net.minecraft;

import it.unimi.dsi.fastutil.longs.Long2IntOpenHashMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;
import java.util.*;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_5425 {
    static final class_5455 REGISTRIES = new class_5455();
    final long seed;
    final MinecraftServer server = new MinecraftServer();
    final Long2ObjectOpenHashMap<class_2680> blocks = new Long2ObjectOpenHashMap<>();
    final Long2IntOpenHashMap tops = new Long2IntOpenHashMap(); // highest non-air y per column
    final Set<class_2338> sections = new HashSet<>(); // 16x16x16 sections (in section coordinates) that ever held a block
    final Long2ObjectOpenHashMap<class_6880<class_1959>> biomes = new Long2ObjectOpenHashMap<>(); // per 4x4x4 cell
    final List<class_1297> entities = new ArrayList<>();
    final Map<Map.Entry<class_2338, class_2248>, Long> scheduled = new LinkedHashMap<>();
    final ArrayDeque<Runnable> updates = new ArrayDeque<>();
    boolean updating;
    long time;

    public class_3218(long seed, class_5321<class_1959> biome) {
        super(seed);
        this.seed = seed;
        blocks.defaultReturnValue(class_2246.field_10124.method_9564());
        tops.defaultReturnValue(-65);
        // Every biome cell starts as the one biome passed in, where Minecraft asks the chunk
        // generator's biome source.
        biomes.defaultReturnValue(REGISTRIES.method_30530(class_7924.field_41236).method_40290(biome));
    }

    public class_2680 method_8320(class_2338 pos) { return blocks.get(pos.method_10063()); }

    // Flag 1 notifies the neighbours, no flag 16 lets them reshape; all through one bounded queue run by the outermost call.
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = method_8320(pos);
        // The build height is fixed to -64..319 here, where Minecraft reads it from the dimension
        // type.
        if (pos.y < -64 || pos.y >= 320 || old == state) return false;
        long column = pos.method_33096(0).method_10063();
        if (state.method_26215()) {
            blocks.remove(pos.method_10063());
            int y = pos.y;
            if (y == tops.get(column)) { do y--; while (y >= -64 && method_22347(pos.method_33096(y))); tops.put(column, y); }
        } else {
            blocks.put(pos.method_10063(), state);
            if (pos.y > tops.get(column)) tops.put(column, pos.y);
            sections.add(new class_2338(pos.x >> 4, pos.y >> 4, pos.z >> 4));
        }
        if (!old.method_27852(state.method_26204())) state.method_26182(this, pos, old, false);
        for (class_2350 d : class_2350.values()) {
            class_2338 n = pos.method_10093(d);
            if ((flags & 1) != 0) updates.add(() -> method_8320(n).method_26181(this, n, state.method_26204(), pos, false));
            if ((flags & 16) == 0) updates.add(() -> {
                class_2680 s = method_8320(n), t = s.method_26191(d.method_10153(), state, this, n, pos);
                if (t != s) method_8652(n, t, flags & ~33);
            });
        }
        if (!updating) try {
            updating = true;
            for (int i = 0; i < 100000 && !updates.isEmpty(); i++) updates.poll().run();
        } finally { updating = false; updates.clear(); }
        return true;
    }

    public boolean method_22352(class_2338 pos, boolean drop) {
        class_2680 s = method_8320(pos);
        if (s.method_26215()) return false;
        if (drop) for (class_1799 stack : s.method_26189(new class_8567.class_8568(this).method_51874(class_181.field_24424, class_243.method_24953(pos)))) class_2248.method_9577(this, pos, stack);
        return method_8652(pos, (s.method_26227().method_15769() ? class_2246.field_10124 : class_2246.field_10382).method_9564(), 3);
    }

    public class_2338 method_8598(class_2902.class_2903 type, class_2338 pos) {
        int y = tops.get(pos.method_33096(0).method_10063());
        for (; y >= -64; y--) {
            class_2338 p = pos.method_33096(y);
            class_2680 s = method_8320(p);
            if (type == class_2902.class_2903.field_13202 ? !s.method_26215() : (!s.method_26220(this, p).method_1110() || !s.method_26227().method_15769())
                    && (type == class_2902.class_2903.field_13197 || !s.method_26164(class_3481.field_15503))) break;
        }
        return pos.method_33096(y + 1);
    }

    // Sky light straight down the column: an opaque full cube stops it, leaves and water lower it by one each.
    public int method_8314(class_1944 type, class_2338 pos) {
        // Block light is always 0 here, unlike Minecraft, which spreads it from light-emitting
        // blocks.
        if (type == class_1944.field_9282) return 0;
        int light = 15;
        for (int y = tops.get(pos.method_33096(0).method_10063()); y > pos.y && light > 0; y--) {
            class_2338 p = pos.method_33096(y);
            class_2680 s = method_8320(p);
            if (s.method_26164(class_3481.field_15503) || !s.method_26227().method_15769()) light--;
            else if (s.method_26234(this, p) && s.method_26204().field_23155.opaque) return 0;
        }
        return light;
    }

    public class_6880<class_1959> method_23753(class_2338 pos) { return biomes.get(new class_2338(pos.x >> 2, pos.y >> 2, pos.z >> 2).method_10063()); }
    public class_2791 method_22350(class_2338 pos) { return new class_2791(this, new class_1923(pos)); }
    public class_5455 method_30349() { return REGISTRIES; }
    public MinecraftServer method_8503() { return server; }
    public long method_8412() { return seed; }
    public void method_29199(long timeOfDay) { this.timeOfDay = timeOfDay; }
    /**
     * The clear and rain durations are dropped here, while Minecraft stores them in the world
     * properties.
     */
    public void method_27910(int clearDuration, int rainDuration, boolean raining, boolean thundering) { this.raining = raining; this.thundering = thundering; }
    public boolean method_8649(class_1297 entity) { return entities.add(entity); }

    public <T extends class_1297> List<T> method_18023(class_5575<class_1297, T> filter, class_238 box, Predicate<? super T> predicate) {
        List<T> l = new ArrayList<>();
        for (class_1297 e : entities) {
            T t = filter.method_31796(e);
            if (t != null && !e.method_31481() && e.method_5829().method_994(box) && predicate.test(t)) l.add(t);
        }
        return l;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) { return method_18023(class_5575.method_31795(type), box, predicate); }
    public List<class_1297> method_8335(class_1297 except, class_238 box) { return method_8390(class_1297.class, box, e -> e != except); }
    public void method_39279(class_2338 pos, class_2248 block, int delay) { scheduled.putIfAbsent(Map.entry(pos, block), time + delay); }
    /**
     * Nothing is sent and 0 is returned here; Minecraft returns how many players it sent the
     * particles to.
     */
    public int method_14199(class_2394 effect, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return 0; }

    /**
     * shouldKeepTicking is ignored here, while Minecraft passes it on to the chunk manager's tick.
     */
    public void method_18765(BooleanSupplier shouldKeepTicking) {
        time++;
        timeOfDay++;
        List<Map.Entry<class_2338, class_2248>> due = new ArrayList<>();
        scheduled.entrySet().removeIf(e -> e.getValue() <= time && due.add(e.getKey()));
        for (Map.Entry<class_2338, class_2248> e : due) {
            class_2680 s = method_8320(e.getKey());
            if (s.method_27852(e.getValue())) s.method_26192(this, e.getKey(), field_9229);
        }
        // Three random ticks go to each section that ever held a block, however far from players;
        // Minecraft uses the randomTickSpeed game rule and ticks only chunks near players.
        for (class_2338 s : new ArrayList<>(sections))
            for (int i = 0; i < 3; i++) {
                class_2338 p = new class_2338(s.x * 16 + field_9229.method_43048(16), s.y * 16 + field_9229.method_43048(16), s.z * 16 + field_9229.method_43048(16));
                class_2680 state = method_8320(p);
                if (state.method_26229()) state.method_26199(this, p, field_9229);
            }
        if (raining) for (class_1923 c : sections.stream().map(s -> new class_1923(s.x, s.z)).collect(Collectors.toSet()))
            if (field_9229.method_43048(16) == 0) {
                class_2338 p = method_8598(class_2902.class_2903.field_13197, c.method_8323().method_10069(field_9229.method_43048(16), 0, field_9229.method_43048(16))).method_10074();
                class_2680 s = method_8320(p);
                s.method_26204().method_9504(s, this, p, method_23753(p).comp_349().method_48162(p));
            }
        for (class_1297 e : new ArrayList<>(entities)) if (!e.method_31481()) e.method_5773();
        entities.removeIf(class_1297::method_31481);
    }
}
