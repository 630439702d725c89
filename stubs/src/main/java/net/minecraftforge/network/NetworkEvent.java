package net.minecraftforge.network;

// Stands in for Forge.
public class NetworkEvent {
    public static class Context { }
}
