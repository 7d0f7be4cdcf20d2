// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

public class Phantom extends Mob {
    public Phantom(Level level) {
        super(EntityType.f_20509_, level);
        f_21345_.m_25352_(1, new PhantomAttackStrategyGoal());
        f_21345_.m_25352_(2, new PhantomSweepAttackGoal());
    }

    /** Minecraft's own phantom goals: here they never start. */
    class PhantomAttackStrategyGoal extends Goal {
        @Override
        public boolean m_8036_() { return false; }
    }

    class PhantomSweepAttackGoal extends Goal {
        @Override
        public boolean m_8036_() { return false; }
    }
}
