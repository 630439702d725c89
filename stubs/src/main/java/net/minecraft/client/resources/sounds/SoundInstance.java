package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundSource;

// Stands in for Minecraft.
public interface SoundInstance {
    SoundSource m_8070_();
}
