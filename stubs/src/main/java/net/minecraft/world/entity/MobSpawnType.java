package net.minecraft.world.entity;

// Stands in for Minecraft.
public enum MobSpawnType {
    NATURAL, CHUNK_GENERATION, SPAWNER
}
