/*
 * Builds deep coral formations from one block picked at random from the DEEP_CORAL_BLOCKS tag.
 * place picks that block and passes its default state to the subclass's placeFeature, which
 * chooses the shape's cells. Each cell then goes through placeCoralBlock. That method writes the
 * block only into water or soft sea growth, and may add a coral plant on top and wall corals on
 * the sides.
 */
package com.zenrivo.spawn.server.level.feature;

import com.mojang.serialization.Codec;
import com.zenrivo.spawn.registry.SpawnTags;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.BaseCoralWallFanBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public abstract class DeepCoralBaseFeature extends Feature<NoneFeatureConfiguration> {
    public DeepCoralBaseFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        RandomSource randomsource = context.random();
        WorldGenLevel worldgenlevel = context.level();
        BlockPos blockpos = context.origin();
        // If the tag is absent or empty, the Optional stays empty, nothing is placed and place
        // reports false. Otherwise one block type is used for every cell of the shape.
        Optional<Block> optional = BuiltInRegistries.BLOCK.getTag(SpawnTags.DEEP_CORAL_BLOCKS).flatMap((holders) -> holders.getRandomElement(randomsource)).map(Holder::value);
        return optional.isPresent() && this.placeFeature(worldgenlevel, randomsource, blockpos, optional.get().defaultBlockState());
    }

    /**
     * Subclasses build their shape around pPos by calling placeCoralBlock with pState, and report
     * whether the feature was placed.
     */
    protected abstract boolean placeFeature(LevelAccessor pLevel, RandomSource pRandom, BlockPos pPos, BlockState pState);

    protected void placeCoralBlock(LevelAccessor pLevel, RandomSource pRandom, BlockPos pPos, BlockState pState) {
        BlockPos abovePos = pPos.above();
        BlockState blockstate = pLevel.getBlockState(pPos);
        // A cell holding anything outside this set, such as stone or air, is skipped together with
        // its decorations, so a shape is clipped wherever it meets terrain.
        if (blockstate.is(Blocks.WATER) || blockstate.is(SpawnTags.DEEP_CORALS) || blockstate.is(SpawnTags.DEEP_WALL_CORALS) || blockstate.is(Blocks.SEAGRASS) || blockstate.is(Blocks.SEA_PICKLE) || blockstate.is(Blocks.TALL_SEAGRASS)) {
            pLevel.setBlock(pPos, pState, Block.UPDATE_ALL);
            // The 25% roll happens only when the space above is water, so the number of random
            // values a cell uses depends on its surroundings.
            if (pLevel.getBlockState(abovePos).is(Blocks.WATER) && pRandom.nextFloat() < 0.25F) {
                BuiltInRegistries.BLOCK.getTag(SpawnTags.DEEP_CORALS).flatMap((holders) -> holders.getRandomElement(pRandom)).map(Holder::value).ifPresent((coralPlant) -> pLevel.setBlock(abovePos, coralPlant.defaultBlockState(), Block.UPDATE_CLIENTS));
            }

            // Each side gets its own 20% roll. A chosen side holding water or seagrass gets a
            // random wall coral facing away from the block; for example, the NORTH neighbour gets
            // FACING north. A wall coral without FACING keeps its default orientation. Decorations
            // use UPDATE_CLIENTS, while the block itself uses UPDATE_ALL.
            for(Direction direction : Direction.Plane.HORIZONTAL) {
                if (pRandom.nextFloat() < 0.2F) {
                    BlockPos sidePos = pPos.relative(direction);
                    if (pLevel.getBlockState(sidePos).is(Blocks.WATER) || pLevel.getBlockState(sidePos).is(Blocks.SEAGRASS) || pLevel.getBlockState(sidePos).is(Blocks.TALL_SEAGRASS)) {
                        BuiltInRegistries.BLOCK.getTag(SpawnTags.DEEP_WALL_CORALS).flatMap((holders) -> holders.getRandomElement(pRandom)).map(Holder::value).ifPresent((wallCoral) -> {
                            BlockState wallCoralState = wallCoral.defaultBlockState();
                            if (wallCoralState.hasProperty(BaseCoralWallFanBlock.FACING)) {
                                wallCoralState = wallCoralState.setValue(BaseCoralWallFanBlock.FACING, direction);
                            }

                            pLevel.setBlock(sidePos, wallCoralState, Block.UPDATE_CLIENTS);
                        });
                    }
                }
            }
        }
    }
}
