/*
 * Turns sand around an ocean origin into a noisy gravel boulder, then scatters waterlogged red
 * algae on the sea floor nearby. The gravel pass visits every cell of a 33-block cube and replaces
 * sand inside a sphere whose radius is scaled by simplex noise. The algae pass makes 64 tries and
 * reports success if any algae block was written.
 */
package com.zenrivo.spawn.server.level.feature;

import com.mojang.serialization.Codec;
import com.zenrivo.spawn.registry.SpawnBlocks;
import com.zenrivo.spawn.server.block.RedAlgaePlantBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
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

    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        RandomSource random = context.random();
        BlockPos pos = context.origin();

        BlockState state = SpawnBlocks.RED_ALGAE.get().defaultBlockState().setValue(RedAlgaePlantBlock.WATERLOGGED, true);
        BlockState gravelState = Blocks.GRAVEL.defaultBlockState();

        int boulderRadius = 16;
        // The noise is seeded from the placement random, so the same random gives the same boulder
        // shape.
        SimplexNoise noise = new SimplexNoise(random);
        for (int x = -boulderRadius; x <= boulderRadius; x++) {
            for (int y = -boulderRadius; y <= boulderRadius; y++) {
                for (int z = -boulderRadius; z <= boulderRadius; z++) {
                    BlockPos pos1 = pos.offset(x, y, z);
                    double noiseValue = noise.getValue(pos1.getX() * 0.1, pos1.getY() * 0.1, pos1.getZ() * 0.1);
                    // The squared-distance limit is 256 times a factor of 0.5 plus half the noise.
                    // At noise 0 the limit is 128, so sand within about 11.3 blocks turns to
                    // gravel; at noise 1 the full 16-block radius applies.
                    if (level.getBlockState(pos1).is(Blocks.SAND) && x * x + y * y + z * z <= boulderRadius * boulderRadius * (0.5 + 0.5 * noiseValue)) {
                        level.setBlock(pos1, gravelState, Block.UPDATE_ALL);
                    }
                }
            }
        }

        boolean placedAny = false;

        for (int l = 0; l < 64; ++l) {
            // nextInt(origin, bound) excludes the bound, so X and Z offsets run from -6 to 6 and Y
            // from -1 to 1.
            int xOffset = random.nextInt(-6, 7);
            int zOffset = random.nextInt(-6, 7);
            int yOffset = random.nextInt(-1, 2);
            BlockPos blockPos = pos.offset(xOffset, yOffset, zOffset);
            // The heightmap replaces the random Y, putting the candidate at the top of that
            // column's ocean floor.
            blockPos = level.getHeightmapPos(Heightmap.Types.OCEAN_FLOOR_WG, blockPos);
            // The setBlock result is part of the condition, so a refused write does not count as
            // placed; only UPDATE_CLIENTS is passed here.
            if ((level.getBlockState(blockPos).is(Blocks.WATER) || level.getBlockState(blockPos.above()).is(Blocks.WATER)) && state.canSurvive(level, blockPos) && level.setBlock(blockPos, state, Block.UPDATE_CLIENTS)) {
                placedAny = true;
            }
        }

        return placedAny;
    }
}
