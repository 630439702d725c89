/*
 * Runs at the start of each SoundEngine tick: advances the fade held in ClientSoundAPI, then
 * pushes the resulting volume to every SoundInstance key in f_120226_ whose source is MUSIC.
 */
package net.pridatra.tiny_lib.mixin;

import java.util.Map;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.ChannelAccess;
import net.minecraft.client.sounds.SoundEngine;
import net.minecraft.sounds.SoundSource;
import net.pridatra.tiny_lib.api.ClientSoundAPI;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SoundEngine.class)
public abstract class MixinSoundEngine {
    @Shadow @Final private Map<SoundInstance, ChannelAccess.ChannelHandle> f_120226_;

    @Inject(method = "tick", at = @At("HEAD"))
    private void tick(boolean pIsGamePaused, CallbackInfo info) {
        float fade = ClientSoundAPI.volumePerTick;
        if (fade != 0.0f) {
            var nextVolume = ClientSoundAPI.volume + fade;
            // The test is strict, so landing exactly on the goal keeps fading one more tick, which
            // then overshoots and snaps. When shutting down, the goal is first set to 0, so the
            // snap lands on 0.
            if ((fade > 0 && nextVolume > ClientSoundAPI.goalVolume) || (fade < 0 && nextVolume < ClientSoundAPI.goalVolume)) {
                if (ClientSoundAPI.isShuttingDown()) {
                    ClientSoundAPI.goalVolume = 0.0f;
                    ClientSoundAPI.enabled = true;
                }
                ClientSoundAPI.volumePerTick = 0.0f;
                ClientSoundAPI.volume = ClientSoundAPI.goalVolume;
            } else {
                ClientSoundAPI.volume = nextVolume;
            }
        }

        // Runs on every tick, fading or not, so music channels always get the current volume, with
        // 0 or below going to m_83679_ instead of m_83666_.
        this.f_120226_.forEach((instance, channel) -> {
            if (instance.m_8070_() == SoundSource.MUSIC) {
                channel.m_120154_(c -> {
                    if (ClientSoundAPI.volume <= 0) {
                        c.m_83679_();
                    } else {
                        c.m_83666_(ClientSoundAPI.volume);
                    }
                });
            }
        });
    }
}
