// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;

/** Where to look. This stand-in turns no head: ImprovedPhantomGoal sets the rotations itself. */
public class LookControl {
    public void m_24950_(double x, double y, double z, float maxYRot, float maxXRot) {}
    public void m_24960_(Entity entity, float maxYRot, float maxXRot) {}
}
