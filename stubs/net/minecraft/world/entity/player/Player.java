// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    /**
     * Minecraft's game types also include ADVENTURE.
     */
    public enum GameType { SURVIVAL, CREATIVE, SPECTATOR }

    private final GameType gameType;

    public Player(Level level, GameType gameType) {
        super(EntityType.PLAYER, level);
        this.gameType = gameType;
    }

    public boolean m_7500_() { return gameType == GameType.CREATIVE; }
    public boolean m_5833_() { return gameType == GameType.SPECTATOR; }
}
