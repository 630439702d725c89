// Stands in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.world.phys.shapes.VoxelShape;

public class DoorBlock extends Block {
    /**
     * A name here, not Minecraft's EnumProperty.
     */
    public static final String f_52730_ = "half";

    public DoorBlock(boolean canOcclude, VoxelShape shape) { super(canOcclude, shape); }
}
