/*
 * Scatters two-block reeds into still water at the sea surface. Each of one to three tries picks a
 * column near the origin and sets the height so the lower half sits one block below sea level and
 * the upper half sits at sea level. It checks both cells, then writes a waterlogged lower half and
 * a dry upper half, both taken from the configured state provider. Placement reports success if
 * any try lands a pair.
 */
package com.zenrivo.spawn.server.level.feature;

import com.mojang.serialization.Codec;
import com.zenrivo.spawn.server.block.DragonflyReedsBlock;
import com.zenrivo.spawn.server.level.feature.config.ReedsFeatureConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.material.FluidState;

public class DragonReedsFeature extends Feature<ReedsFeatureConfig> {

    public DragonReedsFeature(Codec<ReedsFeatureConfig> codec) {
        super(codec);
    }

    public boolean place(FeaturePlaceContext<ReedsFeatureConfig> context) {
        WorldGenLevel worldGenLevel = context.level();
        RandomSource random = context.random();
        BlockPos blockPos = context.origin();

        int i = 0;
        // One to three tries, since nextInt(3) yields 0 to 2.
        int tries = random.nextInt(3) + 1;
        for (int j = 0; j < tries; ++j) {
            // Each horizontal offset is the difference of two nextInt(7) values, so it ranges from
            // -6 to 6 and clusters near zero; the Y offset chosen here is replaced on the next
            // line.
            BlockPos pos = blockPos.offset(random.nextInt(7) - random.nextInt(7), random.nextInt(2), random.nextInt(7) - random.nextInt(7));
            // Only X and Z are kept; with sea level 63 the lower half goes at Y 62 and the upper
            // half at Y 63.
            BlockPos blockPos2 = new BlockPos(pos.getX(), worldGenLevel.getSeaLevel() - 2, pos.getZ());
            BlockPos posUp1 = blockPos2.above();
            BlockPos posUp2 = posUp1.above();
            // The height check keeps the upper half inside the build limit before either cell is
            // tested.
            if (posUp2.getY() < worldGenLevel.getMaxBuildHeight() && isGoodLower(worldGenLevel, posUp1) && isGoodUpper(worldGenLevel, posUp2)) {
                BlockState blockState = context.config().provider().getState(random, posUp1);
                BlockState lowerState = blockState.setValue(DragonflyReedsBlock.HALF, DoubleBlockHalf.LOWER).setValue(DragonflyReedsBlock.WATERLOGGED, true);
                BlockState upperState = blockState.setValue(DragonflyReedsBlock.HALF, DoubleBlockHalf.UPPER).setValue(DragonflyReedsBlock.WATERLOGGED, false);
                // UPDATE_KNOWN_SHAPE skips neighbour shape updates, so writing one half does not
                // make the other react before both exist.
                int flags = Block.UPDATE_CLIENTS | Block.UPDATE_KNOWN_SHAPE;
                worldGenLevel.setBlock(posUp1, lowerState, flags);
                worldGenLevel.setBlock(posUp2, upperState, flags);
                // Scheduling a tick on the water now held by the lower half lets the fluid respond
                // to the new block.
                FluidState fluidState = worldGenLevel.getFluidState(posUp1);
                if (!fluidState.isEmpty()) {
                    worldGenLevel.scheduleTick(posUp1, fluidState.getType(), fluidState.getType().getTickDelay(worldGenLevel));
                }
                ++i;
            }
        }

        return i > 0;
    }

    private static boolean isGoodLower(LevelAccessor level, BlockPos pos) {
        FluidState fluidState = level.getFluidState(pos);
        // An amount of 8 means a full water block, and the solid floor below means the reed never
        // stands over a gap.
        return fluidState.is(FluidTags.WATER) && fluidState.getAmount() == 8 && level.getBlockState(pos.below()).isSolid();
    }

    private static boolean isGoodUpper(LevelAccessor level, BlockPos pos) {
        return level.getBlockState(pos).canBeReplaced() && level.getFluidState(pos).isEmpty();
    }
}
