// Stand-in for Minecraft 1.20.4's network/packet/Packet (stubs/): a packet for a listener of type T.
package net.minecraft;

public interface class_2596<T> {
}
