/*
 * Turns a small disc of ground around the origin into patchy podzol and plants up to two zombified
 * flowers on it. For each column in a disc of radius 2 or 3, it walks down from one block below
 * the origin to the first non-replaceable block. If that block is dirt with no fluid above it, the
 * column may get a flower while the budget of 1 or 2 lasts. Independently, the dirt becomes podzol
 * with a 60% chance. The flower budget runs out in scan order, so early columns in the x-then-z
 * sweep are favoured.
 */
package com.zenrivo.spawn.server.level.feature;

import com.mojang.serialization.Codec;
import com.zenrivo.spawn.registry.SpawnBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class ZombifiedFlowerFeature extends Feature<NoneFeatureConfiguration> {

    public ZombifiedFlowerFeature(Codec<NoneFeatureConfiguration> pCodec) {
        super(pCodec);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        BlockPos origin = context.origin();
        WorldGenLevel level = context.level();
        RandomSource random = context.random();
        BlockPos.MutableBlockPos mutablePos = origin.mutable();

        int analysisRadius = random.nextInt(2) + 2;
        int flowerAmount = random.nextInt(2) + 1;

        for (int x = origin.getX() - analysisRadius; x <= origin.getX() + analysisRadius; x++) {
            for (int z = origin.getZ() - analysisRadius; z <= origin.getZ() + analysisRadius; z++) {
                int dx = x - origin.getX();
                int dz = z - origin.getZ();

                // Keeps only columns inside the circle: radius 2 keeps 13 of the 25 columns in the
                // square.
                if (dx * dx + dz * dz <= analysisRadius * analysisRadius) {
                    mutablePos.set(x, origin.getY() - 1, z);

                    // Stops at the minimum build height, so a column that is all air ends there
                    // without looping further.
                    while (mutablePos.getY() > level.getMinBuildHeight() && level.getBlockState(mutablePos).canBeReplaced()) {
                        mutablePos.move(new Vec3i(0, -1, 0));
                    }

                    // The fluid check on the block above keeps flowers and podzol off underwater
                    // ground.
                    if (isDirt(level.getBlockState(mutablePos)) && level.getBlockState(mutablePos.above()).getFluidState().isEmpty()) {

                        if (flowerAmount > 0 && random.nextFloat() < 0.6f && level.getBlockState(mutablePos.above()).canBeReplaced()) {
                            // DoublePlantBlock.placeAt writes both the lower and upper halves, so
                            // the block two above the ground is also overwritten.
                            DoublePlantBlock.placeAt(level, SpawnBlocks.ZOMBIFIED_FLOWER.get().defaultBlockState(), mutablePos.above(), Block.UPDATE_CLIENTS);
                            flowerAmount--;
                        }

                        // Podzol is set after any flower is planted, so a flower may end up on
                        // either dirt or podzol.
                        if (random.nextFloat() < 0.6f) {
                            level.setBlock(mutablePos, Blocks.PODZOL.defaultBlockState(), Block.UPDATE_CLIENTS);
                        }

                    }
                }
            }
        }

        return true;
    }

}
