package net.minecraft.client.sounds;

import java.util.function.Consumer;

import com.mojang.blaze3d.audio.Channel;

// Stands in for Minecraft.
public class ChannelAccess {
    public record ChannelHandle(Channel channel) {
        public void m_120154_(Consumer<Channel> action) { action.accept(channel); }
    }
}
