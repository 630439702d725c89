/*
 * Carries a music volume command from server to client; handle calls
 * ClientSoundAPI.enableMinecraftMusic when enable is set and otherwise forwards volume and
 * tickFade to ClientSoundAPI.setVolume.
 */
package net.pridatra.tiny_lib.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;
import net.pridatra.tiny_lib.api.ClientSoundAPI;

public class MusicVolumePacket {
    private final float volume;
    private final boolean enable;
    private final int tickFade;
    public MusicVolumePacket(float volume, boolean enable, int tickFade) {
        this.volume = volume;
        this.enable = enable;
        this.tickFade = tickFade;
    }

    public MusicVolumePacket(FriendlyByteBuf buffer) {
        // Java evaluates the arguments left to right, so the reads run float, boolean, int,
        // matching the write order in encode.
        this(buffer.readFloat(), buffer.readBoolean(), buffer.readInt());
    }

    public void encode(FriendlyByteBuf buffer) {
        buffer.writeFloat(volume);
        buffer.writeBoolean(enable);
        buffer.writeInt(tickFade);
    }

    public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
        if (enable) {
            ClientSoundAPI.enableMinecraftMusic();
        } else {
            ClientSoundAPI.setVolume(volume, tickFade);
        }
    }

}
