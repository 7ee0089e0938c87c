// Stand-in for Minecraft 1.20.4's particle/BlockStateParticleEffect (stubs/): a particle showing a block state.
package net.minecraft;

public class class_2388 implements class_2394 {
    final class_2396<class_2388> type;
    final class_2680 state;
    public class_2388(class_2396<class_2388> type, class_2680 state) { this.type = type; this.state = state; }
    public class_2396<class_2388> method_10295() { return type; }
    // The stand-in sends no block particles: nothing reads them back.
    public void method_10294(class_2540 buf) {}
    public String method_10293() { return class_7923.field_41180.method_10221(type) + " " + class_7923.field_41175.method_10221(state.method_26204()); }
}
