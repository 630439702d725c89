// Stands in for Minecraft, with the Entity members the mod calls.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public class LivingEntity {
    public Vec3 position = new Vec3(0, 0, 0);
    public Vec3 look = new Vec3(0, 0, 1);
    public final Set<MobEffect> effects = new HashSet<>();
    public String customName;
    private final Level level;

    public LivingEntity(Level level) { this.level = level; }
    public Level m_9236_() { return level; }
    public Vec3 m_20182_() { return position; }
    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    public Vec3 m_20154_() { return look; }
    /**
     * Fixed 0.6 by 1.8 box; Minecraft sizes it by entity type.
     */
    public AABB m_20191_() { return new AABB(m_20185_() - 0.3, m_20186_(), m_20189_() - 0.3, m_20185_() + 0.3, m_20186_() + 1.8, m_20189_() + 0.3); }
    public boolean m_21023_(MobEffect effect) { return effects.contains(effect); }
    public boolean m_8077_() { return customName != null; }
    public void m_146870_() { level.entities.remove(this); }
}
