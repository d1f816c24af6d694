package com.zenrivo.spawn;

import com.mojang.authlib.GameProfile;

import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.common.ClientboundCustomPayloadPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

import standin.Launcher;

/**
 * The dedicated server a test class works on, started once for the class in a game directory of
 * its own, with its overworld and that level's chunk generator.
 */
public abstract class StartedServer {
    @TempDir
    protected static Path gameDir;
    protected static Launcher launcher;
    protected static ServerLevel level;
    protected static ChunkGenerator generator;

    @BeforeAll
    protected static void startServer() {
        launcher = Launcher.start(Dist.DEDICATED_SERVER, gameDir);
        level = launcher.server.overworld();
        generator = level.getChunkSource().getGenerator();
    }

    /** A new player of that name, joined to the server. */
    protected static ServerPlayer join(String name) {
        ServerPlayer player = new ServerPlayer(launcher.server, level, new GameProfile(UUID.randomUUID(), name));
        launcher.server.getPlayerList().placeNewPlayer(player);
        return player;
    }

    /** The packets of that type the server sent the player, and the payloads of that type sent in them. */
    protected static <T> List<T> sent(ServerPlayer player, Class<T> type) {
        return player.connection.sentPackets().stream().map(p -> p instanceof ClientboundCustomPayloadPacket c ? c.payload() : p).filter(type::isInstance).map(type::cast).toList();
    }

    /** The player uses the stack on that face of the block, as a right click does. */
    protected static void use(ServerPlayer player, ItemStack stack, BlockPos pos, Direction face) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        new ServerPlayerGameMode(player).useItemOn(player, level, stack, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), face, pos, false));
    }
}
