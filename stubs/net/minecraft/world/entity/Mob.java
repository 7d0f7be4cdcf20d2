// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    /**
     * Fixed here; Minecraft's attack reads the mob's attack damage attribute.
     */
    private static final float ATTACK_DAMAGE = 6.0F;

    public final GoalSelector f_21345_ = new GoalSelector();
    private final LookControl lookControl = new LookControl();
    private LivingEntity target;

    public Mob(EntityType type, Level level) {
        super(type, level);
    }

    public LivingEntity m_5448_() { return target; }
    public void setTarget(LivingEntity target) { this.target = target; }
    public LookControl m_21563_() { return lookControl; }

    /** Attack: hurts the target. */
    public boolean m_7327_(Entity target) {
        return target instanceof LivingEntity living && living.hurt(ATTACK_DAMAGE);
    }

    @Override
    public void tick() {
        f_21345_.tick();
        super.tick();
    }
}
