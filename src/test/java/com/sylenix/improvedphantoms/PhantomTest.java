/*
 * Runs the mod's phantom behaviour in a hand-built world: each test makes its own Level, adds
 * entities through addEntity so the join events reach the mod, and ticks by hand. PhantomEvents is
 * registered once for all tests, as Forge's annotation scan would do. The helpers place a player
 * at (0, 64, 0) and a phantom at (8, 74, 6) that targets it. goal() checks that a single
 * ImprovedPhantomGoal at priority 1 has replaced the phantom's goals, then returns it.
 */
package com.sylenix.improvedphantoms;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.sylenix.improvedphantoms.ai.ImprovedPhantomGoal;
import com.sylenix.improvedphantoms.ai.ImprovedPhantomGoal.State;
import com.sylenix.improvedphantoms.events.PhantomEvents;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.Player.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;

class PhantomTest {
    @BeforeAll
    static void registerAsForgeScanWould() {
        MinecraftForge.EVENT_BUS.register(PhantomEvents.class);
    }

    private static <T extends Entity> T spawn(Level level, T entity, double x, double y, double z) {
        entity.setPos(x, y, z);
        level.addEntity(entity);
        return entity;
    }

    private static Phantom phantomChasing(GameType gameType, Level level) {
        Player player = spawn(level, new Player(level, gameType), 0, 64, 0);
        Phantom phantom = spawn(level, new Phantom(level), 8, 74, 6);
        phantom.setTarget(player);
        return phantom;
    }

    private static ImprovedPhantomGoal goal(Phantom phantom) {
        List<WrappedGoal> goals = List.copyOf(phantom.f_21345_.m_148105_());
        assertEquals(1, goals.size());
        assertEquals(1, goals.get(0).getPriority());
        return assertInstanceOf(ImprovedPhantomGoal.class, goals.get(0).m_26015_());
    }

    @Test
    void joiningServerLevelLeavesOnlyImprovedGoalAndFixedSize() {
        Level server = new Level(false);
        Phantom phantom = spawn(server, new Phantom(server), 0, 0, 0);
        goal(phantom);
        // EntityType makes the phantom 0.9 wide, so 1.35 means the size event scaled the width by
        // 1.5.
        assertEquals(1.35F, phantom.m_20205_());

        Level client = new Level(true);
        Phantom onClient = spawn(client, new Phantom(client), 0, 0, 0);
        // A client level keeps the two goals that the Phantom constructor adds.
        assertEquals(2, onClient.f_21345_.m_148105_().size());
        assertTrue(onClient.f_21345_.m_148105_().stream().noneMatch(w -> w.m_26015_() instanceof ImprovedPhantomGoal));
    }

    /**
     * The phantom is built in its own method, so no strong reference to it stays in the test's
     * frame once this returns.
     */
    private static WeakReference<Phantom> phantomThatJoinedAndLeft(Level level) {
        Phantom phantom = spawn(level, new Phantom(level), 0, 0, 0);
        level.removeEntity(phantom);
        return new WeakReference<>(phantom);
    }

    @Test
    void phantomThatLeavesItsLevelIsNotKept() {
        WeakReference<Phantom> left = phantomThatJoinedAndLeft(new Level(false));
        // System.gc is only a request, so up to ten are made, stopping as soon as the reference
        // clears.
        for (int i = 0; i < 10 && left.get() != null; i++) System.gc();
        assertNull(left.get());
    }

    @Test
    void survivalTargetGetsOneDiveCycleAndOneHit() {
        Level level = new Level(false);
        Phantom phantom = phantomChasing(GameType.SURVIVAL, level);
        ImprovedPhantomGoal goal = goal(phantom);
        List<State> states = new ArrayList<>(List.of(goal.getCurrentState()));
        // Ends at five states or 100 ticks; a goal that stalls fails the comparison below instead
        // of looping.
        for (int tick = 0; tick < 100 && states.size() < 5; tick++) {
            level.tick();
            if (goal.getCurrentState() != states.get(states.size() - 1)) states.add(goal.getCurrentState());
        }
        assertEquals(List.of(State.STALK, State.TELEGRAPH, State.DIVE, State.RECOVER, State.STALK), states);
        // The player starts at 20 health and Mob deals a fixed 6 damage, so 14 means exactly one
        // hit landed.
        assertEquals(14.0F, ((Player) phantom.m_5448_()).getHealth());
    }

    @Test
    void creativeAndSpectatorTargetsAreNeverChased() {
        for (GameType gameType : List.of(GameType.CREATIVE, GameType.SPECTATOR)) {
            Level level = new Level(false);
            Phantom phantom = phantomChasing(gameType, level);
            for (int tick = 0; tick < 100; tick++) level.tick();
            // Vec3 equality is exact, so any movement fails; the game type name labels which case
            // failed.
            assertEquals(new Vec3(8, 74, 6), phantom.m_20182_(), gameType.name());
            assertEquals(State.STALK, goal(phantom).getCurrentState());
        }
    }

    @Test
    void hurtPhantomGoesWhereTriggerRetreatSends() {
        Phantom phantom = phantomChasing(GameType.SURVIVAL, new Level(false));
        // hurt posts LivingHurtEvent before health drops, so the goal's reaction shows without
        // another tick.
        phantom.hurt(1.0F);
        assertEquals(State.RECOVER, goal(phantom).getCurrentState());
    }
}
