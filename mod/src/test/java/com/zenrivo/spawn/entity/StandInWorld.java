package com.zenrivo.spawn.entity;

import com.mojang.authlib.GameProfile;

import java.nio.file.Path;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

import standin.Launcher;

/**
 * The started dedicated server the entity tests work in. Each test has its own stretch of the
 * world, 100 blocks on from the last (x = ox + the given x), and its entities are gone after it.
 */
abstract class StandInWorld {
    @TempDir
    static Path gameDir;
    static Launcher launcher;
    static ServerLevel level;
    static int ox;

    @BeforeAll
    static void start() {
        launcher = Launcher.start(Dist.DEDICATED_SERVER, gameDir);
        level = launcher.server.overworld();
    }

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
        ServerPlayer player = new ServerPlayer(launcher.server, level, new GameProfile(UUID.randomUUID(), "P"));
        launcher.server.getPlayerList().placeNewPlayer(player);
        player.setPos(ox + x, y, z);
        return player;
    }
}
