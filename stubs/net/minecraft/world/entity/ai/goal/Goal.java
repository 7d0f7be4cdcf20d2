// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    public enum Flag { MOVE, LOOK }

    /** Set flags. This stand-in settles no conflicts between goals, so it keeps none. */
    public void m_7021_(EnumSet<Flag> flags) {}

    /** Can use. */
    public abstract boolean m_8036_();

    /** Can continue. */
    public boolean m_8045_() { return m_8036_(); }

    /** Start. */
    public void m_8056_() {}

    /** Tick. */
    public void m_8037_() {}
}
