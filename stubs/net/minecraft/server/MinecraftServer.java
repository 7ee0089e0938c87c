// Stand-in for Minecraft 1.20.4's server/MinecraftServer (stubs/): holds the shared loot manager.
package net.minecraft.server;

import net.minecraft.class_60;

public class MinecraftServer {
    private static final class_60 lootManager = new class_60();

    public class_60 method_3857() { return lootManager; }
}
