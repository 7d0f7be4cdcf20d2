// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.world.entity;

/**
 * Holds only a size; Minecraft's EntityType is generic.
 */
public class EntityType {
    /** PHANTOM */
    public static final EntityType f_20509_ = new EntityType(0.9F, 0.5F);
    public static final EntityType PLAYER = new EntityType(0.6F, 1.8F);

    private final EntityDimensions dimensions;

    private EntityType(float width, float height) {
        dimensions = EntityDimensions.m_20395_(width, height);
    }

    public EntityDimensions getDimensions() { return dimensions; }
}
