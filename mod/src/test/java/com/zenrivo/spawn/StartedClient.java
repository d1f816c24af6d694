package com.zenrivo.spawn;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

import standin.Launcher;

/**
 * The client a test class works on, started once for the class in a game directory of its own and
 * joined to its integrated server: its level, and its player as the server has it.
 */
public abstract class StartedClient {
    @TempDir
    protected static Path gameDir;
    protected static Launcher launcher;
    protected static Minecraft mc;
    protected static ClientLevel level;
    protected static ServerPlayer player;

    @BeforeAll
    protected static void startClient() {
        launcher = Launcher.start(Dist.CLIENT, gameDir);
        mc = Minecraft.getInstance();
        level = mc.level;
        player = launcher.server.getPlayerList().getPlayers().getFirst();
    }
}
