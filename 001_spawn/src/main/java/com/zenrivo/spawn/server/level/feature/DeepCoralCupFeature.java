/*
 * Builds a coral cup that widens upward from a single base block: a tight ring of four cells, then
 * a wider band, then a rim of four cells six layers above the base.
 */
package com.zenrivo.spawn.server.level.feature;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class DeepCoralCupFeature extends DeepCoralBaseFeature {
    public DeepCoralCupFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    protected boolean placeFeature(LevelAccessor pLevel, RandomSource pRandom, BlockPos pPos, BlockState pState) {
        // The base block sits at the origin itself.
        placeCoralBlock(pLevel, pRandom, pPos.offset(0, 0, 0), pState);
        // Layers 1 and 2 take the four orthogonal cells at distance 1. Layers 3 and 4 take the
        // diagonal cells (±1, ±1) plus the orthogonal cells at distance 2. Layer 5 keeps only the
        // distance-2 cells. For example, layer 3 yields (±1,3,±1), (±2,3,0) and (0,3,±2), eight
        // cells in all.
        for (int y = 1; y < 6; y++) {
            if (y <= 2) {
                // This loop runs once, with x = 1.
                for (int x = 1; x < 2; x++) {
                    placeCoralBlock(pLevel, pRandom, pPos.offset(x, y, 0), pState);
                    placeCoralBlock(pLevel, pRandom, pPos.offset(-x, y, 0), pState);
                    placeCoralBlock(pLevel, pRandom, pPos.offset(0, y, x), pState);
                    placeCoralBlock(pLevel, pRandom, pPos.offset(0, y, -x), pState);
                }
            }
            if (y > 2) {
                if (y <= 4) {
                    for (int iterX1 = 1; iterX1 < 2; iterX1++) {
                        placeCoralBlock(pLevel, pRandom, pPos.offset( iterX1 , y, -iterX1), pState);
                        placeCoralBlock(pLevel, pRandom, pPos.offset(-iterX1 , y, iterX1 ), pState);
                        placeCoralBlock(pLevel, pRandom, pPos.offset(-iterX1 , y, -iterX1), pState);
                        placeCoralBlock(pLevel, pRandom, pPos.offset( iterX1 , y, iterX1 ), pState);
                    }
                }
                placeCoralBlock(pLevel, pRandom, pPos.offset(2, y, 0), pState);
                placeCoralBlock(pLevel, pRandom, pPos.offset(-2, y, 0), pState);
                placeCoralBlock(pLevel, pRandom, pPos.offset(0, y, 2), pState);
                placeCoralBlock(pLevel, pRandom, pPos.offset(0, y, -2), pState);
            }
        }
        // Success is reported even if every cell was skipped because none could be replaced.
        return true;
    }
}
