// Stand-in for Minecraft 1.20.4's block/BlockState (stubs/): one state of a block.
package net.minecraft;

import java.util.Map;

public class class_2680 extends class_4970.class_4971 {
    public class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) { super(block, values); }
}
