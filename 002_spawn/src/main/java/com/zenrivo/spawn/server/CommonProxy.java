/*
 * Holds setup that runs on both sides. It hooks three data managers into datapack reload and
 * player sync, registers a command and emits fly effects from ticking entities. At common setup it
 * registers flammability, a water interaction, pot sherds and optional mod integrations. init
 * attaches the event listeners, and commonSetup performs the one-time registrations. Client-facing
 * methods are empty or return neutral values here, and the getters hand out the same manager
 * instances that the reload and sync events use.
 */
package com.zenrivo.spawn.server;

import com.zenrivo.spawn.mixin.accessor.FireBlockAccessor;
import com.zenrivo.spawn.registry.SpawnAttachments;
import com.zenrivo.spawn.registry.SpawnBlocks;
import com.zenrivo.spawn.registry.SpawnDecoratedPotPatterns;
import com.zenrivo.spawn.server.data.AnimalVariantManager;
import com.zenrivo.spawn.server.data.BlockRecipeManager;
import com.zenrivo.spawn.server.data.BlockVariantManager;
import com.zenrivo.spawn.server.gui.ScreenShakeEvent;
import com.zenrivo.spawn.server.gui.command.HandleFlyCommand;
import com.zenrivo.spawn.server.gui.fly.FlyData;
import com.zenrivo.spawn.server.network.FlySyncPacket;
import com.zenrivo.spawn.server.network.FootstepParticlePacket;
import com.zenrivo.spawn.server.network.OpenHamsterScreenPacket;
import com.zenrivo.spawn.server.network.VolcanoEventPacket;

import java.lang.reflect.InvocationTargetException;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.event.AddReloadListenerEvent;
import net.neoforged.neoforge.event.OnDatapackSyncEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.fluids.FluidInteractionRegistry;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

import org.checkerframework.checker.nullness.qual.Nullable;

public class CommonProxy {

    private final BlockRecipeManager blockRecipeManager = new BlockRecipeManager();
    private final AnimalVariantManager animalVariantManager = new AnimalVariantManager();
    private final BlockVariantManager blockVariantManager = new BlockVariantManager();

    public void init() {
        // The data managers load with the server's data and go to each player on join and reload.
        NeoForge.EVENT_BUS.addListener((AddReloadListenerEvent event) -> {
            event.addListener(blockRecipeManager);
            event.addListener(animalVariantManager);
            event.addListener(blockVariantManager);
        });
        NeoForge.EVENT_BUS.addListener((OnDatapackSyncEvent event) -> {
            blockRecipeManager.onDatapackSync(event.getPlayer());
            animalVariantManager.onDatapackSync(event.getPlayer());
            blockVariantManager.onDatapackSync(event.getPlayer());
        });
        NeoForge.EVENT_BUS.addListener((RegisterCommandsEvent event) -> HandleFlyCommand.register(event.getDispatcher()));
        // Living entities carrying flies give off fly particles and buzzing as they tick.
        NeoForge.EVENT_BUS.addListener((EntityTickEvent.Post event) -> {
            // Non-living entities and those without the FLIES attachment return early. Testing
            // hasData first keeps getData from attaching a default value to every ticking entity.
            if (!(event.getEntity() instanceof LivingEntity living) || !living.hasData(SpawnAttachments.FLIES)) return;
            int flies = living.getData(SpawnAttachments.FLIES).getFlies().size();
            // The particle call gets the fly count, e.g. 3 for an entity holding three flies; an
            // empty list produces nothing.
            if (flies > 0) FlyData.spawnRandomFlyParticles(living, flies);
        });
    }
    
    public void commonSetup() {
        registerFlammables();
        registerFluidInteractions();

        SpawnDecoratedPotPatterns.registerPotSherds();

        // Each integration class is loaded by name only after its mod is confirmed present, so
        // classes that link against that mod's API are not loaded without it. register must be a
        // public static no-argument method, since it is invoked with a null target.
        if (ModList.get().isLoaded("terrablender")) {
            try {
                Class<?> clazz = Class.forName("com.zenrivo.spawn.compat.terrablender.TerraBlenderIntegration");
                clazz.getMethod("register").invoke(null);
            } catch (ClassNotFoundException | InvocationTargetException | IllegalAccessException | NoSuchMethodException e) {
                // Any reflection failure is rethrown unchecked, which aborts setup instead of
                // continuing without the integration.
                throw new RuntimeException(e);
            }
        }

        if (ModList.get().isLoaded("biolith")) {
            try {
                Class<?> clazz = Class.forName("com.zenrivo.spawn.compat.biolith.BiolithIntegration");
                clazz.getMethod("register").invoke(null);
            } catch (ClassNotFoundException | InvocationTargetException | IllegalAccessException | NoSuchMethodException e) {
                throw new RuntimeException(e);
            }
        }

        if (ModList.get().isLoaded("fieldguide")) {
            try {
                Class.forName("com.zenrivo.spawn.compat.fieldguide.FieldGuidePlugin").getMethod("register").invoke(null);
            } catch (ClassNotFoundException | InvocationTargetException | IllegalAccessException | NoSuchMethodException e) {
                throw new RuntimeException(e);
            }
        }
    }
    
    public void screenShake(ScreenShakeEvent event) {}

    @Nullable
    public Component getShiftKeybindComponent() {return null;}

    public void clientSetup() {}

    public void playClientSoundEvent(@Nullable Entity sourceEntity, SoundEvent soundEvent, SoundSource soundSource, float volume, float pitch, long seed) {}

    public void playUiSoundEvent(SoundEvent soundEvent, float volume, float pitch) {}
    /**
     * Returns the overworld of the running server. getCurrentServer() is null when no server is
     * running, so the call then fails.
     */
    public Level getWorld() {return ServerLifecycleHooks.getCurrentServer().overworld();}
    @Nullable
    public Player getClientPlayer() {return null;}

    private static void registerFlammables() {
        // Blocks.FIRE is cast to the mixin accessor to reach setFlammable. The first number is how
        // readily fire spreads onto the block and the second is how fast it burns away, so fallen
        // leaves at (60, 100) catch and vanish far sooner than rotten logs at (5, 5).
        FireBlockAccessor fire = (FireBlockAccessor) Blocks.FIRE;
        // Each .get() needs the block already registered, so this must not run before block
        // registration finishes.
        fire.callSetFlammable(SpawnBlocks.FALLEN_LEAVES.get(), 60, 100);
        fire.callSetFlammable(SpawnBlocks.SUNFLOWER.get(), 60, 100);
        fire.callSetFlammable(SpawnBlocks.ROTTEN_LOG.get(), 5, 5);
        fire.callSetFlammable(SpawnBlocks.ROTTEN_WOOD.get(), 5, 5);
        fire.callSetFlammable(SpawnBlocks.STRIPPED_ROTTEN_LOG.get(), 5, 5);
        fire.callSetFlammable(SpawnBlocks.STRIPPED_ROTTEN_WOOD.get(), 5, 5);
        fire.callSetFlammable(SpawnBlocks.CRACKED_ROTTEN_PLANKS.get(), 5, 20);
        fire.callSetFlammable(SpawnBlocks.ROTTEN_PLANKS.get(), 5, 20);
        fire.callSetFlammable(SpawnBlocks.ROTTEN_SLAB.get(), 5, 20);
        fire.callSetFlammable(SpawnBlocks.ROTTEN_STAIRS.get(), 5, 20);
        fire.callSetFlammable(SpawnBlocks.ROTTEN_FENCE.get(), 5, 20);
        fire.callSetFlammable(SpawnBlocks.ROTTEN_FENCE_GATE.get(), 5, 20);
        fire.callSetFlammable(SpawnBlocks.RED_ALGAE.get(), 5, 5);
        fire.callSetFlammable(SpawnBlocks.RED_ALGAE_BLOCK.get(), 5, 5);
        fire.callSetFlammable(SpawnBlocks.HAZY_ALGAE_BLOCK.get(), 5, 5);
    }

    private static void registerFluidInteractions() {
        // Flowing water, never a source, whose block at relativePos is heliostone is replaced at
        // its own position by blasted sand.
        FluidInteractionRegistry.addInteraction(NeoForgeMod.WATER_TYPE.value(), new FluidInteractionRegistry.InteractionInformation(
                (level, currentPos, relativePos, currentState) -> !currentState.isSource() && level.getBlockState(relativePos).is(SpawnBlocks.HELIOSTONE.get()),
                SpawnBlocks.BLASTED_SAND.get().defaultBlockState()
        ));
    }

    /**
     * Returns start unchanged, so no interpolation happens on this side.
     */
    public float lerpTo(float start, float end) {return start;}
    /**
     * The spawners and packet handlers below ignore their arguments in this class.
     */
    public void spawnDuckFlock(double x, double y, double z, double xTo, double yTo, double zTo) {}
    public void spawnNoteParticle(double x, double y, double z, double color) {}
    public void syncClientFlies(FlySyncPacket pkt) {}
    public void openHamsterScreen(OpenHamsterScreenPacket packet) {}
    public void volcanoEvent(VolcanoEventPacket pkt) {}
    public void footstepParticle(FootstepParticlePacket pkt) {}

    public BlockRecipeManager getBlockRecipeManager() { return blockRecipeManager; }
    public AnimalVariantManager getAnimalVariantManager() { return animalVariantManager; }
    public BlockVariantManager getBlockVariantManager() { return blockVariantManager; }
}
