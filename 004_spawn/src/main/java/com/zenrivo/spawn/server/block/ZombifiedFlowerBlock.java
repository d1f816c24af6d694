/*
 * A two-block-tall plant whose upper half, in dimension types marked natural, shows fly particles,
 * stink particles and a buzzing sound during the game's display ticks. Any living entity inside
 * either half that is not tagged undead is given nausea from time to time. Only the lower half
 * blocks movement, while the outline covers both halves. Bonemeal never grows the plant; a
 * successful use drops one more of its item instead.
 */
package com.zenrivo.spawn.server.block;

import com.zenrivo.spawn.registry.SpawnParticles;
import com.zenrivo.spawn.registry.SpawnSoundEvents;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

public class ZombifiedFlowerBlock extends DoublePlantBlock implements BonemealableBlock {
    /**
     * The full-width part reaches 13 pixels high, and the 8×8 column from 12 to 16 pixels lines up
     * with TOP_SHAPE's column, so the two outlines join at the block boundary.
     */
    private static final VoxelShape BOTTOM_SHAPE = Shapes.join(Block.box(4, 12, 4, 12, 16, 12), Block.box(0, 0, 0, 16, 13, 16), BooleanOp.OR);
    private static final VoxelShape TOP_SHAPE = Block.box(4, 0, 4, 12, 16, 12);
    /**
     * Matches the wide part of BOTTOM_SHAPE without the column, so entities stand at 13/16 of the
     * lower block and can walk into the upper half.
     */
    private static final VoxelShape COLLISION_SHAPE = Block.box(0, 0, 0, 16, 13, 16);

    public ZombifiedFlowerBlock(Properties properties) {
        super(properties);
    }

    @Override
    public void animateTick(@NotNull BlockState state, Level level, @NotNull BlockPos blockPos, @NotNull RandomSource random) {
        // Limiting effects to the upper half gives each plant one set of particles and sounds per
        // tick instead of two.
        if (!level.dimensionType().natural() || state.getValue(HALF) != DoubleBlockHalf.UPPER) return;

        Vec3 blockCenter = blockPos.getCenter();
        // Gaussian offsets with a spread of 5 blocks sideways and 2 vertically; the same x, y, z
        // are reused for the fly and the buzz, so the sound plays where a fly would appear.
        float x = (float) (random.nextGaussian() * 5);
        float y = (float) (random.nextGaussian() * 2);
        float z = (float) (random.nextGaussian() * 5);
        BlockPos flyPos = BlockPos.containing(blockCenter.x() + (double) x, blockCenter.y() + (double) y, blockCenter.z() + (double) z);

        // A 10% chance, and only when the chosen block has no collision and no fluid, so flies are
        // not placed inside solid blocks or water.
        if (random.nextFloat() < 0.1 && level.getBlockState(flyPos).getCollisionShape(level, flyPos).isEmpty() && level.getFluidState(flyPos).isEmpty()) {
            level.addParticle(SpawnParticles.WANDERING_FLY.get(), blockCenter.x() + (double) x, blockCenter.y() + (double) y, blockCenter.z() + (double) z, 0.0, 0.0, 0.0);
        }

        // The upper half's centre is pos.y + 0.5, so y - 0.75 puts the stink 0.25 below this
        // block's floor, near the top of the lower half; it drifts sideways only.
        if (random.nextFloat() < 0.2) {
            double velocityX = random.nextGaussian() * 0.015F;
            double velocityZ = random.nextGaussian() * 0.0150F;
            level.addParticle(
                    SpawnParticles.STINK.get(),
                    blockCenter.x() + random.nextGaussian(),
                    blockCenter.y() - 0.75D,
                    blockCenter.z() + random.nextGaussian(),
                    velocityX,
                    0.0,
                    velocityZ
            );
        }

        // A 1-in-30 chance per display tick, at volume 1.5 and pitch 1, with no distance delay.
        if (random.nextInt(30) == 0) {
            level.playLocalSound(blockCenter.x() + (double) x, blockCenter.y() + (double) y, blockCenter.z() + (double) z, SpawnSoundEvents.FLY_BUZZ.get(), SoundSource.AMBIENT, 1.5f, 1.0f, false);
        }
    }

    @Override
    public void entityInside(@NotNull BlockState blockState, @NotNull Level level, @NotNull BlockPos blockPos, @NotNull Entity entity) {
        super.entityInside(blockState, level, blockPos, entity);

        if (entity instanceof LivingEntity livingEntity) {
            // tickCount % 100 allows a check once per 100 ticks of the entity's age. The effect
            // also lasts 100 ticks, so an entity that stays inside has nausea renewed about as it
            // runs out. The hasEffect check stops both halves from applying it twice.
            if (!livingEntity.getType().is(EntityTypeTags.UNDEAD) && !livingEntity.hasEffect(MobEffects.CONFUSION) && livingEntity.tickCount % 100 == 0) {
                livingEntity.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 100, 0));
            }
        }
    }

    @Override
    public @NotNull VoxelShape getCollisionShape(BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull CollisionContext context) {
        // No collision on the upper half lets entities pass through it and still trigger
        // entityInside.
        return state.getValue(HALF) == DoubleBlockHalf.UPPER ? Shapes.empty() : COLLISION_SHAPE;
    }

    @Override
    public @NotNull VoxelShape getShape(BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull CollisionContext context) {
        return state.getValue(HALF) == DoubleBlockHalf.UPPER ? TOP_SHAPE : BOTTOM_SHAPE;
    }

    @Override
    public boolean isValidBonemealTarget(@NotNull LevelReader levelReader, @NotNull BlockPos blockPos, @NotNull BlockState blockState) {
        // Either half, in any state, accepts bonemeal.
        return true;
    }

    @Override
    public boolean isBonemealSuccess(@NotNull Level level, RandomSource randomSource, @NotNull BlockPos blockPos, @NotNull BlockState blockState) {
        // Each use has a 20% chance to succeed.
        return randomSource.nextFloat() < 0.2;
    }

    @Override
    public void performBonemeal(@NotNull ServerLevel serverLevel, @NotNull RandomSource randomSource, @NotNull BlockPos blockPos, @NotNull BlockState blockState) {
        // Drops one item of this block at this position and leaves the plant as it was.
        popResource(serverLevel, blockPos, new ItemStack(this));
    }
}
