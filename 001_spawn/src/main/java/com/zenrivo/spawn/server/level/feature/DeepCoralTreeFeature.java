/*
 * Builds a coral tree: a trunk six blocks tall with a broad canopy at layers 0 and 2 and a smaller
 * one at layer 4.
 */
package com.zenrivo.spawn.server.level.feature;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class DeepCoralTreeFeature extends DeepCoralBaseFeature {
    public DeepCoralTreeFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    protected boolean placeFeature(LevelAccessor pLevel, RandomSource pRandom, BlockPos pPos, BlockState pState) {
        for (int y = 0; y < 6; y++) {
            this.placeCoralBlock(pLevel, pRandom, pPos.offset(0, y, 0), pState);
            // At layers 0 and 2, quadrant offsets 0..2 are mirrored into all four quadrants. This
            // fills the 5x5 square except its centre, which is the trunk, and its four corners,
            // because (2,2) mirrors to every (±2, ±2). For example, (1,2) yields (1,0,2),
            // (-1,0,-2), (-1,0,2) and (1,0,-2). An offset on an axis such as (0,1) mirrors onto
            // itself, so that cell is requested twice.
            if (y == 0 || y == 2) {
                for (int iterX1 = 0; iterX1 < 3; iterX1++) {
                    for (int iterZ1 = 0; iterZ1 < 3; iterZ1++) {
                        if (!(iterX1 == 0 && iterZ1 == 0) && !(Math.abs(iterZ1) == 2 && Math.abs(iterX1) == 2)) {
                            this.placeCoralBlock(pLevel, pRandom, pPos.offset(iterX1, y, iterZ1), pState);
                            this.placeCoralBlock(pLevel, pRandom, pPos.offset(-iterX1, y, -iterZ1), pState);
                            this.placeCoralBlock(pLevel, pRandom, pPos.offset(-iterX1, y, iterZ1), pState);
                            this.placeCoralBlock(pLevel, pRandom, pPos.offset(iterX1, y, -iterZ1), pState);
                        }
                    }
                }
            }
            // Layer 4 uses offsets 0..1, filling the 3x3 square around the trunk. Layers 1, 3 and
            // 5 hold only the trunk.
            if (y == 4) {
                for (int iterX1 = 0; iterX1 < 2; iterX1++) {
                    for (int iterZ1 = 0; iterZ1 < 2; iterZ1++) {
                        if (!(iterX1 == 0 && iterZ1 == 0)) {
                            this.placeCoralBlock(pLevel, pRandom, pPos.offset(iterX1, y, iterZ1), pState);
                            this.placeCoralBlock(pLevel, pRandom, pPos.offset(-iterX1, y, -iterZ1), pState);
                            this.placeCoralBlock(pLevel, pRandom, pPos.offset(-iterX1, y, iterZ1), pState);
                            this.placeCoralBlock(pLevel, pRandom, pPos.offset(iterX1, y, -iterZ1), pState);
                        }
                    }
                }
            }
        }
        // Success is reported whether or not any cell was actually replaceable.
        return true;
    }
}
