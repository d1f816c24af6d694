// Stand-in for the game client: the client's level, player, options, screens, messages and sound.
// Nothing is drawn; the parts the mod's client code reads are kept as plain state. Its main thread
// runs the work handed to it before each tick.
package net.minecraft.client;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Mth;
import net.minecraft.util.thread.BlockableEventLoop;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderFrameEvent;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft extends BlockableEventLoop {
    private static final Minecraft INSTANCE = new Minecraft();

    public ClientLevel level;
    public LocalPlayer player;
    public Screen screen;
    public final Options options = new Options();
    public final Font font = new Font();
    public final MouseHandler mouseHandler = new MouseHandler();
    public final Gui gui = new Gui();
    private final Window window = new Window();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final SoundManager soundManager = new SoundManager();
    private final DeltaTracker.Timer timer = new DeltaTracker.Timer();
    private MinecraftServer singleplayerServer;

    public static Minecraft getInstance() { return INSTANCE; }

    public Window getWindow() { return window; }
    public EntityModelSet getEntityModels() { return entityModels; }
    public RenderBuffers renderBuffers() { return renderBuffers; }
    public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }
    public SoundManager getSoundManager() { return soundManager; }
    public DeltaTracker.Timer getTimer() { return timer; }
    public MinecraftServer getSingleplayerServer() { return singleplayerServer; }
    public void setSingleplayerServer(MinecraftServer server) { singleplayerServer = server; }

    /** Opens the screen (or closes the open one, given none), unless a mod cancels its opening or opens another instead. */
    public void setScreen(Screen screen) {
        if (screen != null) {
            ScreenEvent.Opening opening = NeoForge.EVENT_BUS.post(new ScreenEvent.Opening(this.screen, screen));
            if (opening.isCanceled()) return;
            screen = opening.getNewScreen();
        }
        this.screen = screen;
    }

    public final ParticleEngine particleEngine = new ParticleEngine();
    private final Camera camera = new Camera();
    private static final List<ResourceLocation> GUI_LAYERS = List.of(ResourceLocation.withDefaultNamespace("crosshair"), ResourceLocation.withDefaultNamespace("hotbar"));

    public Camera getCamera() { return camera; }

    /**
     * One client tick, after the work handed to the client since the last: the tick events around the
     * level's tick (its entities and block entity tickers), the display ticks of the blocks around the
     * player and the particles' tick.
     */
    public void tick() {
        runAllTasks();
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
        if (level != null) {
            level.tick();
            if (player != null) level.animateTick(player.blockPosition().getX(), player.blockPosition().getY(), player.blockPosition().getZ());
        }
        particleEngine.tick();
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    /**
     * One frame at the given partial tick: the frame events around the camera set from the player
     * and the angles ViewportEvent leaves, the particles, the level's entities and block entities
     * drawn into the render buffers, and the GUI layers.
     */
    public void renderFrame(float partialTick) {
        timer.setPartialTick(partialTick);
        NeoForge.EVENT_BUS.post(new RenderFrameEvent.Pre(timer));
        if (player != null) {
            ViewportEvent.ComputeCameraAngles angles = NeoForge.EVENT_BUS.post(new ViewportEvent.ComputeCameraAngles(partialTick, player.getYRot(), player.getXRot(), 0));
            camera.setup(player.getEyePosition(), angles.getYaw(), angles.getPitch(), angles.getRoll());
            particleEngine.render(renderBuffers.bufferSource(), camera, partialTick);
            renderLevel(partialTick);
            GuiGraphics gui = new GuiGraphics();
            for (ResourceLocation layer : GUI_LAYERS) {
                if (!NeoForge.EVENT_BUS.post(new RenderGuiLayerEvent.Pre(gui, layer)).isCanceled()) NeoForge.EVENT_BUS.post(new RenderGuiLayerEvent.Post(gui, layer));
            }
        }
        NeoForge.EVENT_BUS.post(new RenderFrameEvent.Post(timer));
    }

    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher();

    public BlockEntityRenderDispatcher getBlockEntityRenderDispatcher() { return blockEntityRenderDispatcher; }

    /** Draws the level's entities (but the player's own) and block entities where they are seen from the camera. */
    private void renderLevel(float partialTick) {
        PoseStack poseStack = new PoseStack();
        Vec3 cam = camera.getPosition();
        for (Entity entity : level.getAllEntities()) {
            if (entity == player) continue;
            entityRenderDispatcher.render(entity, Mth.lerp(partialTick, entity.xo, entity.getX()) - cam.x, Mth.lerp(partialTick, entity.yo, entity.getY()) - cam.y, Mth.lerp(partialTick, entity.zo, entity.getZ()) - cam.z,
                    Mth.lerp(partialTick, entity.yRotO, entity.getYRot()), partialTick, poseStack, renderBuffers.bufferSource(), LevelRenderer.getLightColor(level, entity.blockPosition()));
        }
        for (BlockEntity blockEntity : level.blockEntities()) {
            poseStack.pushPose();
            poseStack.translate(blockEntity.getBlockPos().getX() - cam.x, blockEntity.getBlockPos().getY() - cam.y, blockEntity.getBlockPos().getZ() - cam.z);
            blockEntityRenderDispatcher.render(blockEntity, partialTick, poseStack, renderBuffers.bufferSource());
            poseStack.popPose();
        }
    }
}
