package com.zenrivo.spawn.client.events;

import com.zenrivo.spawn.client.model.FlyModel;
import com.zenrivo.spawn.client.particles.OrbitingFlyParticle;
import com.zenrivo.spawn.client.particles.WanderingFlyParticle;
import com.zenrivo.spawn.registry.SpawnEntityModelLayers;
import com.zenrivo.spawn.registry.SpawnParticles;
import com.zenrivo.spawn.server.gui.ScreenShakeEvent;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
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
    /** How far, in degrees, a shake of intensity 1 at its centre turns the camera each way. */
    private static final float SHAKE_DEGREES = 2.0F;
    private static final RandomSource SHAKE_RANDOM = RandomSource.create();
    /** The shake of the frame being drawn, summed over the shakes that reach the player. */
    private static float frameShake;

    public static void registerMenuScreens(RegisterMenuScreensEvent event) {}

    public static void addResourcePacks(AddPackFindersEvent event) {}

    public static void registerEntityLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(SpawnEntityModelLayers.FLY, FlyModel::createBodyLayer);
    }

    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {}

    public static void registerParticles(RegisterParticleProvidersEvent event) {
        event.registerSpriteSet(SpawnParticles.WANDERING_FLY.get(), WanderingFlyParticle.Factory::new);
        event.registerSpriteSet(SpawnParticles.ORBITING_FLY.get(), OrbitingFlyParticle.Factory::new);
    }

    public static void registerBlockColors(RegisterColorHandlersEvent.Block event) {}

    public static void registerItemColors(RegisterColorHandlersEvent.Item event) {}

    public static void registerTooltips(RegisterClientTooltipComponentFactoriesEvent event) {}

    /** Each shake lives its duration in ticks, then is dropped. */
    public static void clientTick(ClientTickEvent.Post event) {
        SCREEN_SHAKE_EVENTS.removeIf(shake -> ++shake.age >= shake.duration);
    }

    /**
     * Works out this frame's shake: each shake is at full intensity where it starts and fades to
     * nothing at its radius from there; a fading shake also dies down over its duration.
     */
    public static void renderScreenShake(RenderFrameEvent.Pre event) {
        frameShake = 0;
        Player player = Minecraft.getInstance().player;
        if (player == null) return;
        float partialTick = event.getPartialTick().getGameTimeDeltaPartialTick(false);
        for (ScreenShakeEvent shake : SCREEN_SHAKE_EVENTS) {
            double distance = player.position().distanceTo(shake.position);
            if (distance >= shake.radius) continue;
            float strength = shake.intensity * (1.0F - (float) (distance / shake.radius));
            if (shake.fade) strength *= Math.max(0.0F, 1.0F - (shake.age + partialTick) / shake.duration);
            frameShake += strength;
        }
    }

    public static void preRenderGuiOverlay(RenderGuiLayerEvent.Pre event) {}

    /** Jolts the camera by this frame's shake, a fresh random turn each frame. */
    public static void computeCameraAngles(ViewportEvent.ComputeCameraAngles event) {
        if (frameShake <= 0) return;
        float degrees = frameShake * SHAKE_DEGREES;
        event.setYaw(event.getYaw() + (SHAKE_RANDOM.nextFloat() * 2.0F - 1.0F) * degrees);
        event.setPitch(event.getPitch() + (SHAKE_RANDOM.nextFloat() * 2.0F - 1.0F) * degrees);
        event.setRoll(event.getRoll() + (SHAKE_RANDOM.nextFloat() * 2.0F - 1.0F) * degrees);
    }

    public static void postRenderGuiOverlay(RenderGuiLayerEvent.Post event) {}

    public static void onPreRenderEntity(RenderLivingEvent.Pre<?> event) {}

    public static void onPostRenderEntity(RenderLivingEvent.Post<?> event) {}
}
