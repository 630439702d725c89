package net.minecraftforge.eventbus.api;

import java.lang.annotation.*;

// Stands in for Forge.
@Retention(RetentionPolicy.RUNTIME)
public @interface SubscribeEvent {
}
