// Stand-in for Minecraft's MinecraftServer: the server's registries, overworld, players, data
// (world-gen registries, tags, recipes, loot tables and the mods' reload listeners, read from the class path;
// the biome modifiers are applied once the tags are in) and tick loop, run in the same
// process as the loader. It posts the game events NeoForge posts from these places.
package net.minecraft.server;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.RegistryDataLoader;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.players.PlayerList;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagLoader;
import net.minecraft.util.thread.BlockableEventLoop;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddReloadListenerEvent;
import net.neoforged.neoforge.event.OnDatapackSyncEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public class MinecraftServer extends BlockableEventLoop implements CommandSource {
    private static final Logger LOGGER = LoggerFactory.getLogger(MinecraftServer.class);
    private final RegistryAccess.Frozen registryAccess;
    private final ServerLevel overworld;
    private final PlayerList playerList = new PlayerList(this);
    private int tickCount;
    private Commands commands = new Commands();
    private final ReloadableServerRegistries.Holder reloadableRegistries = new ReloadableServerRegistries.Holder(ResourceManager.classPath("data"));

    public MinecraftServer(RegistryAccess.Frozen registryAccess) {
        this.registryAccess = registryAccess;
        RegistryDataLoader.load(ResourceManager.classPath("data"), registryAccess);
        this.overworld = new ServerLevel(this);
    }

    public RegistryAccess.Frozen registryAccess() { return registryAccess; }
    public ReloadableServerRegistries.Holder reloadableRegistries() { return reloadableRegistries; }
    public ServerLevel overworld() { return overworld; }
    public Iterable<ServerLevel> getAllLevels() { return List.of(overworld); }
    public PlayerList getPlayerList() { return playerList; }
    public int getTickCount() { return tickCount; }
    public boolean isDedicatedServer() { return !net.neoforged.fml.loading.FMLEnvironment.dist.isClient(); }

    /** Loads the tags, the commands and every reload listener the mods add, then sends the data to the players. */
    public void reloadResources() {
        commands = new Commands();
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
        ResourceManager manager = ResourceManager.classPath("data");
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) TagLoader.load(manager, (MappedRegistry<?>) registry);
        for (Registry<?> registry : registryAccess.dataRegistries()) TagLoader.load(manager, (MappedRegistry<?>) registry);
        if (!biomesModified) ServerLifecycleHooks.runModifiers(this);
        biomesModified = true;
        recipeManager.reload(manager);
        AddReloadListenerEvent event = NeoForge.EVENT_BUS.post(new AddReloadListenerEvent(registryAccess));
        for (PreparableReloadListener listener : event.getListeners()) listener.reload(manager);
        NeoForge.EVENT_BUS.post(new OnDatapackSyncEvent(playerList, null));
    }

    /** One tick, after the work handed to the server since the last (as its main thread runs it between ticks). */
    public void tickServer() {
        runAllTasks();
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre(this));
        tickCount++;
        overworld.tick();
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
    }

    public List<ServerPlayer> players() { return playerList.getPlayers(); }
    public Commands getCommands() { return commands; }

    /** The console: every permission, feedback to the log. */
    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, Vec3.ZERO, overworld, 4, this, null);
    }

    @Override
    public void sendSystemMessage(Component message) {
        LOGGER.info(message.getString());
    }

    private final StructureTemplateManager structureManager = new StructureTemplateManager(ResourceManager.classPath("data"));
    private boolean biomesModified;

    public StructureTemplateManager getStructureManager() { return structureManager; }

    private final net.minecraft.world.item.crafting.RecipeManager recipeManager = new net.minecraft.world.item.crafting.RecipeManager();
    public net.minecraft.world.item.crafting.RecipeManager getRecipeManager() { return recipeManager; }

    public void setDifficulty(net.minecraft.world.Difficulty difficulty, boolean forced) { overworld.setDifficulty(difficulty); }
    private java.nio.file.Path worldPath = java.nio.file.Path.of("world");

    /** Where the world is saved; the loader puts it in the game directory. */
    public java.nio.file.Path getWorldPath() { return worldPath; }
    public void setWorldPath(java.nio.file.Path worldPath) { this.worldPath = worldPath; }

    /** Saves the levels' data, then tells the mods the server has stopped. */
    public void stopServer() {
        overworld.getDataStorage().save();
        NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.server.ServerStoppedEvent(this));
    }
}
