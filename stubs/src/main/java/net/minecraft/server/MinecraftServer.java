// Stand-in for Minecraft's MinecraftServer: the server's registries, overworld, players, commands
// and tick loop, run in the same process as the loader.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
    private final RegistryAccess.Frozen registryAccess;
    private final ServerLevel overworld;
    private final PlayerList playerList = new PlayerList(this);
    private final List<Runnable> tickListeners = new ArrayList<>();
    private int tickCount;

    public MinecraftServer(RegistryAccess.Frozen registryAccess) {
        this.registryAccess = registryAccess;
        this.overworld = new ServerLevel(this);
    }

    public RegistryAccess.Frozen registryAccess() { return registryAccess; }
    public ServerLevel overworld() { return overworld; }
    public Iterable<ServerLevel> getAllLevels() { return List.of(overworld); }
    public PlayerList getPlayerList() { return playerList; }
    public int getTickCount() { return tickCount; }
    public boolean isDedicatedServer() { return !net.neoforged.fml.loading.FMLEnvironment.dist.isClient(); }

    /** Hooks the loader runs around each tick (the server tick events). */
    public void addTickListener(Runnable listener) { tickListeners.add(listener); }

    public void tickServer() {
        tickCount++;
        overworld.tick();
        tickListeners.forEach(Runnable::run);
    }

    public List<ServerPlayer> players() { return playerList.getPlayers(); }
}
