// Stand-in for Minecraft 1.20.4's world/WorldAccess (stubs/): world writes, entities and ticks (with EntityView and ModifiableWorld folded in).
package net.minecraft;

import java.util.List;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

public interface class_1936 extends class_4538 {
    boolean method_8652(class_2338 pos, class_2680 state, int flags);
    boolean method_22352(class_2338 pos, boolean drop);
    boolean method_8649(class_1297 entity);
    List<class_1297> method_8335(class_1297 except, class_238 box);
    <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate);
    <T extends class_1297> List<T> method_18023(class_5575<class_1297, T> filter, class_238 box, Predicate<? super T> predicate);
    void method_39279(class_2338 pos, class_2248 block, int delay);
    class_5819 method_8409();
    MinecraftServer method_8503();
    /**
     * These sound and game-event defaults do nothing here; the game plays the sound and notifies
     * listeners.
     */
    default void method_8396(class_1657 player, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {}
    default void method_45447(class_1657 player, class_2338 pos, class_3414 sound, class_3419 category) {}
    default void method_43276(class_5712 event, class_2338 pos, class_5712.class_7397 emitter) {}
}
