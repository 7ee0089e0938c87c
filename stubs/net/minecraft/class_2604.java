// Stand-in for Minecraft 1.20.4's network/packet/s2c/play/EntitySpawnS2CPacket (stubs/): shows an entity to the players.
package net.minecraft;

import java.util.UUID;

public class class_2604 implements class_2596<class_2602> {
    private final UUID uuid;
    private final class_1299<?> type;

    public class_2604(class_1297 entity) { uuid = entity.method_5667(); type = entity.method_5864(); }
    public UUID method_11164() { return uuid; }
    public class_1299<?> method_11169() { return type; }
}
