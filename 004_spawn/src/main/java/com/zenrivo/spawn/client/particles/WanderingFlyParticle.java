/*
 * Drives a client-side fly particle that wanders between random target points. Each tick it nudges
 * its velocity a tenth of the way toward the current target, adds Gaussian jitter, moves one axis
 * at a time through a block and fluid check, then damps the velocity. retarget picks a new point
 * and a countdown. Getting within 0.5 of the target, or being blocked on every axis, zeroes the
 * countdown so the next tick picks again. The nested Factory builds particles from the spawn
 * position alone.
 */
package com.zenrivo.spawn.client.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

public class WanderingFlyParticle extends AbstractFlyParticle {

    /**
     * Current wander goal in world coordinates, replaced on each retarget.
     */
    private double targetX;
    private double targetY;
    private double targetZ;

    private double xd;
    private double yd;
    private double zd;

    /**
     * Ticks left before the next retarget; a value of zero or below triggers one on the next tick.
     */
    private int retargetCooldown;

    private final float speed;

    protected WanderingFlyParticle(ClientLevel level, double x, double y, double z) {
        super(level, x, y, z);
        // nextInt(20) gives 0 to 19, so the lifetime is 400 to 780 ticks.
        this.lifetime = (20 + random.nextInt(20)) * 20;

        this.speed = 0.02F + random.nextFloat() * 0.02F;
        retarget();
    }

    @Override
    public void tick() {
        super.tick();

        // The post-decrement compares the old value. A countdown of 0 retargets now, briefly
        // becomes -1, and retarget then sets it to 10 or more.
        if (retargetCooldown-- <= 0) retarget();

        // Previous position
        xo = x;
        yo = y;
        zo = z;

        // Steering toward target
        Vec3 toTarget = new Vec3(targetX - x, targetY - y, targetZ - z);
        double distance = toTarget.length();

        // Within half a block the fly skips movement and facing updates for this tick. Zeroing the
        // countdown makes the next tick choose a new target.
        if (distance < 0.5) {
            retargetCooldown = 0;
            return;
        }

        // Desired speed is 0.2 to 0.4 blocks per tick. With the 10% steering below and the 0.85
        // friction, velocity settles near 0.36 of it, so each step is about 0.43 of it. For a
        // desired 0.3 that is roughly 0.13 blocks per tick, before noise.
        Vec3 desired = toTarget.normalize().scale(speed * 10);

        // Smooth steering
        xd += (desired.x - xd) * 0.10;
        yd += (desired.y - yd) * 0.10;
        zd += (desired.z - zd) * 0.10;

        // Directional/zig-zag noise
        xd += random.nextGaussian() * 0.015;
        // Vertical jitter is slightly stronger than horizontal jitter.
        yd += random.nextGaussian() * 0.020;
        zd += random.nextGaussian() * 0.015;

        // Move only if unblocked
        if (!tryMove(xd, yd, zd)) {
            // collision → new direction next tick
            retargetCooldown = 0;
        }

        float friction = 0.85F;
        xd *= friction;
        yd *= friction;
        zd *= friction;

        updateFacingFromMotion(0.15F);
        updateQuadSize();
    }

    /**
     * Axes are tried in turn, each from the coordinates already updated, so the fly slides along
     * walls. isClear returns true when the spot is clear.
     */
    private boolean tryMove(double dx, double dy, double dz) {
        // moved becomes true if any single axis goes through, so this returns false only when all
        // three are blocked.
        boolean moved = false;

        // Try each axis separately
        if (isClear(x + dx, y, z)) { x += dx; moved = true; }
        if (isClear(x, y + dy, z)) { y += dy; moved = true; }
        if (isClear(x, y, z + dz)) { z += dz; moved = true; }

        return moved;
    }

    private void retarget() {
        // Pick a random point around the current position, flatter vertically
        double radius = 10.0;
        // Offsets have a standard deviation of 10 blocks horizontally and 5 vertically.
        targetX = x + random.nextGaussian() * radius;
        targetY = y + random.nextGaussian() * radius * 0.5;
        targetZ = z + random.nextGaussian() * radius;

        // The target is kept for 10 to 49 ticks unless it is reached or the fly is blocked sooner.
        retargetCooldown = 10 + random.nextInt(40);
    }

    private boolean isClear(double x, double y, double z) {
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();

        double r = 0.12;
        double h = 0.25;

        // The tested box is 0.24 wide on x and z and 0.25 tall above y, widened to whole block
        // cells: x = 3.9 spans floor(3.78) = 3 to floor(4.02) = 4.
        int minX = Mth.floor(x - r);
        int maxX = Mth.floor(x + r);
        int minY = Mth.floor(y);
        int maxY = Mth.floor(y + h);
        int minZ = Mth.floor(z - r);
        int maxZ = Mth.floor(z + r);

        for (int ix = minX; ix <= maxX; ix++) {
            for (int iy = minY; iy <= maxY; iy++) {
                for (int iz = minZ; iz <= maxZ; iz++) {
                    pos.set(ix, iy, iz);

                    // Cells in unloaded chunks count as clear.
                    if (!level.hasChunkAt(pos.getX(), pos.getZ())) continue;

                    // Any cell with a non-empty collision shape or any fluid blocks the move, even
                    // if that shape does not reach into the box.
                    if (!level.getBlockState(pos).getCollisionShape(level, pos).isEmpty() || !level.getFluidState(pos).isEmpty()) {
                        return false;
                    }
                }
            }
        }

        return true; // nothing inside = allowed
    }

    /**
     * Factory for WanderingFly particle.
     */
    @OnlyIn(Dist.CLIENT)
    public record Factory(SpriteSet spriteProvider) implements ParticleProvider<SimpleParticleType> {

        @Override
        public Particle createParticle(@NotNull SimpleParticleType type, @NotNull ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
            return new WanderingFlyParticle(level, x, y, z);
        }
    }
}
