// Stands in for Minecraft.
package com.mojang.blaze3d.audio;

/**
 * Fields only; Minecraft's Channel drives OpenAL.
 */
public class Channel {
    public float volume = 1;
    public boolean stopped;

    public void m_83666_(float volume) { this.volume = volume; }
    public void m_83679_() { stopped = true; }
}
