// Stands in for Minecraft.
package net.minecraft.world.phys;

public record HitResult(HitResult.Type m_6662_) {
    public enum Type { MISS, BLOCK }
}
