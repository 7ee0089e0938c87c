// Stand-in for Minecraft 1.20.4's world/WorldView (stubs/): world reads (with BlockRenderView and HeightLimitView folded in).
package net.minecraft;

public interface class_4538 extends class_1922 {
    class_2338 method_8598(class_2902.class_2903 type, class_2338 pos);
    class_6880<class_1959> method_23753(class_2338 pos);
    class_2791 method_22350(class_2338 pos);
    class_5455 method_30349();
    int method_8314(class_1944 type, class_2338 pos);
    /**
     * Fixed at -64 here; Minecraft takes the bottom from the dimension type.
     */
    default int method_31607() { return -64; }
    default boolean method_22347(class_2338 pos) { return method_8320(pos).method_26215(); }
    default boolean method_22351(class_2338 pos) { return method_8316(pos).method_15767(class_3486.field_15517); }
    default boolean method_8311(class_2338 pos) { return method_8314(class_1944.field_9284, pos) >= 15; }
    default class_3568 method_22336() { return new class_3568(this); }
}
