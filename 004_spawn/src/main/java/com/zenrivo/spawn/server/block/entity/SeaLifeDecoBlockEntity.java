/*
 * Gives waterlogged sea-life decorations a slow client-side wander inside their block: an x/z
 * offset and a yaw that ease toward randomly chosen targets. Subclasses tune it through the speed,
 * rotation speed, interval and rotateTowardsMovement hooks. tick is called per client tick and
 * does nothing on the server or when the block is dry.
 */
package com.zenrivo.spawn.server.block.entity;

import com.zenrivo.spawn.server.block.SeaLifeDecoBlock;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.joml.Vector2f;

public abstract class SeaLifeDecoBlockEntity extends VariantHolderBlockEntity {

    /**
     * These hold the current offset within the block, the facing in degrees, the target offset
     * (null until the first retarget), the target yaw, and the ticks counted while waterlogged.
     */
    float x;
    float z;
    float yaw;
    Vector2f targetMovePos;
    float targetYaw;
    int tickcount;

    protected SeaLifeDecoBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public static void tick(SeaLifeDecoBlockEntity be) {
        if (!be.getBlockState().getValue(SeaLifeDecoBlock.WATERLOGGED) || be.level == null || !be.level.isClientSide()) {
            return;
        }

        be.tickcount++;
        // Seeding with the block position makes getInterval return the same value every tick for
        // this block. A fresh roll each tick would change the modulus and retarget at irregular
        // times.
        Random random = new Random(be.getBlockPos().asLong());

        float speed = be.getSpeed();
        float rotationSpeed = be.getRotationSpeed();
        int interval = be.getInterval(random);

        // A custom name of bolt, in any case, retargets every 10 ticks with ten times the speed
        // and turning.
        if (be.hasCustomName()) {
            assert be.getCustomName() != null;
            if (be.getCustomName().getString().equalsIgnoreCase("bolt")) {
                interval = 10;
                speed = be.getSpeed() * 10;
                rotationSpeed = be.getRotationSpeed() * 10;
            }
        }

        // The first tick places the decoration at a random Gaussian offset (standard deviation
        // 0.15) with a random facing. With no target yet, it stays still until a retarget roll
        // succeeds.
        if (be.tickcount == 1) {
            be.setMovePos(new Vector2f((float) (be.level.random.nextGaussian() * 0.15f), (float) (be.level.random.nextGaussian() * 0.15f)));
            be.setYaw(be.level.random.nextInt(360));
        }

        // At each interval boundary there is a 50% chance of a new target offset and, for types
        // that don't face their movement, a 50% chance of a new target yaw.
        if (be.tickcount % interval == 0) {
            if (be.level.random.nextBoolean()) {
                be.setTargetMovePos(new Vector2f((float) (be.level.random.nextGaussian() * 0.15f), (float) (be.level.random.nextGaussian() * 0.15f)));
            }
            if (!be.rotateTowardsMovement() && be.level.random.nextBoolean()) {
                be.setTargetYaw(be.level.random.nextInt(360));
            }
        }

        if (be.targetMovePos != null && !be.targetMovePos.equals(be.getMovePos())) {
            // Each tick covers the fraction speed of the remaining gap: with 0.002 and a gap of
            // 0.1 the offset moves 0.0002. It approaches the target but rarely equals it, so this
            // block keeps running, and yaw only changes here.
            float newX = Mth.lerp(speed, be.x, be.targetMovePos.x);
            float newZ = Mth.lerp(speed, be.z, be.targetMovePos.y);

            if (be.rotateTowardsMovement()) {
                float dx = newX - be.x;
                float dz = newZ - be.z;
                if (dx != 0 || dz != 0) {
                    // The facing follows the step direction. rotLerp takes the short way around
                    // the 360° wrap, while the plain lerp below does not.
                    float targetYaw = (float) Math.toDegrees(Math.atan2(dz, dx));
                    be.setYaw(Mth.rotLerp(rotationSpeed, be.yaw, targetYaw));
                }
            } else {
                if (be.targetYaw != be.getYaw()) {
                    be.setYaw(Mth.lerp(rotationSpeed, be.yaw, be.targetYaw));
                }
            }

            be.setMovePos(new Vector2f(newX, newZ));
        }
    }

    protected boolean rotateTowardsMovement() {
        return false;
    }

    protected float getSpeed() {
        return 0.002F;
    }

    protected float getRotationSpeed() {
        return 0.001F;
    }

    protected int getInterval(Random random) {
        return 120 + random.nextInt(120);
    }

    public float getYaw() {
        return this.yaw;
    }

    public void setTargetYaw(float targetYaw) {
        this.targetYaw = targetYaw;
    }

    public void setYaw(float yaw) {
        this.yaw = yaw;
    }

    public void setTargetMovePos(Vector2f targetMovePos) {
        this.targetMovePos = targetMovePos;
    }

    /**
     * Returns a new vector, so changing it does not move the decoration.
     */
    public Vector2f getMovePos() {
        return new Vector2f(this.x, this.z);
    }

    private void setMovePos(Vector2f movePos) {
        this.x = movePos.x;
        this.z = movePos.y;
    }
}
