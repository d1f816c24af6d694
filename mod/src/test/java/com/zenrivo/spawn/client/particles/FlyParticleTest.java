/*
 * Spawns the mod's fly particles in the client level and follows them through client ticks and
 * frames. A wandering fly is shut in a single air block inside stone and must stay inside it, get
 * drawn, and be gone once its life ends. An orbiting fly is tied to an entity id; it must circle
 * that entity, follow it when it moves, and die once the entity is discarded. Each new particle is
 * fetched as the last entry in the particle engine's list, straight after addParticle.
 */
package com.zenrivo.spawn.client.particles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import com.zenrivo.spawn.StartedClient;
import com.zenrivo.spawn.client.particles.options.OrbitingFlyParticleOptions;
import com.zenrivo.spawn.registry.SpawnParticles;

import java.util.UUID;

import net.minecraft.client.particle.Particle;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/**
 * The fly particles, made by the providers ClientEvents registers and ticked with the client.
 */
class FlyParticleTest extends StartedClient {
    /**
     * Returns the particle just added, which the tests expect to find at the end of the engine's
     * list.
     */
    static Particle last() {
        return mc.particleEngine.particles.getLast();
    }

    @Test
    void aWanderingFlyStaysOutOfBlocksAndIsDrawnUntilItsLifetimeEnds() {
        // A one-block air pocket in stone: the fly may only wander inside it.
        BlockPos cell = new BlockPos(100, 70, 100);
        // pos.immutable() is needed because betweenClosed hands out a single mutable position that
        // it keeps moving.
        for (BlockPos pos : BlockPos.betweenClosed(cell.offset(-1, -1, -1), cell.offset(1, 1, 1))) level.setBlock(pos.immutable(), Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
        level.setBlock(cell, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
        // The fly starts at the cell's centre, 0.3 above its floor.
        level.addParticle(SpawnParticles.WANDERING_FLY.get(), 100.5, 70.3, 100.5, 0, 0, 0);
        Particle fly = assertInstanceOf(WanderingFlyParticle.class, last());

        int before = mc.renderBuffers().bufferSource().vertices;
        mc.renderFrame(0.5F);
        assertTrue(mc.renderBuffers().bufferSource().vertices > before);

        for (int i = 0; i < 100; i++) {
            launcher.tick(1);
            AABB box = fly.getBoundingBox();
            double x = box.getCenter().x, z = box.getCenter().z;
            // The box centre must stay between 100.12 and 100.88 on x and z, which is 0.12 inside
            // each wall, and the box bottom between 70 and 70.75, so the fly never enters the
            // stone around it.
            assertTrue(x >= 100.12 && x <= 100.88 && z >= 100.12 && z <= 100.88 && box.minY >= 70 && box.minY <= 70.75, box.toString());
        }
        // The fly must also have left 100.5, 70.4, 100.5, so a fly that never moves cannot pass
        // the bounds check.
        assertNotEquals(new Vec3(100.5, 70.4, 100.5), fly.getBoundingBox().getCenter());
        // 700 more ticks run well past its lifetime: by then the fly is dead and gone from the
        // engine.
        launcher.tick(700);
        assertFalse(fly.isAlive());
        assertFalse(mc.particleEngine.particles.contains(fly));
    }

    @Test
    void anOrbitingFlyCirclesItsCarrierAndGoesWithIt() {
        LocalPlayer carrier = new LocalPlayer(level, new GameProfile(UUID.randomUUID(), "Carrier"));
        carrier.setPos(20, 64, 20);
        level.addFreshEntity(carrier);
        int count = mc.particleEngine.particles.size();
        // An id with no entity behind it, the carrier's id plus 1000, must create no particle, so
        // the engine's count stays the same.
        level.addParticle(new OrbitingFlyParticleOptions(carrier.getId() + 1000), 20, 64, 20, 0, 0, 0);
        assertEquals(count, mc.particleEngine.particles.size());

        level.addParticle(new OrbitingFlyParticleOptions(carrier.getId()), 20, 64, 20, 0, 0, 0);
        Particle fly = assertInstanceOf(OrbitingFlyParticle.class, last());
        Vec3 first = fly.getBoundingBox().getCenter();
        // For 20 ticks the fly must stay 0.3 to 0.7 beyond half the carrier's width horizontally,
        // and above the carrier's feet but below its height plus 0.2. At tick 10 the carrier jumps
        // to 30, 70, 20, and the fly must hold the same ring around the new position.
        for (int i = 0; i < 20; i++) {
            if (i == 10) carrier.setPos(30, 70, 20);
            launcher.tick(1);
            Vec3 at = fly.getBoundingBox().getCenter();
            double across = Math.hypot(at.x - carrier.getX(), at.z - carrier.getZ());
            assertTrue(across >= carrier.getBbWidth() / 2 + 0.3 && across <= carrier.getBbWidth() / 2 + 0.7, "off the circle: " + across);
            assertTrue(at.y > carrier.getY() && at.y < carrier.getY() + carrier.getBbHeight() + 0.2);
        }
        assertNotEquals(first, fly.getBoundingBox().getCenter());

        // Discarding the carrier must kill the fly by the next tick.
        carrier.discard();
        launcher.tick(1);
        assertFalse(fly.isAlive());
    }
}
