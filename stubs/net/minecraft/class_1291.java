// Stand-in for Minecraft 1.20.4's entity/effect/StatusEffect (stubs/): a kind of status effect.
package net.minecraft;

public class class_1291 {
}
