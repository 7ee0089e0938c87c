// Stand-in for Minecraft 1.20.4's util/Identifier (stubs/): a namespaced id like "minecraft:sand".
package net.minecraft;

public class class_2960 {
    final String ns, path;
    /**
     * Ids are not validated here; Minecraft throws on invalid namespace or path characters.
     */
    public class_2960(String ns, String path) { this.ns = ns; this.path = path; }
    public class_2960(String id) { this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1)); }
    public static class_2960 method_43902(String ns, String path) { return new class_2960(ns, path); }
    public String method_12836() { return ns; }
    public String method_12832() { return path; }
    public boolean equals(Object o) { return o instanceof class_2960 i && i.ns.equals(ns) && i.path.equals(path); }
    public int hashCode() { return 31 * ns.hashCode() + path.hashCode(); }
    public String toString() { return ns + ":" + path; }
}
