package net.minecraftforge.api.distmarker;

// Stands in for Forge.
public enum Dist {
    CLIENT
}
