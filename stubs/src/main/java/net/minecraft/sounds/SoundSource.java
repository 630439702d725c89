package net.minecraft.sounds;

// Stands in for Minecraft.
public enum SoundSource {
    MUSIC, AMBIENT
}
