package net.minecraft.world.level.block.state.properties;

// Stands in for Minecraft.
public enum DoubleBlockHalf {
    UPPER, LOWER
}
