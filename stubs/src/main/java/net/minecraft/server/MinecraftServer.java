// Stand-in for Minecraft's MinecraftServer: the server's registries, overworld, players, data
// (tags and the mods' reload listeners, read from the class path) and tick loop, run in the same
// process as the loader. It posts the game events NeoForge posts from these places.
package net.minecraft.server;

import java.util.List;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.players.PlayerList;
import net.minecraft.tags.TagLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddReloadListenerEvent;
import net.neoforged.neoforge.event.OnDatapackSyncEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer {
    private final RegistryAccess.Frozen registryAccess;
    private final ServerLevel overworld;
    private final PlayerList playerList = new PlayerList(this);
    private int tickCount;

    public MinecraftServer(RegistryAccess.Frozen registryAccess) {
        this.registryAccess = registryAccess;
        net.minecraft.resources.RegistryDataLoader.load(ResourceManager.classPath("data"), registryAccess, net.minecraft.core.registries.Registries.DAMAGE_TYPE, net.minecraft.world.damagesource.DamageType.CODEC);
        this.overworld = new ServerLevel(this);
    }

    public RegistryAccess.Frozen registryAccess() { return registryAccess; }
    public ServerLevel overworld() { return overworld; }
    public Iterable<ServerLevel> getAllLevels() { return List.of(overworld); }
    public PlayerList getPlayerList() { return playerList; }
    public int getTickCount() { return tickCount; }
    public boolean isDedicatedServer() { return !net.neoforged.fml.loading.FMLEnvironment.dist.isClient(); }

    /** Loads the tags and runs every reload listener the mods add, then sends the data to the players. */
    public void reloadResources() {
        ResourceManager manager = ResourceManager.classPath("data");
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) TagLoader.load(manager, (MappedRegistry<?>) registry);
        AddReloadListenerEvent event = NeoForge.EVENT_BUS.post(new AddReloadListenerEvent(registryAccess));
        for (PreparableReloadListener listener : event.getListeners()) listener.reload(manager);
        NeoForge.EVENT_BUS.post(new OnDatapackSyncEvent(playerList, null));
    }

    public void tickServer() {
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre(this));
        tickCount++;
        overworld.tick();
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
    }

    public List<ServerPlayer> players() { return playerList.getPlayers(); }

    public void setDifficulty(net.minecraft.world.Difficulty difficulty, boolean forced) { overworld.setDifficulty(difficulty); }
}
