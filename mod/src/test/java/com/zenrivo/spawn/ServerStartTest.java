/*
 * Server tests covering the written config files, registries and payload counts, enum extensions,
 * fire and pottery setup, and heliostone's reaction with water.
 */
package com.zenrivo.spawn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrivo.spawn.registry.SpawnBlocks;
import com.zenrivo.spawn.registry.SpawnDecoratedPotPatterns;
import com.zenrivo.spawn.registry.SpawnItems;
import com.zenrivo.spawn.registry.SpawnMobCategories;
import com.zenrivo.spawn.registry.SpawnPose;
import com.zenrivo.spawn.server.SpawnServerConfig;

import java.nio.file.Files;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FireBlock;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.entity.DecoratedPotPatterns;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

import org.junit.jupiter.api.Test;

/**
 * The dedicated server start, through Spawn and the stand-in loader.
 */
class ServerStartTest extends StartedServer {
    @Test
    void configsAreWrittenWithTheirDefaults() throws Exception {
        // The config file is read back as text, so each check matches the section header and the
        // key's default exactly as the TOML writer prints them.
        String server = Files.readString(gameDir.resolve("config/spawn-server.toml"));
        assertTrue(server.contains("[spawn_general]") && server.contains("spawn_egg_tab = false") && server.contains("fly_particle_mode = \"INDIVIDUAL\""), server);
        assertTrue(Files.readString(gameDir.resolve("config/spawn-client.toml")).contains("first_person_fly_opacity = 1.0"));
        // The loaded config value must agree with the default written to the file.
        assertEquals(SpawnServerConfig.FlyParticleMode.INDIVIDUAL, Spawn.COMMON_CONFIG.flyParticleMode.get());
    }

    @Test
    void registriesAndPayloadsAreFilled() {
        assertTrue(SpawnItems.FLY_BOTTLE.isBound());
        // Counts every registered payload, so adding or removing a payload type means updating the
        // 16 here.
        assertEquals(16, NetworkRegistry.payloads().size());
        // The mod's enum extension file adds its spawn categories and pose.
        assertEquals("SPAWN_WATER_DECORATION", SpawnMobCategories.WATER_DECORATION.name());
        // FLYING is read through get(), so the pose extension must already be resolved when this
        // test runs.
        assertEquals("SPAWN_FLYING", SpawnPose.FLYING.get().name());
    }

    @Test
    void commonSetupMakesTheModsBlocksBurn() {
        FireBlock fire = (FireBlock) Blocks.FIRE;
        // Fire looks its odds up by block state, so the default states are enough to check both
        // blocks.
        assertEquals(60, fire.getIgniteOdds(SpawnBlocks.FALLEN_LEAVES.get().defaultBlockState()));
        assertEquals(100, fire.getBurnOdds(SpawnBlocks.FALLEN_LEAVES.get().defaultBlockState()));
        assertEquals(5, fire.getIgniteOdds(SpawnBlocks.ROTTEN_PLANKS.get().defaultBlockState()));
        assertEquals(20, fire.getBurnOdds(SpawnBlocks.ROTTEN_PLANKS.get().defaultBlockState()));
        // The shell sherd must map to the mod's shell pattern key when a decorated pot reads it.
        assertEquals(SpawnDecoratedPotPatterns.SHELL.getKey(), DecoratedPotPatterns.getPatternFromItem(SpawnItems.SHELL_POTTERY_SHERD.get()));
    }

    @Test
    void flowingWaterBesideHeliostoneTurnsToBlastedSand() {
        // Heliostone set beside flowing water, flowing water poured beside heliostone, and a source beside it.
        BlockPos flowing = new BlockPos(0, 64, 0), poured = new BlockPos(5, 64, 0), source = new BlockPos(10, 64, 0);
        // Level 2 gives flowing water, not a source, since level 0 is the source state.
        level.setBlockAndUpdate(flowing, Blocks.WATER.defaultBlockState().setValue(LiquidBlock.LEVEL, 2));
        level.setBlockAndUpdate(flowing.east(), SpawnBlocks.HELIOSTONE.get().defaultBlockState());
        level.setBlockAndUpdate(poured.east(), SpawnBlocks.HELIOSTONE.get().defaultBlockState());
        // Here the water arrives after the heliostone, the reverse of the first case, so the
        // reaction is tested from both neighbours' updates.
        level.setBlockAndUpdate(poured, Blocks.WATER.defaultBlockState().setValue(LiquidBlock.LEVEL, 2));
        // The default water state is a source at level 0.
        level.setBlockAndUpdate(source, Blocks.WATER.defaultBlockState());
        level.setBlockAndUpdate(source.east(), SpawnBlocks.HELIOSTONE.get().defaultBlockState());

        assertEquals(SpawnBlocks.BLASTED_SAND.get(), level.getBlockState(flowing).getBlock());
        assertEquals(SpawnBlocks.BLASTED_SAND.get(), level.getBlockState(poured).getBlock());
        // The source block must stay water; only flowing water turns into blasted sand.
        assertEquals(Blocks.WATER, level.getBlockState(source).getBlock());
    }
}
