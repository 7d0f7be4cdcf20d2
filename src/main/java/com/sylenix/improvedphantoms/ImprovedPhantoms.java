/*
 * Mod entry class that loads the text config in its constructor and exposes the resulting settings
 * as the static fields mode and reduceHP. The instance and a PhantomEvents handler are then
 * registered on the Forge event bus. The instance logs at server start and uses isPhantom to
 * filter joining entities down to phantoms.
 */
package com.sylenix.improvedphantoms;

import com.mojang.logging.LogUtils;
import com.sylenix.improvedphantoms.events.PhantomEvents;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import org.slf4j.Logger;

@Mod(ImprovedPhantoms.MODID)
public class ImprovedPhantoms
{
	public static enum EnumMode {
		a,
		b, 
		c;
		/**
		 * Matching is case-insensitive on the first letter only, so "Beta" gives b, and null,
		 * empty or any other text gives a.
		 */
		public static EnumMode get(String s) {
			if (s == null) {
				return a;
			}
			if (s.toLowerCase().startsWith("a")) {
				return a;
			} else if (s.toLowerCase().startsWith("b")) {
				return b;
			} else if (s.toLowerCase().startsWith("c")) {
				return c;
			} else {
				return a;
			}
		}
	}
    // Define mod id in a common place for everything to reference
    public static final String MODID = "improvedphantoms";
    // Directly reference a slf4j logger
    private static final Logger LOGGER = LogUtils.getLogger();
    
    public static boolean reduceHP = false;
    public static EnumMode mode = EnumMode.a;

    public ImprovedPhantoms()
    {
        // Runs before registration so the static settings are filled in before any handler can
        // receive events.
        Config.load();
        MinecraftForge.EVENT_BUS.register(this);
        MinecraftForge.EVENT_BUS.register(new PhantomEvents());
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event)
    {
        LOGGER.info("Improved Phantoms Loaded");
    }

    @SubscribeEvent
    public void onEntityJoinLevel(EntityJoinLevelEvent event) {
        Entity entity = event.getEntity();

        if (!isPhantom(entity)) return;

        Phantom ph = (Phantom) entity;
    }
    public static boolean isPhantom(Entity entity) {
    	// Compares the entity's type by reference with EntityType.f_20509_, so only entities of
    	// exactly that registered type pass.
    	return entity.m_6095_() == EntityType.f_20509_;
    }

    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents
    {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event)
        {
        }
    }
}
