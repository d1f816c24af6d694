package com.zenrivo.spawn.client.events;

import com.zenrivo.spawn.client.model.AntModel;
import com.zenrivo.spawn.client.model.FirekeeperModel;
import com.zenrivo.spawn.client.model.FlyModel;
import com.zenrivo.spawn.client.model.entity.fish.BlankFishModel;
import com.zenrivo.spawn.client.model.entity.mammal.SealModel;
import com.zenrivo.spawn.client.particles.OrbitingFlyParticle;
import com.zenrivo.spawn.client.particles.WanderingFlyParticle;
import com.zenrivo.spawn.client.renderer.block.MorayCreviceRenderer;
import com.zenrivo.spawn.client.renderer.block.SeaStarRenderer;
import com.zenrivo.spawn.client.renderer.entity.AntRenderer;
import com.zenrivo.spawn.client.renderer.entity.FirekeeperRenderer;
import com.zenrivo.spawn.client.renderer.entity.fish.BarracudaRenderer;
import com.zenrivo.spawn.client.renderer.entity.fish.BlennyRenderer;
import com.zenrivo.spawn.client.renderer.entity.fish.BluefishRenderer;
import com.zenrivo.spawn.client.renderer.entity.fish.HerringRenderer;
import com.zenrivo.spawn.client.renderer.entity.fish.PilotFishRenderer;
import com.zenrivo.spawn.client.renderer.entity.fish.SeahorseRenderer;
import com.zenrivo.spawn.client.renderer.entity.mammal.SealRenderer;
import com.zenrivo.spawn.registry.SpawnBlockEntityTypes;
import com.zenrivo.spawn.registry.SpawnEntityModelLayers;
import com.zenrivo.spawn.registry.SpawnEntityType;
import com.zenrivo.spawn.registry.SpawnParticles;
import com.zenrivo.spawn.server.entity.mob.Seal;
import com.zenrivo.spawn.server.gui.ScreenShakeEvent;
import com.zenrivo.spawn.server.network.SealJumpPacket;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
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
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * The client's listeners, bound by Spawn on the client dist only: registration on the mod bus,
 * ticking and rendering on the game bus.
 */
public class ClientEvents {
    /** Shakes queued by ClientProxy.screenShake, played out and expired by the listeners below. */
    public static final List<ScreenShakeEvent> SCREEN_SHAKE_EVENTS = new ArrayList<>();
    /** How far, in degrees, a shake of intensity 1 at its centre turns the camera each way. */
    private static final float SHAKE_DEGREES = 2.0F;
    /** How far a shake of intensity 1 moves the HUD each way, in GUI pixels, and a living thing, in blocks. */
    private static final float SHAKE_GUI_PIXELS = 4.0F, SHAKE_BLOCKS = 0.1F;
    private static final RandomSource SHAKE_RANDOM = RandomSource.create();
    /** The shake of the frame being drawn, summed over the shakes that reach the player. */
    private static float frameShake;

    public static void registerMenuScreens(RegisterMenuScreensEvent event) {}

    public static void addResourcePacks(AddPackFindersEvent event) {}

    public static void registerEntityLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(SpawnEntityModelLayers.FLY, FlyModel::createBodyLayer);
        for (ModelLayerLocation fish : List.of(SpawnEntityModelLayers.BARRACUDA, SpawnEntityModelLayers.BLENNY, SpawnEntityModelLayers.BLUEFISH, SpawnEntityModelLayers.HERRING, SpawnEntityModelLayers.PILOT_FISH,
                SpawnEntityModelLayers.SEAHORSE_STOUT, SpawnEntityModelLayers.SEAHORSE_TINY, SpawnEntityModelLayers.SEAHORSE_LANKY, SpawnEntityModelLayers.SEAHORSE_BONKY)) {
            event.registerLayerDefinition(fish, BlankFishModel::createBodyLayer);
        }
        event.registerLayerDefinition(SpawnEntityModelLayers.SEA_STAR, SeaStarRenderer::getLayerDefinition);
        event.registerLayerDefinition(SpawnEntityModelLayers.MORAY_EEL, MorayCreviceRenderer::getLayerDefinition);
        event.registerLayerDefinition(SpawnEntityModelLayers.SEAL, SealModel::createBodyLayer);
        event.registerLayerDefinition(SpawnEntityModelLayers.SEAL_BABY, SealModel::createBabyBodyLayer);
        event.registerLayerDefinition(SpawnEntityModelLayers.FIREKEEPER, FirekeeperModel::createBodyLayer);
        event.registerLayerDefinition(SpawnEntityModelLayers.ANT, AntModel::getLayerDefinition);
        event.registerLayerDefinition(SpawnEntityModelLayers.ANT_BABY, AntModel::getBabyLayerDefinition);
    }

    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(SpawnEntityType.BARRACUDA.get(), BarracudaRenderer::new);
        event.registerEntityRenderer(SpawnEntityType.BLENNY.get(), BlennyRenderer::new);
        event.registerEntityRenderer(SpawnEntityType.BLUEFISH.get(), BluefishRenderer::new);
        event.registerEntityRenderer(SpawnEntityType.HERRING.get(), HerringRenderer::new);
        event.registerEntityRenderer(SpawnEntityType.PILOT_FISH.get(), PilotFishRenderer::new);
        event.registerEntityRenderer(SpawnEntityType.SEAHORSE.get(), SeahorseRenderer::new);
        event.registerEntityRenderer(SpawnEntityType.FIREKEEPER.get(), FirekeeperRenderer::new);
        event.registerEntityRenderer(SpawnEntityType.SEAL.get(), SealRenderer::new);
        event.registerEntityRenderer(SpawnEntityType.ANT.get(), AntRenderer::new);
        event.registerBlockEntityRenderer(SpawnBlockEntityTypes.MORAY_CREVICE.get(), MorayCreviceRenderer::new);
        event.registerBlockEntityRenderer(SpawnBlockEntityTypes.SEA_STAR.get(), SeaStarRenderer::new);
    }

    public static void registerParticles(RegisterParticleProvidersEvent event) {
        event.registerSpriteSet(SpawnParticles.WANDERING_FLY.get(), WanderingFlyParticle.Factory::new);
        event.registerSpriteSet(SpawnParticles.ORBITING_FLY.get(), OrbitingFlyParticle.Factory::new);
    }

    public static void registerBlockColors(RegisterColorHandlersEvent.Block event) {}

    public static void registerItemColors(RegisterColorHandlersEvent.Item event) {}

    public static void registerTooltips(RegisterClientTooltipComponentFactoriesEvent event) {}

    /** The ticks the rider of a seal has held jump. */
    private static int sealJumpTicks;

    /**
     * Each shake lives its duration in ticks, then is dropped. The rider of a seal charges its jump
     * while holding the jump key and lets go to send it, with the power a horse's jump would have.
     */
    public static void clientTick(ClientTickEvent.Post event) {
        SCREEN_SHAKE_EVENTS.removeIf(shake -> ++shake.age >= shake.duration);
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || !(mc.player.getVehicle() instanceof Seal seal)) {
            sealJumpTicks = 0;
        } else if (mc.options.keyJump.isDown()) {
            sealJumpTicks++;
        } else if (sealJumpTicks > 0) {
            PacketDistributor.sendToServer(new SealJumpPacket(seal.getId(), sealJumpTicks < 10 ? sealJumpTicks * 10 : 80 + 20 / (sealJumpTicks - 9)));
            sealJumpTicks = 0;
        }
    }

    /**
     * Works out this frame's shake: each shake is at full intensity where it starts and fades to
     * nothing at its radius from there; a fading shake also dies down over its duration.
     */
    public static void renderScreenShake(RenderFrameEvent.Pre event) {
        Player player = Minecraft.getInstance().player;
        frameShake = player == null ? 0 : shakeAt(player.position(), event.getPartialTick().getGameTimeDeltaPartialTick(false));
    }

    /** The summed strength of the shakes at a place, at the given part of the tick. */
    private static float shakeAt(Vec3 position, float partialTick) {
        float sum = 0;
        for (ScreenShakeEvent shake : SCREEN_SHAKE_EVENTS) {
            double distance = position.distanceTo(shake.position);
            if (distance >= shake.radius) continue;
            float strength = shake.intensity * (1.0F - (float) (distance / shake.radius));
            if (shake.fade) strength *= Math.max(0.0F, 1.0F - (shake.age + partialTick) / shake.duration);
            sum += strength;
        }
        return sum;
    }

    /** The HUD trembles with the camera: each GUI layer is drawn moved by this frame's shake. */
    public static void preRenderGuiOverlay(RenderGuiLayerEvent.Pre event) {
        if (frameShake <= 0) return;
        float pixels = frameShake * SHAKE_GUI_PIXELS;
        event.getGuiGraphics().pose().pushPose();
        event.getGuiGraphics().pose().translate((SHAKE_RANDOM.nextFloat() * 2.0F - 1.0F) * pixels, (SHAKE_RANDOM.nextFloat() * 2.0F - 1.0F) * pixels, 0.0F);
    }

    /** Jolts the camera by this frame's shake, a fresh random turn each frame. */
    public static void computeCameraAngles(ViewportEvent.ComputeCameraAngles event) {
        if (frameShake <= 0) return;
        float degrees = frameShake * SHAKE_DEGREES;
        event.setYaw(event.getYaw() + (SHAKE_RANDOM.nextFloat() * 2.0F - 1.0F) * degrees);
        event.setPitch(event.getPitch() + (SHAKE_RANDOM.nextFloat() * 2.0F - 1.0F) * degrees);
        event.setRoll(event.getRoll() + (SHAKE_RANDOM.nextFloat() * 2.0F - 1.0F) * degrees);
    }

    public static void postRenderGuiOverlay(RenderGuiLayerEvent.Post event) {
        if (frameShake > 0) event.getGuiGraphics().pose().popPose();
    }

    /** Living things within a shake's reach tremble with it, by the shake where they are. */
    public static void onPreRenderEntity(RenderLivingEvent.Pre<?, ?> event) {
        float shake = shakeAt(event.getEntity().position(), event.getPartialTick());
        if (shake <= 0) return;
        float blocks = shake * SHAKE_BLOCKS;
        event.getPoseStack().pushPose();
        event.getPoseStack().translate((SHAKE_RANDOM.nextFloat() * 2.0F - 1.0F) * blocks, (SHAKE_RANDOM.nextFloat() * 2.0F - 1.0F) * blocks, (SHAKE_RANDOM.nextFloat() * 2.0F - 1.0F) * blocks);
    }

    public static void onPostRenderEntity(RenderLivingEvent.Post<?, ?> event) {
        if (shakeAt(event.getEntity().position(), event.getPartialTick()) > 0) event.getPoseStack().popPose();
    }
}
