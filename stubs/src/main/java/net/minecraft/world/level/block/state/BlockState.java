// Stands in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.shapes.*;

public record BlockState(Block block, Map<String, Object> values) {
    public boolean m_60815_() { return block.canOcclude; }
    public boolean m_60804_(Level level, BlockPos pos) { return block.canOcclude && block.shape == Shapes.block(); }
    public VoxelShape m_60812_(Level level, BlockPos pos) { return block.shape; }
    public Block m_60734_() { return block; }
    /**
     * Absent properties give null; Minecraft throws IllegalArgumentException.
     */
    public Object m_61143_(String property) { return values.get(property); }
}
