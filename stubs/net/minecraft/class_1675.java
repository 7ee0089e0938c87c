// Stand-in for Minecraft 1.20.4's entity/projectile/ProjectileUtil (stubs/): the first entity a segment hits.
package net.minecraft;

import java.util.Optional;
import java.util.function.Predicate;

public class class_1675 {
    public static class_3966 method_37226(class_1937 world, class_1297 entity, class_243 from, class_243 to, class_238 box, Predicate<class_1297> predicate, float margin) {
        class_1297 best = null;
        double bestD = Double.MAX_VALUE;
        for (class_1297 e : world.method_8335(entity, box)) {
            if (!predicate.test(e)) continue;
            Optional<class_243> hit = e.method_5829().method_1014(margin).method_992(from, to);
            if (hit.isPresent() && hit.get().method_1025(from) < bestD) { bestD = hit.get().method_1025(from); best = e; }
        }
        return best == null ? null : new class_3966(best);
    }
}
