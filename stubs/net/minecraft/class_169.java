// Stand-in for Minecraft 1.20.4's loot/context/LootContextParameter (stubs/): a typed loot parameter key.
package net.minecraft;

public class class_169<T> {
}
