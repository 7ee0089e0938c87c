// Stand-in for Minecraft 1.20.4's entity/EntityType (stubs/): registered entity kinds with a factory and a size.
package net.minecraft;

public class class_1299<T extends class_1297> implements class_5575<class_1297, T> {
    public static final class_1299<class_1642> field_6051 = method_5895("zombie", class_1300.<class_1642>method_5903(class_1642::new, class_1311.field_6302).method_17687(0.6f, 1.95f));
    public static final class_1299<class_1642> field_6071 = method_5895("husk", class_1300.<class_1642>method_5903(class_1642::new, class_1311.field_6302).method_17687(0.6f, 1.95f));
    public static final class_1299<class_1542> field_6052 = method_5895("item", class_1300.<class_1542>method_5903((t, w) -> new class_1542(w, 0, 0, 0, class_1799.field_8037), class_1311.field_17715).method_17687(0.25f, 0.25f));
    public static final class_1299<class_1657> field_6097 = method_5895("player", class_1300.<class_1657>method_5903((t, w) -> null, class_1311.field_17715).method_17687(0.6f, 1.8f));

    static { method_5895("snow_golem", class_1300.<class_1308>method_5903(class_1308::new, class_1311.field_17715).method_17687(0.7f, 1.9f)); }

    private final class_4049<T> factory;
    private final float width, height;

    private class_1299(class_4049<T> factory, float width, float height) { this.factory = factory; this.width = width; this.height = height; }

    private static <T extends class_1297> class_1299<T> method_5895(String id, class_1300<T> builder) {
        return class_2378.method_10230(class_7923.field_41177, new class_2960(id), builder.method_5905(id));
    }

    public T method_5883(class_1937 world) { return factory.create(this, world); }

    /**
     * Unlike the game, this sets no random yaw and runs no mob initialisation; the entity is only
     * centred on the block and added.
     */
    public T method_47821(class_3218 world, class_2338 pos, class_3730 reason) {
        T e = method_5883(world);
        if (e != null) { e.method_5814(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5); world.method_8649(e); }
        return e;
    }

    public boolean method_20210(class_6862<class_1299<?>> tag) { return class_7923.field_41177.method_47983(this).method_40220(tag); }
    public T method_31796(class_1297 e) { return e.method_5864() == this ? (T) e : null; }
    public Class<? extends class_1297> method_31794() { return class_1297.class; }
    public float method_17685() { return width; }
    public float method_17686() { return height; }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private float width = 0.6f, height = 1.8f;

        private class_1300(class_4049<T> factory) { this.factory = factory; }

        /**
         * The spawn group is dropped, so types keep none; the game's builder stores it.
         */
        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 group) { return new class_1300<>(factory); }
        public class_1300<T> method_17687(float width, float height) { this.width = width; this.height = height; return this; }
        public class_1299<T> method_5905(String id) { return new class_1299<>(factory, width, height); }
    }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
