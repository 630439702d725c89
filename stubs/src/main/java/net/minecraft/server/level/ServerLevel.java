package net.minecraft.server.level;

import net.minecraft.world.level.Level;

// Stands in for Minecraft.
public class ServerLevel extends Level {
}
