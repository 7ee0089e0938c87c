// Stand-in for Minecraft 1.20.4's util/TypeFilter (stubs/): picks the objects of one type.
package net.minecraft;

public interface class_5575<B, T extends B> {
    T method_31796(B obj);
    Class<? extends B> method_31794();

    static <B, T extends B> class_5575<B, T> method_31795(Class<T> cls) {
        return new class_5575<>() {
            public T method_31796(B obj) { return cls.isInstance(obj) ? cls.cast(obj) : null; }
            public Class<? extends B> method_31794() { return cls; }
        };
    }
}
