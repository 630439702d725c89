package net.minecraftforge.network;

// Stands in for Forge.
public enum NetworkDirection {
    PLAY_TO_CLIENT
}
