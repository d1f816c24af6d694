package com.zenrivo.spawn.server.data;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/**
 * Hands the overworld's dodo island to its saved data: located (or, from an older save, queued for
 * repair) once the server has started, repaired a step each server tick, and forgotten when the
 * server stops so the next world starts clean.
 */
@EventBusSubscriber(modid = "spawn")
public class DodoIslandEvents {
    @SubscribeEvent
    public static void onServerStarted(ServerStartedEvent event) {
        DodoIslandSavedData.getOrCreate(event.getServer().overworld());
    }

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        DodoIslandSavedData.tickRepair(event.getServer().overworld());
    }

    @SubscribeEvent
    public static void onServerStopped(ServerStoppedEvent event) {
        DodoIslandSavedData.clearSessionCache(event.getServer());
    }
}
