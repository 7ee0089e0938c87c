// Stand-in for Minecraft 1.20.4's util/math/random/Random (stubs/): a random source backed by java.util.Random.
package net.minecraft;

public interface class_5819 {
    static class_5819 method_43049(long seed) {
        java.util.Random r = new java.util.Random(seed);
        return new class_5819() {
            public int method_43048(int n) { return r.nextInt(n); }
            public float method_43057() { return r.nextFloat(); }
        };
    }

    /**
     * Seeded from System.nanoTime() alone, without the game's mixing of its seed.
     */
    static class_5819 method_43047() { return method_43049(System.nanoTime()); }
    int method_43048(int n);
    float method_43057();
    default int method_39332(int min, int max) { return min + method_43048(max - min + 1); }
}
