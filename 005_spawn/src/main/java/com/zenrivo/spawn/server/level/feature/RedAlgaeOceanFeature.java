/*
 * Replaces f_49992_ blocks near the origin with the default f_49994_ state inside a noise-warped
 * ball, then scatters waterlogged RED_ALGAE plants on nearby floor columns. A single RandomSource
 * from the context seeds the noise first and then drives the 64 scatter offsets, so swapping the
 * two phases changes both results. Only the algae phase decides the return value.
 */
package com.zenrivo.spawn.server.level.feature;

import com.mojang.serialization.Codec;
import com.zenrivo.spawn.registry.SpawnBlocks;
import com.zenrivo.spawn.server.block.RedAlgaePlantBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.synth.SimplexNoise;

public class RedAlgaeOceanFeature extends Feature<NoneFeatureConfiguration> {
    public RedAlgaeOceanFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> ctx) {
        WorldGenLevel worldgenlevel = ctx.m_159774_();
        RandomSource randomsource = ctx.m_225041_();
        BlockPos blockpos = ctx.m_159777_();
        BlockState redAlgaeState = SpawnBlocks.RED_ALGAE.get().m_49966_().m_61124_(RedAlgaePlantBlock.WATERLOGGED, true);
        BlockState gravelState = Blocks.f_49994_.m_49966_();

        // Replace nearby blocks inside a noise-distorted sphere
        int radius = 16;
        // Seeded from the shared RandomSource and sampled at world coordinates scaled by 0.1, so
        // neighbouring blocks get similar values and the edge bends smoothly.
        SimplexNoise noise = new SimplexNoise(randomsource);
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    BlockPos currentPos = blockpos.m_7918_(x, y, z);
                    double noiseValue = noise.m_75467_(currentPos.m_123341_() * 0.1, currentPos.m_123342_() * 0.1, currentPos.m_123343_() * 0.1);
                    // For noise between -1 and 1 this squared-distance limit runs from 0 to 256.
                    // Noise 0 gives 128, a reach of about 11.3 blocks. Noise 1 gives the full
                    // radius of 16, and noise -1 keeps only the origin itself.
                    double threshold = radius * radius * (0.5 + 0.5 * noiseValue);
                    if (worldgenlevel.m_8055_(currentPos).m_60713_(Blocks.f_49992_) && x * x + y * y + z * z <= threshold) {
                        worldgenlevel.m_7731_(currentPos, gravelState, 3);
                    }
                }
            }
        }

        boolean placedAny = false;

        // These are 64 independent attempts, and the same floor position can be hit more than
        // once. placedAny becomes true only if at least one m_7731_ call returns true.
        for (int attempt = 0; attempt < 64; ++attempt) {
            int xOffset = randomsource.m_216339_(-6, 7);
            int zOffset = randomsource.m_216339_(-6, 7);
            int yOffset = randomsource.m_216339_(-1, 2);
            BlockPos scatterPos = blockpos.m_7918_(xOffset, yOffset, zOffset);
            BlockPos oceanFloor = worldgenlevel.m_5452_(Heightmap.Types.OCEAN_FLOOR_WG, scatterPos);

            var stateBelow = worldgenlevel.m_8055_(oceanFloor);
            var stateAbove = worldgenlevel.m_8055_(oceanFloor.m_7494_());

            // The plant goes in only if f_49990_ is at the floor position or directly above it,
            // and only where the waterlogged state passes m_60710_.
            if (stateBelow.m_60713_(Blocks.f_49990_) || stateAbove.m_60713_(Blocks.f_49990_)) {
                if (redAlgaeState.m_60710_(worldgenlevel, oceanFloor)) {
                    if (worldgenlevel.m_7731_(oceanFloor, redAlgaeState, 2)) {
                        placedAny = true;
                    }
                }
            }
        }
        // False when all 64 attempts failed, even if the ball phase has already changed blocks.
        return placedAny;
    }
}
