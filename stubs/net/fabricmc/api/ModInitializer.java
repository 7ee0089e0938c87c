// Stand-in for Fabric Loader's ModInitializer (not served by any registry): the mod's "main" entrypoint.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
