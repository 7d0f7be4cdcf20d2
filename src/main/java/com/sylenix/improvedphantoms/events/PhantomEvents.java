/*
 * Swaps out the AI goals of each Phantom that joins a level whose m_5776_ is false, putting in one
 * ImprovedPhantomGoal. That goal is stored in a static map keyed by the phantom's m_20148_ UUID,
 * and triggerRetreat is called on it when the phantom is hurt. Leaving the level drops the map
 * entry. Size events give every Phantom dimensions from m_20395_(1.35F, 1.0F).
 */
package com.sylenix.improvedphantoms.events;

import com.sylenix.improvedphantoms.ai.ImprovedPhantomGoal;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "improvedphantoms", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PhantomEvents {

    /**
     * Written by join and leave and read by hurt; an entry exists only between a phantom's join
     * and its leave.
     */
    private static final Map<UUID, ImprovedPhantomGoal> ACTIVE_GOALS = new HashMap<>();

    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        if (event.getLevel().m_5776_()) return;
        if (!(event.getEntity() instanceof Phantom phantom)) return;

        // Remove phantom goals; collected into a list first so the goal set isn't modified while iterating
        phantom.f_21345_.m_148105_().stream()
                .map(WrappedGoal::m_26015_)
                .filter(goal -> goal.getClass().getName().contains("Phantom"))
                .toList()
                .forEach(phantom.f_21345_::m_25363_);

        // Add improved AI
        ImprovedPhantomGoal newGoal = new ImprovedPhantomGoal(phantom);
        // Added after the removal because ImprovedPhantomGoal's own class name contains "Phantom",
        // so the filter would otherwise drop it.
        phantom.f_21345_.m_25352_(1, newGoal);
        // put overwrites any goal already stored for this UUID, so a rejoining phantom keeps only
        // its newest goal.
        ACTIVE_GOALS.put(phantom.m_20148_(), newGoal);
    }

    @SubscribeEvent
    public static void onEntityLeave(EntityLeaveLevelEvent event) {
        if (event.getLevel().m_5776_()) return;
        // Runs for every entity, not just phantoms; removing an absent UUID leaves the map
        // unchanged.
        ACTIVE_GOALS.remove(event.getEntity().m_20148_());
    }

    @SubscribeEvent
    public static void onPhantomHurt(LivingHurtEvent event) {
        if (event.getEntity().m_9236_().m_5776_()) return;
        if (!(event.getEntity() instanceof Phantom phantom)) return;

        ImprovedPhantomGoal goal = ACTIVE_GOALS.get(phantom.m_20148_());
        // Phantoms with no stored goal are skipped rather than failing.
        if (goal != null) {
            goal.triggerRetreat();
        }
    }

    @SubscribeEvent
    public static void onEntitySize(EntityEvent.Size event) {
        // Unlike the other handlers this has no m_5776_ check, so it applies in every level.
        if (!(event.getEntity() instanceof Phantom)) return;

        event.setNewSize(EntityDimensions.m_20395_(1.35F, 1.0F));
    }
}
