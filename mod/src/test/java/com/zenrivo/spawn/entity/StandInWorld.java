package com.zenrivo.spawn.entity;

import com.zenrivo.spawn.StartedServer;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.AfterEach;

/**
 * The started dedicated server the entity tests work in. Each test has its own stretch of the
 * world, 100 blocks on from the last (x = ox + the given x), and its entities are gone after it.
 */
abstract class StandInWorld extends StartedServer {
    static int ox;

    @AfterEach
    void clear() {
        level.getAllEntities().forEach(Entity::discard);
        ox += 100;
    }

    static void fill(int x0, int y0, int z0, int x1, int y1, int z1, BlockState state) {
        for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(ox + x0, y0, z0), new BlockPos(ox + x1, y1, z1))) level.setBlockAndUpdate(pos, state);
    }

    static BlockPos at(int x, int y, int z) {
        return new BlockPos(ox + x, y, z);
    }

    static <T extends Entity> T spawn(EntityType<T> type, int x, int y, int z) {
        return type.spawn(level, at(x, y, z), MobSpawnType.NATURAL);
    }

    static ServerPlayer player(double x, double y, double z) {
        ServerPlayer player = join("P");
        player.setPos(ox + x, y, z);
        return player;
    }
}
