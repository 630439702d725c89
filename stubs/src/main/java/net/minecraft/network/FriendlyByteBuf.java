package net.minecraft.network;

import io.netty.buffer.*;

// Stands in for Minecraft.
public class FriendlyByteBuf extends DuplicatedByteBuf {
    public FriendlyByteBuf(ByteBuf source) { super(source); }
}
