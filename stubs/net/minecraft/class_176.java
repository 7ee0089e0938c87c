// Stand-in for Minecraft 1.20.4's loot/context/LootContextType (stubs/): a kind of loot context.
package net.minecraft;

public class class_176 {
}
