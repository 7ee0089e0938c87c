// Stand-in for Minecraft 1.20.4's text/Text (stubs/): a text whose string is its translation.
package net.minecraft;

public interface class_2561 {
    String getString();

    static class_5250 method_43471(String key) { return new class_5250(key); }
}
