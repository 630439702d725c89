/*
 * Loads the mod: its constructor registers the network packet and subscribes this instance to the
 * Forge bus, where it cancels some natural spawns.
 */
package net.pridatra.tiny_lib;

import net.minecraft.world.entity.MobSpawnType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.pridatra.tiny_lib.api.SpawnAPI;
import net.pridatra.tiny_lib.network.TinyLibPacketHandler;

@Mod(TinyLib.MOD_ID)
public class TinyLib {
    public static final String MOD_ID = "tiny_lib";

    public TinyLib() {
        TinyLibPacketHandler.register();
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onFinalizeSpawn(MobSpawnEvent.FinalizeSpawn event) {
        // Floats lie in [0, 1), so chance 0 never cancels and 1 always does; the type test comes
        // first, so other spawn types draw no random number.
        if (event.getSpawnType() == MobSpawnType.NATURAL && event.getEntity().m_9236_().f_46441_.m_188501_() < SpawnAPI.spawnCancelledChance) {
            event.setSpawnCancelled(true);
        }
    }
}
