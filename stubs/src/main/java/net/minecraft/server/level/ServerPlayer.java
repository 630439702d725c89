// Stands in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.world.entity.LivingEntity;

public class ServerPlayer extends LivingEntity {
    public ServerPlayer(ServerLevel level) { super(level); }
    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }

    /**
     * Empty, unlike Minecraft's player tick.
     */
    public void m_8119_() { }
}
