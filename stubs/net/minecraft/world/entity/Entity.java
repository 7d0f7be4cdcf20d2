// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityEvent;

public class Entity {
    private final EntityType type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private final EntityDimensions dimensions;
    private Vec3 position = Vec3.f_82478_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot, xRot;
    /** Previous y and x rotation. */
    public float f_19859_, f_19860_;
    /** Tick count. */
    public int f_19797_;
    boolean invulnerable;

    public Entity(EntityType type, Level level) {
        this.type = type;
        this.level = level;
        // As Forge does in the constructor: listeners may change the type's size.
        EntityEvent.Size size = new EntityEvent.Size(this, type.getDimensions());
        MinecraftForge.EVENT_BUS.post(size);
        this.dimensions = size.getNewSize();
    }

    public EntityType m_6095_() { return type; }
    public UUID m_20148_() { return uuid; }
    public Level m_9236_() { return level; }
    public EntityDimensions getDimensions() { return dimensions; }
    public float m_20205_() { return dimensions.width(); }

    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
    public Vec3 m_20182_() { return position; }
    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    /**
     * Uses 0.85 of the height for every entity here; Minecraft overrides it, for example players'
     * eyes stand at 1.62.
     */
    public Vec3 m_146892_() { return position.m_82520_(0, dimensions.height() * 0.85F, 0); }
    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(m_20185_()), (int) Math.floor(m_20186_()), (int) Math.floor(m_20189_()));
    }
    public double m_20280_(Entity other) { return other.position.m_82546_(position).m_82556_(); }

    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { deltaMovement = motion; }

    public float m_146908_() { return yRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public float m_146909_() { return xRot; }
    public void m_146926_(float xRot) { this.xRot = xRot; }

    /** Where it looks: y rotation 0 faces +z, x rotation 90 faces straight down. */
    public Vec3 m_20154_() {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public void m_20331_(boolean invulnerable) { this.invulnerable = invulnerable; }

    public void tick() {
        f_19797_++;
        // Adds the full motion each tick with no collision, gravity or drag, unlike Minecraft,
        // where movement goes through collision checks.
        position = position.m_82549_(deltaMovement);
    }
}
