// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class LivingEntity extends Entity {
    /** Body y rotation and its previous, head y rotation and its previous. */
    public float f_20883_, f_20884_, f_20885_, f_20886_;
    private float health = 20.0F;

    public LivingEntity(EntityType type, Level level) {
        super(type, level);
    }

    public boolean m_6084_() { return health > 0; }
    public float getHealth() { return health; }

    public boolean hurt(float amount) {
        if (invulnerable || !m_6084_()) return false;
        MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(this));
        health = Math.max(0, health - amount);
        return true;
    }
}
