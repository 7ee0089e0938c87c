// Stand-in for Minecraft 1.20.4's sound/SoundEvent (stubs/): a sound id (sounds are dropped).
package net.minecraft;

public class class_3414 {
    final class_2960 id;
    class_3414(class_2960 id) { this.id = id; }
    public static class_3414 method_47908(class_2960 id) { return new class_3414(id); }
}
