// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.world.entity.ai.goal;

import java.util.LinkedHashSet;
import java.util.Set;

public class GoalSelector {
    private final Set<WrappedGoal> goals = new LinkedHashSet<>();

    public Set<WrappedGoal> m_148105_() { return goals; }
    public void m_25352_(int priority, Goal goal) { goals.add(new WrappedGoal(priority, goal)); }
    /** A removed goal is no longer ticked, so a running one stops. */
    public void m_25363_(Goal goal) { goals.removeIf(wrapped -> wrapped.m_26015_() == goal); }

    /** Stops running goals that can't continue, starts goals that can be used, ticks the running ones. */
    public void tick() {
        for (WrappedGoal wrapped : goals) {
            if (wrapped.running && !wrapped.m_26015_().m_8045_()) wrapped.running = false;
        }
        for (WrappedGoal wrapped : goals) {
            if (!wrapped.running && wrapped.m_26015_().m_8036_()) {
                wrapped.running = true;
                wrapped.m_26015_().m_8056_();
            }
        }
        for (WrappedGoal wrapped : goals) {
            if (wrapped.running) wrapped.m_26015_().m_8037_();
        }
    }
}
