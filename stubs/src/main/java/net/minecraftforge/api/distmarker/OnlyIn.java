// Stands in for Forge.
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
    Dist value();
}
