// Stand-in for Minecraft 1.20.4's state/property/Property (stubs/): a named block-state property and its values.
package net.minecraft;

import java.util.Collection;

public abstract class class_2769<T extends Comparable<T>> {
    final String name;
    final Collection<T> values;
    protected class_2769(String name, Collection<T> values) { this.name = name; this.values = values; }
    public Collection<T> method_11898() { return values; }
}
