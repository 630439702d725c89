package net.minecraft.core;

// Stands in for Minecraft.
public record BlockPos(int x, int y, int z) {
}
