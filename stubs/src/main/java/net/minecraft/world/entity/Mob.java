// Stands in for Minecraft, with Forge's getSpawnType().
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    public boolean persistenceRequired;
    public boolean customPersistence;
    private final MobSpawnType spawnType;

    public Mob(Level level, MobSpawnType spawnType) { super(level); this.spawnType = spawnType; }

    public boolean m_21532_() { return persistenceRequired; }
    /**
     * A plain flag; Minecraft's Mob returns isPassenger().
     */
    public boolean m_8023_() { return customPersistence; }
    public MobSpawnType getSpawnType() { return spawnType; }
}
