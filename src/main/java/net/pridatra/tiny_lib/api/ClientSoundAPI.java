/*
 * Holds static client music volume state, written by setVolume and enableMinecraftMusic and read
 * each sound tick by MixinSoundEngine, which steps volume toward goalVolume.
 */
package net.pridatra.tiny_lib.api;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ClientSoundAPI {
    public static boolean enabled = true;
    public static float volume = 1;

    public static float goalVolume = 0;
    public static float volumePerTick = 0;
    private static boolean shuttingDown = false;
    public static boolean isShuttingDown() {
        return shuttingDown;
    }
    /**
     * Volume -1 changes nothing. A positive tickFade spreads the change evenly, so 1.0 to 0.0 over
     * 20 ticks gives -0.05 per tick; otherwise volume jumps at once.
     */
    public static void setVolume(float volume, int tickFade) {
        if (volume != -1) {
            enabled = false;
            goalVolume = volume;
            if (tickFade > 0) {
                shuttingDown = false;
                volumePerTick = (volume - ClientSoundAPI.volume) / tickFade;
            } else {
                volumePerTick = 0;
                ClientSoundAPI.volume = volume;
            }
        }
    }
    public static void enableMinecraftMusic() {
        volumePerTick = 0;
        ClientSoundAPI.volume = 1.0f;
        goalVolume = 0;
        enabled = true;
    }
}
