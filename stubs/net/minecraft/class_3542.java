// Stand-in for Minecraft 1.20.4's util/StringIdentifiable (stubs/): a value with a string name.
package net.minecraft;

public interface class_3542 {
    String method_15434();
}
