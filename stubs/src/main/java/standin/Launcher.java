// Stand-in for the game's loader and launcher: does the host's part of starting a NeoForge mod and
// no more. It sets the dist, finds the mods on the class path by their neoforge.mods.toml,
// constructs each @Mod class with its mod bus, loads its configs, registers its
// @EventBusSubscriber classes, fires the registration, network and setup events, then starts the
// game: a server (and on the client, the client's world), its data and its ticks. The mixins are
// applied by MixinAgent, the java agent this jar also is.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.event.lifecycle.ParallelDispatchEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.AddPackFindersEvent;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public class Launcher {
    private static final Logger LOGGER = LoggerFactory.getLogger("StandIn");
    /** The stand-ins of other mods that take part in the start as mods of their own when standin.mods names them. */
    private static final Map<String, String> STAND_IN_MODS = Map.of("jei", "standin.mods.Jei", "jade", "standin.mods.Jade");
    private static Launcher instance;

    public final Dist dist;
    public final Path gameDir;
    public final List<ModContainer> mods = new ArrayList<>();
    public MinecraftServer server;
    private List<ModFile> files;

    private Launcher(Dist dist, Path gameDir) {
        this.dist = dist;
        this.gameDir = gameDir;
    }

    /** The running game, started once per process. */
    public static Launcher get() {
        return instance;
    }

    public static void main(String[] args) throws IOException {
        Dist dist = args.length > 0 && args[0].equals("client") ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        Launcher launcher = start(dist, Paths.get(System.getProperty("standin.gameDir", "run")));
        launcher.console(new BufferedReader(new InputStreamReader(System.in)));
    }

    public static synchronized Launcher start(Dist dist, Path gameDir) {
        if (instance != null) {
            if (instance.dist != dist) throw new IllegalStateException("Already started as " + instance.dist);
            return instance;
        }
        instance = new Launcher(dist, gameDir);
        instance.run();
        return instance;
    }

    private void run() {
        LOGGER.info("Starting the stand-in host as {} in {}", dist, gameDir.toAbsolutePath());
        FMLEnvironment.dist = dist;
        Bootstrap.bootStrap();
        files = findMods();
        for (ModFile file : files) loadMod(file);
        STAND_IN_MODS.forEach((id, modClass) -> {
            if (ModList.get().isLoaded(id)) loadMod(new ModFile(id, modClass, List.of(), List.of()));
        });

        for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
            int before = registry.keySet().size();
            postToMods(new RegisterEvent(registry.key(), registry));
            int added = registry.keySet().size() - before;
            if (added > 0) LOGGER.info("Registered {} entries in {}", added, registry.key().location());
        }
        postToMods(new net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent());
        postToMods(new net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent());
        postToMods(new RegisterPayloadHandlersEvent());
        setup(new FMLCommonSetupEvent());
        if (dist.isClient()) setup(new FMLClientSetupEvent());
        if (dist.isClient()) registerClient();

        server = new MinecraftServer(new RegistryAccess.Frozen());
        server.setWorldPath(gameDir.resolve("world"));
        ServerLifecycleHooks.setCurrentServer(server);
        NeoForge.EVENT_BUS.post(new ServerStartingEvent(server));
        server.reloadResources();
        NeoForge.EVENT_BUS.post(new ServerStartedEvent(server));
        LOGGER.info("Server started");
        if (dist.isClient()) joinClient();
        LOGGER.info("Done: {} mod(s) loaded: {}", mods.size(), mods.stream().map(ModContainer::getModId).toList());
    }

    /**
     * The client joins its integrated server: a server player and the client's own player and level,
     * joined so that payloads each side sends reach the other.
     */
    private void joinClient() {
        // The UUID here hashes the bare name, while vanilla's offline UUID hashes "OfflinePlayer:"
        // followed by the name, so this player's UUID is not the one an offline game would give
        // the same name.
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("Dev".getBytes()), "Dev");
        ServerPlayer serverPlayer = new ServerPlayer(server, server.overworld(), profile);
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.setSingleplayerServer(server);
        minecraft.level = new ClientLevel(server.registryAccess());
        minecraft.player = new LocalPlayer(minecraft.level, profile);
        minecraft.level.addFreshEntity(minecraft.player);
        NetworkRegistry.localClientPlayer = player -> player == serverPlayer ? minecraft.player : null;
        PacketDistributor.localServerPlayer = () -> serverPlayer;
        server.getPlayerList().placeNewPlayer(serverPlayer);
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn());
        LOGGER.info("Client joined as {}", profile.getName());
    }

    /** Runs the server for the given number of ticks, and on the client the client's ticks with them. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tickServer();
            // Both sides tick in turn on the calling thread, one client tick after each server
            // tick, whereas the real game runs its integrated server on a thread of its own at its
            // own tick rate.
            if (dist.isClient()) Minecraft.getInstance().tick();
        }
    }

    /**
     * Mods get the setup event one after another on this thread, unlike FML, which dispatches a
     * ParallelDispatchEvent to mods in parallel; the work they enqueue then runs here once every
     * mod has handled it.
     */
    private void setup(ParallelDispatchEvent event) {
        postToMods(event);
        event.runEnqueuedWork();
        LOGGER.info("Ran {}", event.getClass().getSimpleName());
    }

    public void postToMods(Event event) {
        for (ModContainer mod : mods) mod.getEventBus().post(event);
    }

    /** Reads server console commands, one a line, until "stop" or the end of the input. */
    public void console(BufferedReader input) throws IOException {
        LOGGER.info("Type \"stop\" to stop the server");
        for (String line; (line = input.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty()) continue;
            if (line.equals("stop")) break;
            server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), line);
        }
        LOGGER.info("Stopping the server");
        server.stopServer();
    }

    private void loadMod(ModFile file) {
        IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        ModContainer container = new ModContainer(file.modId, modBus);
        mods.add(container);
        ModList.get().add(file.modId);
        try {
            Class<?> modClass = Class.forName(file.modClass);
            construct(modClass, modBus, container);
            LOGGER.info("Constructed mod {} ({})", file.modId, file.modClass);
            // Every config, whatever its type, is loaded from the config folder right after the
            // mod is constructed. FML instead loads server configs from the world's serverconfig
            // folder when a server starts.
            for (ModConfig config : container.getConfigs()) {
                Path path = gameDir.resolve("config").resolve(config.fileName());
                Files.createDirectories(path.getParent());
                config.spec().load(path);
                LOGGER.info("Loaded config {}", path);
            }
            for (String subscriber : file.subscribers) subscribe(Class.forName(subscriber), modBus);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to load mod " + file.modId, e);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void construct(Class<?> modClass, IEventBus modBus, ModContainer container) throws ReflectiveOperationException {
        for (Constructor<?> constructor : modClass.getConstructors()) {
            List<Class<?>> params = Arrays.asList(constructor.getParameterTypes());
            Object[] args = params.stream().map(p -> p == IEventBus.class ? modBus : p == ModContainer.class ? container : p == Dist.class ? FMLEnvironment.dist : null).toArray();
            if (Arrays.stream(args).noneMatch(a -> a == null)) {
                constructor.newInstance(args);
                return;
            }
        }
        throw new IllegalStateException("No usable constructor on " + modClass);
    }

    /** Adds each static @SubscribeEvent method of the class to the bus its event belongs on. */
    @SuppressWarnings("unchecked")
    private void subscribe(Class<?> subscriber, IEventBus modBus) {
        for (Method method : subscriber.getDeclaredMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            if (subscribe == null || !Modifier.isStatic(method.getModifiers())) continue;
            Class<? extends Event> eventType = (Class<? extends Event>) method.getParameterTypes()[0];
            IEventBus bus = IModBusEvent.class.isAssignableFrom(eventType) ? modBus : NeoForge.EVENT_BUS;
            method.setAccessible(true);
            bus.addListener(subscribe.priority(), subscribe.receiveCanceled(), (Class<Event>) eventType, (Consumer<Event>) event -> {
                try {
                    method.invoke(null, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Listener " + method + " failed", e.getCause() != null ? e.getCause() : e);
                }
            });
        }
        LOGGER.info("Registered event subscriber {}", subscriber.getName());
    }

    private record ModFile(String modId, String modClass, List<String> subscribers, List<ClassInfo> classes) {}

    /** The mods' classes that carry the annotation, as the loader's scan found them: how other mods find their plugins. */
    public List<Class<?>> annotatedClasses(Class<? extends Annotation> annotation) {
        List<Class<?>> out = new ArrayList<>();
        for (ModFile file : files) {
            for (ClassInfo info : file.classes) {
                if (!info.annotations.contains(Type.getDescriptor(annotation))) continue;
                try {
                    // Class.forName loads and initialises each matching class here, whereas FML's
                    // scan data gives class names and annotation data without loading anything.
                    out.add(Class.forName(info.name));
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return out;
    }

    /** Every class-path root with a META-INF/neoforge.mods.toml is a mod file; its classes are scanned. */
    private static List<ModFile> findMods() {
        List<ModFile> files = new ArrayList<>();
        try {
            for (URL toml : Collections.list(ClassLoader.getSystemClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
                String modId = null, modClass = null;
                List<String> subscribers = new ArrayList<>();
                List<ClassInfo> classes = scan(toml);
                for (ClassInfo info : classes) {
                    // Only the last @Mod class found under a root is kept, and the toml's [[mods]]
                    // entries are never read, so each root yields at most one mod, while FML
                    // allows several mods per file.
                    if (info.modId != null) {
                        modId = info.modId;
                        modClass = info.name;
                    }
                    if (info.subscriber && (info.subscriberDists.isEmpty() || info.subscriberDists.contains(FMLEnvironment.dist.name()))) subscribers.add(info.name);
                }
                if (modClass != null) files.add(new ModFile(modId, modClass, subscribers, classes));
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return files;
    }

    private static final class ClassInfo extends ClassVisitor {
        String name;
        String modId;
        boolean subscriber;
        final List<String> subscriberDists = new ArrayList<>();
        final List<String> annotations = new ArrayList<>();

        ClassInfo(byte[] bytes) {
            super(Opcodes.ASM9);
            new ClassReader(bytes).accept(this, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        }

        @Override
        public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
            this.name = name.replace('/', '.');
        }

        @Override
        public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
            annotations.add(descriptor);
            if (descriptor.equals("Lnet/neoforged/fml/common/EventBusSubscriber;")) {
                subscriber = true;
                return new AnnotationVisitor(Opcodes.ASM9) {
                    @Override
                    public AnnotationVisitor visitArray(String key) {
                        return !key.equals("value") ? null : new AnnotationVisitor(Opcodes.ASM9) {
                            @Override
                            public void visitEnum(String k, String enumDescriptor, String value) {
                                subscriberDists.add(value);
                            }
                        };
                    }
                };
            }
            if (!descriptor.equals("Lnet/neoforged/fml/common/Mod;")) return null;
            return new AnnotationVisitor(Opcodes.ASM9) {
                @Override
                public void visit(String key, Object value) {
                    if (key.equals("value")) modId = (String) value;
                }
            };
        }
    }

    private static List<ClassInfo> scan(URL toml) throws IOException, URISyntaxException {
        List<ClassInfo> classes = new ArrayList<>();
        if (toml.getProtocol().equals("jar")) {
            JarFile jar = ((JarURLConnection) toml.openConnection()).getJarFile();
            for (JarEntry entry : Collections.list(jar.entries())) {
                if (entry.getName().endsWith(".class")) {
                    try (InputStream in = jar.getInputStream(entry)) {
                        classes.add(new ClassInfo(in.readAllBytes()));
                    }
                }
            }
        } else {
            Path root = Paths.get(toml.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) classes.add(new ClassInfo(Files.readAllBytes(file)));
            }
        }
        return classes;
    }

    /**
     * The client's registration events, fired as the game builds its client: pack finders, colour
     * handlers, particle providers, entity model layers and renderers, tooltip components, menu screens.
     */
    private void registerClient() {
        postToMods(new AddPackFindersEvent());
        postToMods(new RegisterColorHandlersEvent.Block());
        postToMods(new RegisterColorHandlersEvent.Item());
        postToMods(new RegisterParticleProvidersEvent(Minecraft.getInstance().particleEngine));
        postToMods(new EntityRenderersEvent.RegisterLayerDefinitions());
        postToMods(new EntityRenderersEvent.RegisterRenderers());
        postToMods(new RegisterClientTooltipComponentFactoriesEvent());
        postToMods(new RegisterMenuScreensEvent());
        LOGGER.info("Ran the client registration events");
    }
}
