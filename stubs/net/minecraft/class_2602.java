// Stand-in for Minecraft 1.20.4's network/listener/ClientPlayPacketListener (stubs/): the client side of play packets.
package net.minecraft;

public interface class_2602 {
}
