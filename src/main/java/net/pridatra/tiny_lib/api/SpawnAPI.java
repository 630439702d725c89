package net.pridatra.tiny_lib.api;

public class SpawnAPI {
    public static float spawnCancelledChance = 0;
    public static float despawnChance = 0;
    // despawnChance * chunkGenerationChanceRatio = chance of despawning a mob
    // generated in a chunk
    public static float chunkGenerationChanceRatio = 0.5f;
    /**
     * This is a modulo divisor, so zero throws once despawnChance is positive.
     */
    public static int tickSpacing = 10;
}
