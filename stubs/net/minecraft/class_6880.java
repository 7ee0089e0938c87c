// Stand-in for Minecraft 1.20.4's registry/entry/RegistryEntry (stubs/): a registered value with its key and tags.
package net.minecraft;

public interface class_6880<T> {
    T comp_349();
    boolean method_40220(class_6862<T> tag);
    boolean method_40225(class_5321<T> key);

    // One per registered key, so == holds; an unregistered value gets one without a key (in no tag).
    class class_6883<T> implements class_6880<T> {
        final class_5321<T> key;
        final T value;
        class_6883(class_5321<T> key, T value) { this.key = key; this.value = value; }
        public T comp_349() { return value; }
        public boolean method_40220(class_6862<T> tag) { return key != null && tag.ids().contains(key.value); }
        public boolean method_40225(class_5321<T> k) { return k == key; }
    }
}
