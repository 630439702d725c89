// Stands in for Forge.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.*;

public class MobSpawnEvent {
    public static class FinalizeSpawn extends MobSpawnEvent {
        private final Mob mob;
        private boolean spawnCancelled;

        public FinalizeSpawn(Mob mob) { this.mob = mob; }
        public Mob getEntity() { return mob; }
        /**
         * Asks the mob; Forge's event keeps its own type.
         */
        public MobSpawnType getSpawnType() { return mob.getSpawnType(); }
        public void setSpawnCancelled(boolean cancel) { spawnCancelled = cancel; }
        public boolean isSpawnCancelled() { return spawnCancelled; }
    }
}
