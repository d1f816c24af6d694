/*
 * Builds a spiny coral urchin four layers tall. It has a hollow ring of twelve cells in the bottom
 * two layers. Above that is a denser layer with a centre block, four diagonal cells and eight
 * outer cells, then the four diagonal cells alone on top.
 */
package com.zenrivo.spawn.server.level.feature;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class DeepCoralUrchinFeature extends DeepCoralBaseFeature {
    public DeepCoralUrchinFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    protected boolean placeFeature(LevelAccessor pLevel, RandomSource pRandom, BlockPos pPos, BlockState pState) {
        // The only centre block sits at height 2, so the inside of the lower ring keeps whatever
        // was there.
        placeCoralBlock(pLevel, pRandom, pPos.offset(0, 2, 0), pState);
        for (int y = 0; y < 4; y++) {
            for (int iterX = 0; iterX < 3; iterX++) {
                for (int iterZ = 0; iterZ < 3; iterZ++) {
                    // Only quadrant cells with an offset of 2 pass: (0,2), (1,2), (2,0), (2,1) and
                    // (2,2). On layers 0 and 1, every one except (2,2) is mirrored, giving twelve
                    // cells: (±2,0), (0,±2), (±2,±1) and (±1,±2).
                    if (iterX == 2 || iterZ == 2) {
                        boolean isDiagonal = Math.abs(iterZ) == 2 && Math.abs(iterX) == 2;
                        if (y < 2 && !isDiagonal) {
                            placeCoralBlock(pLevel, pRandom, pPos.offset(iterX, y, iterZ), pState);
                            placeCoralBlock(pLevel, pRandom, pPos.offset(-iterX, y, -iterZ), pState);
                            placeCoralBlock(pLevel, pRandom, pPos.offset(-iterX, y, iterZ), pState);
                            placeCoralBlock(pLevel, pRandom, pPos.offset(iterX, y, -iterZ), pState);
                        }
                        // On layers 2 and 3, each of the five edge cells asks for the same four
                        // diagonal cells (±1, y, ±1), so those cells are requested five times per
                        // layer.
                        if (y > 1) {
                            for (int iterX1 = 1; iterX1 < 2; iterX1++) {
                                placeCoralBlock(pLevel, pRandom, pPos.offset(iterX1, y, -iterX1), pState);
                                placeCoralBlock(pLevel, pRandom, pPos.offset(-iterX1, y, iterX1), pState);
                                placeCoralBlock(pLevel, pRandom, pPos.offset(-iterX1, y, -iterX1), pState);
                                placeCoralBlock(pLevel, pRandom, pPos.offset(iterX1, y, iterX1), pState);
                            }
                        }
                    }
                    // On layer 2 only, (1,2) and (2,1) are mirrored into the eight cells (±1,2,±2)
                    // and (±2,2,±1), widening the band around the centre block.
                    if (((iterX == 1 && iterZ == 2) || (iterZ == 1 && iterX == 2)) && y == 2) {
                        placeCoralBlock(pLevel, pRandom, pPos.offset(iterX, y, iterZ), pState);
                        placeCoralBlock(pLevel, pRandom, pPos.offset(-iterX, y, -iterZ), pState);
                        placeCoralBlock(pLevel, pRandom, pPos.offset(-iterX, y, iterZ), pState);
                        placeCoralBlock(pLevel, pRandom, pPos.offset(iterX, y, -iterZ), pState);
                    }
                }
            }
        }
        // Success is reported whether or not any cell was actually replaceable.
        return true;
    }
}
