/*
 * Uses the shared server to check how the crab bubble treats Create contraptions. An oriented
 * contraption near a bubble is boarded, moved with it and left assembled when it stops riding. On
 * a boat the contraption is disassembled into blocks, and a train carriage is left alone. add
 * places each entity at x + 0.5, y 100, z 0.5, so groups set 20 blocks apart don't meet.
 */
package com.zenrivo.spawn.compat.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.simibubi.create.content.contraptions.Contraption;
import com.simibubi.create.content.contraptions.OrientedContraptionEntity;
import com.simibubi.create.content.trains.entity.CarriageContraptionEntity;
import com.zenrivo.spawn.StartedServer;
import com.zenrivo.spawn.registry.SpawnEntityType;
import com.zenrivo.spawn.server.entity.misc.CrabBubble;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

/**
 * With Create loaded: a crab bubble takes an oriented contraption whole, and hands it back
 * assembled when it stops riding.
 */
class CreateTest extends StartedServer {
    @Test
    void aBubbleCarriesAnOrientedContraptionAndReleasesItOnStopRiding() {
        // Three blocks in a row from the anchor: 5 blocks across around it.
        Contraption blocks = new Contraption(Map.of(BlockPos.ZERO, Blocks.STONE.defaultBlockState(), new BlockPos(1, 0, 0), Blocks.STONE.defaultBlockState(), new BlockPos(2, 0, 0), Blocks.STONE.defaultBlockState()));
        OrientedContraptionEntity cart = add(level, OrientedContraptionEntity.create(level, blocks), 0);
        CrabBubble bubble = add(level, new CrabBubble(SpawnEntityType.CRAB_BUBBLE.get(), level), 0);
        launcher.tick(1);
        assertEquals(bubble, cart.getVehicle());
        // Five blocks across times 1.25 gives a bubble scale of 6.25.
        assertEquals(5.0F * 1.25F, bubble.getScale(), 1.0E-4F);

        bubble.setDeltaMovement(0.2, 0.0, 0.0);
        launcher.tick(5);
        // After five ticks at 0.2 along x, the contraption sits at exactly the bubble's position.
        assertEquals(bubble.position(), cart.position());
        cart.stopRiding();
        assertNull(cart.getVehicle());
        // The || stops at the first true, so startRiding is tried only if the cart was not
        // removed; both parts must be false.
        assertFalse(cart.isRemoved() || cart.startRiding(bubble), "still assembled, and waits before boarding again");
        // The anchor block is still air, so no blocks were put back into the level.
        assertTrue(level.getBlockState(BlockPos.containing(cart.getAnchorVec())).isAir());

        // On any other carrier it is disassembled as Create does; a train carriage is never taken.
        OrientedContraptionEntity onBoat = add(level, OrientedContraptionEntity.create(level, blocks), 20);
        onBoat.startRiding(add(level, EntityType.BOAT.create(level), 20), true);
        onBoat.stopRiding();
        // The boat cart's anchor is at x 20.5, block 20, and its last block is two further along,
        // so stone must now stand at block (22, 100, 0).
        assertTrue(onBoat.isRemoved() && level.getBlockState(new BlockPos(22, 100, 0)).is(Blocks.STONE));
        CarriageContraptionEntity carriage = add(level, CarriageContraptionEntity.create(level, blocks), 40);
        CrabBubble refused = add(level, new CrabBubble(SpawnEntityType.CRAB_BUBBLE.get(), level), 40);
        launcher.tick(1);
        // Neither side may have boarded: the carriage is no passenger and the bubble carries
        // nothing.
        assertFalse(carriage.isPassenger() || refused.isVehicle());
    }

    /**
     * Returns the same entity so it can be placed and kept in one expression.
     */
    static <T extends Entity> T add(ServerLevel level, T entity, int x) {
        entity.setPos(x + 0.5, 100, 0.5);
        level.addFreshEntity(entity);
        return entity;
    }
}
