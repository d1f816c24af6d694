/*
 * Adds a client-side hop on top of the shared drift for a waterlogged sea bunny, which also drifts
 * faster and turns to face where it moves. A hop is a simple arc: an upward velocity that loses
 * 0.01 each tick until the height is back at zero, followed by a cooldown before the next hop.
 */
package com.zenrivo.spawn.server.block.entity;

import com.zenrivo.spawn.registry.SpawnBlockEntityTypes;

import java.util.Objects;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class SeaBunnyBlockEntity extends SeaLifeDecoBlockEntity {
    private float hopHeight;
    private float hopVelocity;
    private int hopCooldown;

    public SeaBunnyBlockEntity(BlockPos pos, BlockState state) {
        super(SpawnBlockEntityTypes.SEA_BUNNY.get(), pos, state);
    }

    public static void tick(SeaBunnyBlockEntity be) {
        SeaLifeDecoBlockEntity.tick(be);
        if (be.level == null || !be.level.isClientSide()) return;

        BlockState state = be.getBlockState();
        if (!state.getValue(BlockStateProperties.WATERLOGGED)) return;

        if (be.hopCooldown > 0) be.hopCooldown--;

        // A hop starts only when the cooldown has run out and the bunny is on the ground, and the
        // cooldown keeps falling during the hop. A bunny named bolt (any case) hops at 0.04 every
        // 2–41 ticks. Others get a 2% chance per eligible tick, a speed of 0.04–0.08 and a
        // cooldown of 5–244.
        if (be.hopCooldown == 0 && be.hopHeight == 0) {
            if (be.hasCustomName() && Objects.requireNonNull(be.getCustomName()).getString().equalsIgnoreCase("bolt")) {
                be.hopVelocity = 0.04f;
                be.hopCooldown = 2 + be.level.random.nextInt(40);
            } else if (be.level.random.nextFloat() < 0.02f) {
                be.hopVelocity = 0.04f + be.level.random.nextFloat() * 0.04f;
                be.hopCooldown = 5 + be.level.random.nextInt(240);
            }
        }

        // Example at 0.04: the heights run 0.04, 0.07, 0.09, 0.10, 0.10, 0.09, 0.07, 0.04, then
        // about zero, and clamping to 0 ends the hop.
        if (be.hopHeight > 0 || be.hopVelocity > 0) {
            be.hopHeight += be.hopVelocity;
            be.hopVelocity -= 0.01f;
            if (be.hopHeight <= 0) {
                be.hopHeight = 0;
                be.hopVelocity = 0;
            }
        }
    }

    public float getHopHeight() {
        return this.hopHeight;
    }

    @Override
    protected float getSpeed() {
        return 0.02F;
    }

    @Override
    protected float getRotationSpeed() {
        return 0.1F;
    }

    /**
     * The retarget interval is 60–179 ticks, fixed per block because the base class seeds the
     * random from the block position.
     */
    @Override
    protected int getInterval(Random random) {
        return 60 + random.nextInt(120);
    }

    @Override
    protected boolean rotateTowardsMovement() {
        return true;
    }
    @Override
    public ResourceLocation getDefaultVariant() {
        return ResourceLocation.fromNamespaceAndPath("spawn", "dotted");
    }
}
