package net.minecraft.core;

// Stands in for Minecraft.
public enum Direction {
    DOWN, UP, NORTH, SOUTH, WEST, EAST
}
