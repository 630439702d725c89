package net.minecraft.world.phys;

// Stands in for Minecraft.
public record HitResult(HitResult.Type m_6662_) {
    public enum Type { MISS, BLOCK }
}
