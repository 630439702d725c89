/*
 * Sends one MusicVolumePacket to the given player; setMusicEnabled sets the enable flag, so the
 * client calls enableMinecraftMusic and the -1 volume and zero fade go unused.
 */
package net.pridatra.tiny_lib.api;

import net.minecraft.server.level.ServerPlayer;
import net.pridatra.tiny_lib.network.MusicVolumePacket;
import net.pridatra.tiny_lib.network.TinyLibPacketHandler;

public class ServerSoundAPI {
    public static void setVolume(ServerPlayer player, float volume, int tickFade) {
        TinyLibPacketHandler.sendToPlayer(player, new MusicVolumePacket(volume, false, tickFade));
    }
    public static void setMusicEnabled(ServerPlayer player) {
        TinyLibPacketHandler.sendToPlayer(player, new MusicVolumePacket(-1, true, 0));
    }
}
