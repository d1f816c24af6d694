/*
 * Supplies the mod's side-neutral behaviour: commonSetup registers fire spread odds for the mod's
 * blocks, one water interaction and pot sherd patterns, then runs two optional world generation
 * integrations found by reflection when their mods are loaded. The sound, particle, screen shake
 * and packet hooks do nothing here, getClientPlayer gives null and getWorld reads the running
 * server's overworld.
 */
package com.zenrivo.spawn.server;

import com.zenrivo.spawn.mixin.accessor.FireBlockAccessor;
import com.zenrivo.spawn.registry.SpawnBlocks;
import com.zenrivo.spawn.registry.SpawnDecoratedPotPatterns;
import com.zenrivo.spawn.server.data.BlockRecipeManager;
import com.zenrivo.spawn.server.gui.ScreenShakeEvent;
import com.zenrivo.spawn.server.network.FlySyncPacket;
import com.zenrivo.spawn.server.network.FootstepParticlePacket;
import com.zenrivo.spawn.server.network.OpenHamsterScreenPacket;
import com.zenrivo.spawn.server.network.VolcanoEventPacket;

import java.lang.reflect.InvocationTargetException;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.fluids.FluidInteractionRegistry;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

import org.checkerframework.checker.nullness.qual.Nullable;

public class CommonProxy {
    /**
     * Created with the proxy; every getBlockRecipeManager call returns this same object, so all
     * callers share its state.
     */
    private final BlockRecipeManager blockRecipeManager = new BlockRecipeManager();

    public void init() {
    }

    public void commonSetup() {
        registerFlammables();
        registerFluidInteractions();

        SpawnDecoratedPotPatterns.registerPotSherds();

        if (ModList.get().isLoaded("terrablender")) {
            try {
                // The integration class is looked up by name only after the mod check passes, so
                // it is not loaded through this path when the mod is absent.
                Class<?> clazz = Class.forName("com.zenrivo.spawn.compat.terrablender.TerraBlenderIntegration");
                // invoke(null) requires register to be a public static no-argument method; every
                // reflection failure, including an exception thrown inside register, is rethrown
                // unchecked, so setup stops rather than carrying on without the integration.
                clazz.getMethod("register").invoke(null);
            } catch (ClassNotFoundException | InvocationTargetException | IllegalAccessException |
                     NoSuchMethodException e) {
                throw new RuntimeException(e);
            }
        }
        if (ModList.get().isLoaded("biolith")) {
            try {
                Class<?> clazz = Class.forName("com.zenrivo.spawn.compat.biolith.BiolithIntegration");
                clazz.getMethod("register").invoke(null);
            } catch (ClassNotFoundException | InvocationTargetException | IllegalAccessException |
                     NoSuchMethodException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Empty here, like init, clientSetup and the sound, particle and packet methods below; calling
     * them on this class has no effect.
     */
    public void screenShake(ScreenShakeEvent event) {}

    public void clientSetup() {
    }

    public void playClientSoundEvent(@Nullable Entity entity, SoundEvent sound, SoundSource category, float volume, float pitch, long seed) {}

    public void playUiSoundEvent(SoundEvent sound, float volume, float pitch) {
    }

    public Level getWorld() {
        // Goes through the current server, so the result is only meaningful while a server is
        // running; the overworld is returned whatever dimension the caller is in.
        return ServerLifecycleHooks.getCurrentServer().overworld();
    }

    public Player getClientPlayer() {
        // Always null on this class, so callers must check before use.
        return null;
    }

    private static void registerFlammables() {
        // The cast requires Blocks.FIRE to implement FireBlockAccessor at runtime, otherwise it
        // throws ClassCastException.
        FireBlockAccessor accessor = (FireBlockAccessor) Blocks.FIRE;
        // The two numbers are the odds of catching fire and of burning away; leaves and sunflowers
        // at 60 and 100 ignite and burn far faster than the rotten wood set at 5 and 5 or 5 and
        // 20.
        accessor.callSetFlammable(SpawnBlocks.FALLEN_LEAVES.get(), 60, 100);
        accessor.callSetFlammable(SpawnBlocks.SUNFLOWER.get(), 60, 100);
        accessor.callSetFlammable(SpawnBlocks.ROTTEN_LOG.get(), 5, 5);
        accessor.callSetFlammable(SpawnBlocks.ROTTEN_WOOD.get(), 5, 5);
        accessor.callSetFlammable(SpawnBlocks.STRIPPED_ROTTEN_LOG.get(), 5, 5);
        accessor.callSetFlammable(SpawnBlocks.STRIPPED_ROTTEN_WOOD.get(), 5, 5);
        accessor.callSetFlammable(SpawnBlocks.CRACKED_ROTTEN_PLANKS.get(), 5, 20);
        accessor.callSetFlammable(SpawnBlocks.ROTTEN_PLANKS.get(), 5, 20);
        accessor.callSetFlammable(SpawnBlocks.ROTTEN_SLAB.get(), 5, 20);
        accessor.callSetFlammable(SpawnBlocks.ROTTEN_STAIRS.get(), 5, 20);
        accessor.callSetFlammable(SpawnBlocks.ROTTEN_FENCE.get(), 5, 20);
        accessor.callSetFlammable(SpawnBlocks.ROTTEN_FENCE_GATE.get(), 5, 20);
        accessor.callSetFlammable(SpawnBlocks.RED_ALGAE.get(), 5, 5);
        accessor.callSetFlammable(SpawnBlocks.RED_ALGAE_BLOCK.get(), 5, 5);
        accessor.callSetFlammable(SpawnBlocks.HAZY_ALGAE_BLOCK.get(), 5, 5);
    }

    private static void registerFluidInteractions() {
        // Applies to water only: when a flowing water block, never a source, has heliostone at the
        // neighbouring position being checked, that water block is replaced by the default state
        // of blasted sand.
        FluidInteractionRegistry.addInteraction(NeoForgeMod.WATER_TYPE.value(), new FluidInteractionRegistry.InteractionInformation(
                (level,currentPos,relativePos,currentState) ->
                        !currentState.isSource() && level.getBlockState(relativePos).is(SpawnBlocks.HELIOSTONE.get()),
                SpawnBlocks.BLASTED_SAND.get().defaultBlockState()));
    }

    /**
     * No interpolation on this side: start is returned at once and end is ignored.
     */
    public float lerpTo(float start, float end) {
        return start;
    }

    public void spawnDuckFlock(double targetX, double targetY, double targetZ, double nextX, double nextY, double nextZ) {

    }

    public void spawnNoteParticle(double noteValue, double pitch, double average, double x) {

    }

    public void syncClientFlies(FlySyncPacket pkt) {}

    public void openHamsterScreen(OpenHamsterScreenPacket packet) {}

    public void volcanoEvent(VolcanoEventPacket pkt) {}

    public void footstepParticle(FootstepParticlePacket pkt) {}

    public BlockRecipeManager getBlockRecipeManager() {
        return blockRecipeManager;
    }
}
