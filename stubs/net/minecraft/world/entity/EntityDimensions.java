// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.world.entity;

public record EntityDimensions(float width, float height) {
    /** Scalable dimensions. */
    public static EntityDimensions m_20395_(float width, float height) {
        return new EntityDimensions(width, height);
    }
}
