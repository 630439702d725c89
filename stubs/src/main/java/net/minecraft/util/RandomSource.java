package net.minecraft.util;

import java.util.Random;

// Stands in for Minecraft.
public class RandomSource extends Random {
    public float m_188501_() { return nextFloat(); }
}
