// Stands in for Minecraft.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block {
    public final boolean canOcclude;
    public final VoxelShape shape;

    public Block(boolean canOcclude, VoxelShape shape) { this.canOcclude = canOcclude; this.shape = shape; }

    /**
     * A new state each call; Minecraft returns one cached state.
     */
    public BlockState m_49966_() { return new BlockState(this, Map.of()); }
}
