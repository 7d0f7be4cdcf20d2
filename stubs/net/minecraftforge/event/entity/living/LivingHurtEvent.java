// Stand-in for Forge 47, not the real thing.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.EntityEvent;

/**
 * Lacks Forge's damage source, amount and cancelling.
 */
public class LivingHurtEvent extends EntityEvent {
    public LivingHurtEvent(LivingEntity entity) {
        super(entity);
    }

    @Override
    public LivingEntity getEntity() { return (LivingEntity) super.getEntity(); }
}
