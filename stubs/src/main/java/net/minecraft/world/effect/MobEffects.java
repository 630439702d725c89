package net.minecraft.world.effect;

// Stands in for Minecraft.
public class MobEffects {
    public static final MobEffect f_19610_ = new MobEffect();
}
