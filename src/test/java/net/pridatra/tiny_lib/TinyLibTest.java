/*
 * Checks the mod's sound, visibility, despawn and spawn-cancel rules. Each test gets a fresh level
 * and a player at x -10.5, y 64, z 10.5 looking along +z, while the mod is built once. SpawnAPI
 * and ClientSoundAPI settings are static, so reset restores them after every test.
 */
package net.pridatra.tiny_lib;

import static net.minecraft.world.entity.MobSpawnType.*;
import static net.pridatra.tiny_lib.util.TinyLibUtil.isVisible;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.Stream;

import com.mojang.blaze3d.audio.Channel;
import net.minecraft.client.sounds.SoundEngine;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.*;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.pridatra.tiny_lib.api.*;
import org.junit.jupiter.api.*;

class TinyLibTest {
    private final ServerLevel level = new ServerLevel();
    private final ServerPlayer player = new ServerPlayer(level);

    {
        player.position = new Vec3(-10.5, 64, 10.5);
    }

    @BeforeAll
    static void loadMod() {
        // Once only: the static bus keeps each listener, so a second build would double the spawn
        // handler.
        new TinyLib();
    }

    @AfterEach
    void reset() {
        ClientSoundAPI.enableMinecraftMusic();
        SpawnAPI.spawnCancelledChance = 0;
        SpawnAPI.despawnChance = 0;
        SpawnAPI.chunkGenerationChanceRatio = 0.5f;
        SpawnAPI.tickSpacing = 10;
    }

    @Test
    void serverSendsVolumeWithFadeAndMinusOneChangesNothing() {
        ServerSoundAPI.setVolume(player, 0.2f, 40);
        ServerSoundAPI.setVolume(player, -1, 10);
        assertEquals(1f, ClientSoundAPI.volume);
        assertEquals(0.2f, ClientSoundAPI.goalVolume);
        // (0.2 - 1) / 40 = -0.02 from the volume 1; the later -1 call leaves goal and step alone.
        assertEquals(-0.02f, ClientSoundAPI.volumePerTick, 1e-6f);
        assertFalse(ClientSoundAPI.enabled);
    }

    @Test
    void serverReenablesMusic() {
        ClientSoundAPI.setVolume(0.5f, 0);
        ClientSoundAPI.setVolume(0, 4);
        ServerSoundAPI.setMusicEnabled(player);
        assertEquals(1f, ClientSoundAPI.volume);
        assertEquals(0f, ClientSoundAPI.volumePerTick);
        assertTrue(ClientSoundAPI.enabled);
    }

    @Test
    void isVisibleNeedsTheMobInFrontAClearSightLineAndNoBlindness() {
        Mob front = mob(NATURAL, 14.5);
        assertTrue(isVisible(player, front));
        // z 6.5 is behind a player looking along +z.
        assertFalse(isVisible(player, mob(NATURAL, 6.5)));
        wall(true);
        assertFalse(isVisible(player, front));
        // A full-block wall that cannot occlude must not block, so sight hangs on canOcclude and
        // not on the shape.
        wall(false);
        assertTrue(isVisible(player, front));
        player.effects.add(MobEffects.f_19610_);
        assertFalse(isVisible(player, front));
    }

    @Test
    void soundEngineTickFadesOnlyMusic() {
        SoundEngine engine = new SoundEngine();
        Channel music = engine.play(() -> SoundSource.MUSIC);
        Channel ambient = engine.play(() -> SoundSource.AMBIENT);
        ClientSoundAPI.setVolume(0.2f, 4);
        engine.m_120302_(false);
        // (0.2 - 1) / 4 = -0.2 per tick, so one tick gives 0.8; ticks 2 to 4 reach 0.6, 0.4 and
        // 0.2, and tick 5 must hold there.
        assertEquals(0.8f, music.volume);
        for (int tick = 2; tick <= 5; tick++) {
            engine.m_120302_(false);
        }
        assertEquals(0.2f, music.volume);
        engine.m_120302_(false);
        assertEquals(0.2f, music.volume);
        // Zero volume in zero ticks stops the channel instead of just silencing it.
        ClientSoundAPI.setVolume(0, 0);
        engine.m_120302_(false);
        assertTrue(music.stopped);
        ClientSoundAPI.enableMinecraftMusic();
        engine.m_120302_(false);
        assertEquals(1f, music.volume);
        assertEquals(1f, ambient.volume);
        assertFalse(ambient.stopped);
    }

    @Test
    void sweepRemovesUnseenNaturalMobsEveryTickSpacingTicks() {
        wall(true);
        Mob hidden = mob(NATURAL, 14.5);
        // Each is kept for one reason: visible before the wall at z 11.5, named, persistence
        // required, custom persistence, or spawned by a spawner.
        List<Mob> kept = List.of(mob(NATURAL, 11.5), mob(NATURAL, 14.5), mob(NATURAL, 14.5), mob(NATURAL, 14.5), mob(SPAWNER, 14.5));
        kept.get(1).customName = "Named";
        kept.get(2).persistenceRequired = true;
        kept.get(3).customPersistence = true;
        tick(10);
        SpawnAPI.despawnChance = 1;
        // The tests expect sweeps on ticks 10, 20 and so on; the tick-10 one ran at chance 0, so 9
        // more ticks leave the hidden mob and the 20th removes it.
        tick(9);
        assertTrue(level.entities.contains(hidden));
        tick(1);
        assertFalse(level.entities.contains(hidden));
        assertTrue(level.entities.containsAll(kept));
    }

    @Test
    void chunkGeneratedMobsGoAtDespawnChanceTimesRatio() {
        wall(true);
        SpawnAPI.despawnChance = 0.5f;
        SpawnAPI.tickSpacing = 1;
        for (float ratio : new float[]{1, 0}) {
            SpawnAPI.chunkGenerationChanceRatio = ratio;
            Mob natural = mob(NATURAL, 14.5);
            List<Mob> generated = Stream.generate(() -> mob(CHUNK_GENERATION, 14.5)).limit(20).toList();
            // Capped at 100 ticks, so a mob that never goes fails the assert instead of hanging
            // the test.
            for (int i = 0; i < 100 && level.entities.contains(natural); i++) {
                tick(1);
            }
            assertFalse(level.entities.contains(natural));
            // At ratio 0 the chance 0.5 × 0 is 0, so all 20 stay; at ratio 1 none may be left.
            assertEquals(ratio == 1 ? 0 : 20, generated.stream().filter(level.entities::contains).count());
        }
    }

    @Test
    void naturalSpawnsCancelledAtSpawnCancelledChance() throws Exception {
        for (MobSpawnType type : MobSpawnType.values()) {
            for (float chance : new float[]{1, 0}) {
                SpawnAPI.spawnCancelledChance = chance;
                MobSpawnEvent.FinalizeSpawn event = new MobSpawnEvent.FinalizeSpawn(new Mob(level, type));
                MinecraftForge.EVENT_BUS.post(event);
                // Only a NATURAL spawn at chance 1 may be cancelled.
                assertEquals(type == NATURAL && chance == 1, event.isSpawnCancelled());
            }
        }
    }

    private Mob mob(MobSpawnType type, double z) {
        Mob mob = new Mob(level, type);
        mob.position = new Vec3(-10.5, 64, z);
        level.entities.add(mob);
        return mob;
    }

    /**
     * Four cells at x -11, z 12, heights 63 to 66, always full-block in shape; only canOcclude
     * changes.
     */
    private void wall(boolean canOcclude) {
        for (int y = 63; y <= 66; y++) {
            level.setBlock(new BlockPos(-11, y, 12), new Block(canOcclude, Shapes.block()).m_49966_());
        }
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            player.m_8119_();
        }
    }
}
