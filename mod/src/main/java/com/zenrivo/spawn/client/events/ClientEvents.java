package com.zenrivo.spawn.client.events;

import com.zenrivo.spawn.server.gui.ScreenShakeEvent;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.neoforge.client.event.AddPackFindersEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.client.event.RenderFrameEvent;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.event.RenderLivingEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;

/**
 * The client's listeners, bound by Spawn on the client dist only: registration on the mod bus,
 * ticking and rendering on the game bus.
 */
public class ClientEvents {
    /** Shakes queued by ClientProxy.screenShake, played out and expired by the listeners below. */
    public static final List<ScreenShakeEvent> SCREEN_SHAKE_EVENTS = new ArrayList<>();

    public static void registerMenuScreens(RegisterMenuScreensEvent event) {}

    public static void addResourcePacks(AddPackFindersEvent event) {}

    public static void registerEntityLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {}

    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {}

    public static void registerParticles(RegisterParticleProvidersEvent event) {}

    public static void registerBlockColors(RegisterColorHandlersEvent.Block event) {}

    public static void registerItemColors(RegisterColorHandlersEvent.Item event) {}

    public static void registerTooltips(RegisterClientTooltipComponentFactoriesEvent event) {}

    public static void clientTick(ClientTickEvent.Post event) {}

    public static void renderScreenShake(RenderFrameEvent.Pre event) {}

    public static void preRenderGuiOverlay(RenderGuiLayerEvent.Pre event) {}

    public static void computeCameraAngles(ViewportEvent.ComputeCameraAngles event) {}

    public static void postRenderGuiOverlay(RenderGuiLayerEvent.Post event) {}

    public static void onPreRenderEntity(RenderLivingEvent.Pre<?> event) {}

    public static void onPostRenderEntity(RenderLivingEvent.Post<?> event) {}
}
