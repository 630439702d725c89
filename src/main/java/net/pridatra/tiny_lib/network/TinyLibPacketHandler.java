/*
 * Holds the mod's single network channel: register adds the music-volume message with its encode,
 * decode and handle steps, and sendToPlayer sends a message to one player, which needs register to
 * have run first.
 */
package net.pridatra.tiny_lib.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;
import net.pridatra.tiny_lib.TinyLib;

public class TinyLibPacketHandler {
    private static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(TinyLib.MOD_ID, "main"), () -> "1", "1"::equals, "1"::equals);

    public static void register() {
        INSTANCE.messageBuilder(MusicVolumePacket.class, 0, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(MusicVolumePacket::encode)
                .decoder(MusicVolumePacket::new)
                .consumerMainThread(MusicVolumePacket::handle)
                .add();
    }

    public static <MSG> void sendToPlayer(ServerPlayer player, MSG message) {
        INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), message);
    }
}
