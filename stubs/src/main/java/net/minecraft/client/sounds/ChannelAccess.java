// Stands in for Minecraft.
package net.minecraft.client.sounds;

import java.util.function.Consumer;

import com.mojang.blaze3d.audio.Channel;

public class ChannelAccess {
    public record ChannelHandle(Channel channel) {
        /**
         * Runs at once; Minecraft queues it on the sound thread.
         */
        public void m_120154_(Consumer<Channel> action) { action.accept(channel); }
    }
}
