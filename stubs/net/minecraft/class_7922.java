// Stand-in for Minecraft 1.20.4's registry/DefaultedRegistry (stubs/): a registry answering a default value for unknown ids.
package net.minecraft;

public class class_7922<T> extends class_2378<T> {
    final class_2960 defaultId;
    class_7922(class_5321<? extends class_2378<T>> key, String defaultId) { super(key, null); this.defaultId = new class_2960(defaultId); }
    public T method_10223(class_2960 id) { T v = super.method_10223(id); return v != null ? v : super.method_10223(defaultId); }
}
