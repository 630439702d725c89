package net.minecraft.world.effect;

// Stands in for Minecraft.
public class MobEffect {
}
