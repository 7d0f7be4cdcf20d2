// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.world.entity.ai.goal;

/**
 * Unlike Minecraft's, this is not itself a Goal.
 */
public class WrappedGoal {
    private final int priority;
    private final Goal goal;
    boolean running;

    WrappedGoal(int priority, Goal goal) {
        this.priority = priority;
        this.goal = goal;
    }

    public int getPriority() { return priority; }
    public Goal m_26015_() { return goal; }
}
