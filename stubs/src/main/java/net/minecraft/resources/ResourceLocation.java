package net.minecraft.resources;

// Stands in for Minecraft.
public record ResourceLocation(String namespace, String path) {
}
