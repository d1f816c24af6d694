/*
 * Runs with a started client. It spawns a firekeeper two blocks above a single stone block and
 * ticks until it lands, for at most 40 ticks. Then it reads the screen shake events the client
 * recorded: exactly two, lasting 50 and 4 in that order, with the first placed at the firekeeper's
 * position.
 */
package com.zenrivo.spawn.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zenrivo.spawn.StartedClient;
import com.zenrivo.spawn.client.events.ClientEvents;
import com.zenrivo.spawn.registry.SpawnEntityType;
import com.zenrivo.spawn.server.entity.mob.Firekeeper;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

/**
 * On the client, the firekeeper's landing shakes the screen, near and far.
 */
class FirekeeperShakeTest extends StartedClient {
    @Test
    void itsLandingShakesTheClientsScreen() {
        ServerLevel level = launcher.server.overworld();
        level.setBlockAndUpdate(new BlockPos(0, 63, 0), Blocks.STONE.defaultBlockState());
        Firekeeper firekeeper = SpawnEntityType.FIREKEEPER.get().spawn(level, new BlockPos(0, 65, 0), MobSpawnType.NATURAL);
        for (int i = 0; i < 40 && !firekeeper.hasLanded(); i++) launcher.tick(1);
        assertEquals(List.of(50, 4), ClientEvents.SCREEN_SHAKE_EVENTS.stream().map(e -> e.duration).toList());
        assertEquals(firekeeper.position(), ClientEvents.SCREEN_SHAKE_EVENTS.get(0).position);
    }
}
