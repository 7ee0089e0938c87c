// Stand-in for Minecraft 1.20.4's particle/ParticleEffect (stubs/): a particle to show (dropped here), written to a packet.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface class_2394 {
    class_2396<?> method_10295();
    void method_10294(class_2540 buf);
    String method_10293();

    // Reads an effect of a type back, from a command's arguments or from a packet.
    interface class_2395<T extends class_2394> {
        T method_10296(class_2396<T> type, StringReader reader) throws CommandSyntaxException;
        T method_10297(class_2396<T> type, class_2540 buf);
    }
}
