// Stand-in for Minecraft 1.20.4's network/PacketByteBuf (stubs/): a packet's bytes, kept in a netty buffer.
package net.minecraft;

import io.netty.buffer.ByteBuf;

public class class_2540 {
    private final ByteBuf parent;
    public class_2540(ByteBuf parent) { this.parent = parent; }
    public class_2540 writeDouble(double value) { parent.writeDouble(value); return this; }
    public double readDouble() { return parent.readDouble(); }
    public class_2540 writeInt(int value) { parent.writeInt(value); return this; }
    public int readInt() { return parent.readInt(); }
}
