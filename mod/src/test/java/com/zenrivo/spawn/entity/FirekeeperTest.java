/*
 * Tests the firekeeper on a 33 by 33 stone plain at y 63, with one server player as its target,
 * ticking until each outcome appears within a bound. One test drops it from the air to check the
 * landing shockwave. The landed helper instead sets the landed flag and the target directly, so
 * the attack tests start with the firekeeper already on the ground and aimed at the player.
 */
package com.zenrivo.spawn.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrivo.spawn.registry.SpawnBlocks;
import com.zenrivo.spawn.registry.SpawnDamageTypes;
import com.zenrivo.spawn.registry.SpawnEntityType;
import com.zenrivo.spawn.server.entity.mob.Firekeeper;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

import org.junit.jupiter.api.Test;

/**
 * The firekeeper's landing and its three attacks, on a stone plain.
 */
class FirekeeperTest extends StandInWorld {
    static Firekeeper landed(ServerPlayer target) {
        fill(-16, 63, -16, 16, 63, 16, Blocks.STONE.defaultBlockState());
        Firekeeper firekeeper = spawn(SpawnEntityType.FIREKEEPER.get(), 0, 64, 0);
        firekeeper.setLanded(true);
        firekeeper.setTarget(target);
        return firekeeper;
    }

    /**
     * Spawned at y 70, it burns and has not landed. On landing its fire goes out, and the player
     * ten blocks along +x is hit with the impact damage type for 12 times 0.6, leaving 20 minus
     * 7.2, that is 12.8. The player is also thrown with velocity 1.2 along x and 1.0 upward.
     */
    @Test
    void landsWithAShockwaveThatHurtsAndThrowsPlayersAround() {
        fill(-16, 63, -16, 16, 63, 16, Blocks.STONE.defaultBlockState());
        ServerPlayer player = player(10.5, 64, 0.5);
        Firekeeper firekeeper = spawn(SpawnEntityType.FIREKEEPER.get(), 0, 70, 0);
        assertTrue(firekeeper.isOnFire() && !firekeeper.hasLanded());
        for (int i = 0; i < 60 && !firekeeper.hasLanded(); i++) launcher.tick(1);

        assertTrue(firekeeper.hasLanded() && !firekeeper.isOnFire());
        assertTrue(player.getLastDamageSource().is(SpawnDamageTypes.VOLCANO_IMPACT));
        assertEquals(20.0F - 12.0F * 0.6F, player.getHealth(), 0.01F);
        assertEquals(1.0, player.getDeltaMovement().y, 1.0E-6);
        assertEquals(1.2, player.getDeltaMovement().x, 1.0E-6);
    }

    /**
     * One block away, the player must take a melee hit from the firekeeper within 100 ticks,
     * losing at least 4 health.
     */
    @Test
    void hitsUpClose() {
        ServerPlayer player = player(1.5, 64, 0.5);
        Firekeeper firekeeper = landed(player);
        for (int i = 0; i < 100 && player.getLastDamageSource() == null; i++) launcher.tick(1);
        assertTrue(player.getLastDamageSource().is(DamageTypes.MOB_ATTACK));
        assertEquals(firekeeper, player.getLastDamageSource().getEntity());
        assertTrue(player.getHealth() <= 20.0F - 4.0F);
    }

    /**
     * At twelve blocks, the laser must set the player on fire within 300 ticks, leaving 8 of 20
     * health after a 12-point hit.
     */
    @Test
    void chargesALaserThatBurnsFromAfar() {
        ServerPlayer player = player(12.5, 64, 0.5);
        landed(player);
        for (int i = 0; i < 300 && !player.isOnFire(); i++) launcher.tick(1);
        assertTrue(player.isOnFire());
        assertEquals(20.0F - 12.0F, player.getHealth(), 0.01F);
    }

    /**
     * The player is made invulnerable so the fight lasts until a slam. Each tick the 25 by 25
     * layer at y 64 is scanned for magmatic splatter, whose DOWN property must be set, and the
     * firekeeper must still be alive.
     */
    @Test
    void slamsTheGroundOpenWithMagmaticCracks() {
        ServerPlayer player = player(3.5, 64, 3.5);
        player.getAbilities().invulnerable = true;
        Firekeeper firekeeper = landed(player);
        BlockPos crack = null;
        for (int i = 0; i < 600 && crack == null; i++) {
            launcher.tick(1);
            for (BlockPos pos : BlockPos.betweenClosed(at(-12, 64, -12), at(12, 64, 12))) if (level.getBlockState(pos).is(SpawnBlocks.MAGMATIC_SPLATTER.get())) crack = pos;
        }
        assertTrue(level.getBlockState(crack).getValue(BlockStateProperties.DOWN) && firekeeper.isAlive());
    }
}
