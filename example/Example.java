// Plays the host's part, as Minecraft and Forge would.
import static net.minecraft.world.entity.MobSpawnType.*;

import com.mojang.blaze3d.audio.Channel;
import net.minecraft.client.sounds.SoundEngine;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.*;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.pridatra.tiny_lib.TinyLib;
import net.pridatra.tiny_lib.api.*;
import net.pridatra.tiny_lib.util.TinyLibUtil;

public class Example {
    public static void main(String[] args) throws Exception {
        // Building the mod registers its packet and its spawn listener, which the calls below
        // need.
        new TinyLib();
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        player.position = new Vec3(10.5, 64, 10.5);
        SoundEngine engine = new SoundEngine();
        Channel music = engine.play(() -> SoundSource.MUSIC);
        System.out.println("ServerSoundAPI.setVolume(player, 0.2, 4); before tick 6 setVolume(player, -1, 4), 7 setMusicEnabled(player), 8 ClientSoundAPI.setVolume(0, 0):");
        // Per the tests, the fade step is (goal - 1) / ticks, here (0.2 - 1) / 4 = -0.2 per client
        // tick.
        ServerSoundAPI.setVolume(player, 0.2f, 4);
        for (int tick = 1; tick <= 8; tick++) {
            // The tests expect -1 to leave goal and step as they were, so the fade carries on.
            if (tick == 6) ServerSoundAPI.setVolume(player, -1, 4);
            if (tick == 7) ServerSoundAPI.setMusicEnabled(player);
            // Zero volume in zero ticks is what the sound test expects to stop the channel
            // outright.
            if (tick == 8) ClientSoundAPI.setVolume(0, 0);
            engine.m_120302_(false);
            System.out.println("client tick " + tick + ": music " + (music.stopped ? "stopped" : music.volume));
        }

        System.out.println("Chances: spawn cancelled 0.5, despawn 1; the player, at x 10.5, z 10.5, looks at +z past stone at x 10, z 12:");
        SpawnAPI.spawnCancelledChance = 0.5f;
        SpawnAPI.despawnChance = 1;
        // Stone at x 10, z 12 for heights 63 to 66 stands between the player and anything at x
        // 10.5 past z 13.
        for (int y = 63; y <= 66; y++) {
            level.setBlock(new BlockPos(10, y, 12), new Block(true, Shapes.block()).m_49966_());
        }
        // Mob 0 and the SPAWNER mob 3 stand behind the stone; mob 1's line crosses z 12 to 13 at x
        // 12.75 to 14.25, clear of it; mob 2 is behind the player.
        Mob[] mobs = {new Mob(level, NATURAL), new Mob(level, NATURAL), new Mob(level, NATURAL), new Mob(level, SPAWNER)};
        double[] x = {10.5, 16.5, 10.5, 10.5};
        double[] z = {14.5, 14.5, 6.5, 14.5};
        for (int i = 0; i < mobs.length; i++) {
            mobs[i].position = new Vec3(x[i], 64, z[i]);
            MobSpawnEvent.FinalizeSpawn spawn;
            // A cancelled spawn is retried with a fresh event until one goes ahead, so each mob is
            // added; only NATURAL ones can be cancelled.
            do {
                spawn = new MobSpawnEvent.FinalizeSpawn(mobs[i]);
                MinecraftForge.EVENT_BUS.post(spawn);
                System.out.println(mobs[i].getSpawnType() + " spawn at x " + x[i] + ", z " + z[i] + (spawn.isSpawnCancelled() ? " cancelled" : " went ahead"));
            } while (spawn.isSpawnCancelled());
            level.entities.add(mobs[i]);
        }
        for (int tick = 0; tick < 10; tick++) {
            player.m_8119_();
        }
        for (int i = 0; i < mobs.length; i++) {
            System.out.println(mobs[i].getSpawnType() + " at x " + x[i] + ", z " + z[i] + ": isVisible " + TinyLibUtil.isVisible(player, mobs[i])
                    + (level.entities.contains(mobs[i]) ? ", stayed" : ", despawned"));
        }
    }
}
