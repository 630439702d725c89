// Stands in for Minecraft.
package net.minecraft.client.sounds;

import java.util.*;

import com.mojang.blaze3d.audio.Channel;
import net.minecraft.client.resources.sounds.SoundInstance;

public class SoundEngine {
    private final Map<SoundInstance, ChannelAccess.ChannelHandle> f_120226_ = new HashMap<>();

    public Channel play(SoundInstance sound) {
        Channel channel = new Channel();
        f_120226_.put(sound, new ChannelAccess.ChannelHandle(channel));
        return channel;
    }

    /**
     * Empty here; Minecraft's tick updates playing sounds.
     */
    public void m_120302_(boolean paused) { }
}
