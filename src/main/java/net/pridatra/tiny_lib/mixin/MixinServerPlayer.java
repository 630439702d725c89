/*
 * Hooks the start of each ServerPlayer tick to sweep mobs. Every SpawnAPI.tickSpacing ticks, while
 * despawnChance is positive, one draw from f_46441_ is compared to despawnChance. On success, each
 * Mob from m_143280_ that fails m_8077_, m_21532_ and m_8023_ and has spawn type NATURAL or
 * CHUNK_GENERATION has m_146870_ called when TinyLibUtil.isVisible returns false.
 */
package net.pridatra.tiny_lib.mixin;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.pridatra.tiny_lib.api.SpawnAPI;
import net.pridatra.tiny_lib.util.TinyLibUtil;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerPlayer.class)
public abstract class MixinServerPlayer {
    @Unique private int tiny_lib$tickCount = 0;

    @Shadow public abstract ServerLevel m_284548_();

    @Inject(method = "tick", at = @At("HEAD"))
    private void tick(CallbackInfo ci) {
        tiny_lib$tickCount++;
        // tickSpacing must not be 0, or the modulo throws ArithmeticException; with 10, sweeps can
        // run at ticks 10, 20, 30.
        if (SpawnAPI.despawnChance > 0 && tiny_lib$tickCount % SpawnAPI.tickSpacing == 0) {
            if (m_284548_().f_46441_.m_188501_() < SpawnAPI.despawnChance) {
                for (Mob mob : m_284548_().m_143280_(EntityTypeTest.m_156916_(Mob.class), pMob ->
                        !pMob.m_8077_() && !pMob.m_21532_() && !pMob.m_8023_() && (pMob.getSpawnType() == MobSpawnType.NATURAL || pMob.getSpawnType() == MobSpawnType.CHUNK_GENERATION))) {
                    // Visibility is checked against this player only. Chunk-generation mobs need a
                    // second roll under the ratio: with despawnChance 0.2 and ratio 0.5, 0.1 per
                    // sweep overall.
                    if (!TinyLibUtil.isVisible((ServerPlayer) (Object)this, mob) &&
                            (mob.getSpawnType() != MobSpawnType.CHUNK_GENERATION ||
                                    m_284548_().f_46441_.m_188501_() < SpawnAPI.chunkGenerationChanceRatio)) {

                        mob.m_146870_();
                    }
                }
            }

        }
    }

}
