package net.minecraft.world.phys.shapes;

// Stands in for Minecraft.
public class VoxelShape {
}
