// Stands in for Minecraft.
package net.minecraft.world.phys;

public class AABB {
    public final double f_82288_, f_82289_, f_82290_, f_82291_, f_82292_, f_82293_;

    /**
     * Corners kept unsorted; Minecraft orders min and max.
     */
    public AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) { f_82288_ = minX; f_82289_ = minY; f_82290_ = minZ; f_82291_ = maxX; f_82292_ = maxY; f_82293_ = maxZ; }
}
