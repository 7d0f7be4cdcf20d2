// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;

public class Level {
    private final boolean clientSide;
    private final List<Entity> entities = new ArrayList<>();

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean m_5776_() { return clientSide; }

    public void addEntity(Entity entity) {
        // Forge's join event can be cancelled, which skips the add; nothing can cancel it here.
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this));
        entities.add(entity);
    }

    /** An entity that dies, unloads or changes level leaves this one. */
    public void removeEntity(Entity entity) {
        entities.remove(entity);
        MinecraftForge.EVENT_BUS.post(new EntityLeaveLevelEvent(entity, this));
    }

    public void tick() {
        entities.forEach(Entity::tick);
    }

    /** This machine has no speaker: the sound is printed. */
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // The player argument is ignored; Minecraft leaves that player out of those who hear it.
        System.out.printf("[sound] %s (%s) at %s, volume %.1f, pitch %.1f%n", sound.location(), source, pos, volume, pitch);
    }
}
