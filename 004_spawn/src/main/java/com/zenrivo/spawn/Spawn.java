/*
 * Mod entry point. A static block builds the common and client config specs, and the constructor
 * registers them, attaches the setup and client event listeners, and hands each deferred registry
 * to the mod event bus before calling PROXY.init(). The proxy is picked once by physical side:
 * ClientProxy on a client and CommonProxy otherwise. Shared code can then call Spawn.PROXY and
 * reach side-specific behaviour without checking the side itself. The setup events do not run
 * proxy work directly. They enqueue it so it runs on the main thread once the parallel stage of
 * mod loading is done.
 */
package com.zenrivo.spawn;

import com.mojang.logging.LogUtils;
import com.zenrivo.spawn.client.ClientProxy;
import com.zenrivo.spawn.client.SpawnClientConfig;
import com.zenrivo.spawn.client.events.ClientEvents;
import com.zenrivo.spawn.registry.SpawnAttachments;
import com.zenrivo.spawn.registry.SpawnBiomeModifiers;
import com.zenrivo.spawn.registry.SpawnBlockEntityTypes;
import com.zenrivo.spawn.registry.SpawnBlocks;
import com.zenrivo.spawn.registry.SpawnCreativeModeTab;
import com.zenrivo.spawn.registry.SpawnCriteriaTriggers;
import com.zenrivo.spawn.registry.SpawnDataComponentTypes;
import com.zenrivo.spawn.registry.SpawnDecoratedPotPatterns;
import com.zenrivo.spawn.registry.SpawnEntityAttributes;
import com.zenrivo.spawn.registry.SpawnEntityType;
import com.zenrivo.spawn.registry.SpawnFeatures;
import com.zenrivo.spawn.registry.SpawnItems;
import com.zenrivo.spawn.registry.SpawnMenuTypes;
import com.zenrivo.spawn.registry.SpawnParticles;
import com.zenrivo.spawn.registry.SpawnPointsOfInterests;
import com.zenrivo.spawn.registry.SpawnRecipeSerializers;
import com.zenrivo.spawn.registry.SpawnSoundEvents;
import com.zenrivo.spawn.registry.SpawnStructurePieceTypes;
import com.zenrivo.spawn.registry.SpawnStructurePlacementTypes;
import com.zenrivo.spawn.registry.SpawnStructureProcessors;
import com.zenrivo.spawn.registry.SpawnStructureTypes;
import com.zenrivo.spawn.server.CommonProxy;
import com.zenrivo.spawn.server.SpawnServerConfig;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.NeoForge;

import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;

@Mod("spawn")
public class Spawn {
    public static final String MOD_ID = "spawn";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Chosen while the class initialises, before the constructor runs, so PROXY is ready for the
     * init() call at the end of the constructor. ClientProxy is only constructed when the physical
     * side is the client.
     */
    public static final CommonProxy PROXY = FMLEnvironment.dist == Dist.CLIENT ? new ClientProxy() : new CommonProxy();
    /**
     * Typed holder for the common values. Its matching spec below is the object that gets
     * registered with the mod container.
     */
    public static final SpawnServerConfig COMMON_CONFIG;
    private static final ModConfigSpec COMMON_CONFIG_SPEC;
    public static final SpawnClientConfig CLIENT_CONFIG;
    private static final ModConfigSpec CLIENT_CONFIG_SPEC;

    static {
        // configure runs the config class constructor against the builder and returns that
        // instance paired with the finished spec. Both must exist before the constructor registers
        // the spec.
        final Pair<SpawnServerConfig, ModConfigSpec> commonSpecPair = new ModConfigSpec.Builder().configure(SpawnServerConfig::new);
        COMMON_CONFIG = commonSpecPair.getLeft();
        COMMON_CONFIG_SPEC = commonSpecPair.getRight();

        final Pair<SpawnClientConfig, ModConfigSpec> clientSpecPair = new ModConfigSpec.Builder().configure(SpawnClientConfig::new);
        CLIENT_CONFIG = clientSpecPair.getLeft();
        CLIENT_CONFIG_SPEC = clientSpecPair.getRight();
    }

    public Spawn(IEventBus modEventBus, ModContainer modContainer) {
        // Registered as a COMMON config, so it loads on both sides even though the file name says
        // server. The client spec goes to a separate file.
        modContainer.registerConfig(ModConfig.Type.COMMON, COMMON_CONFIG_SPEC, "spawn-server.toml");
        modContainer.registerConfig(ModConfig.Type.CLIENT, CLIENT_CONFIG_SPEC, "spawn-client.toml");

        // Both setup listeners go on the mod bus. FMLClientSetupEvent only fires on a client, so
        // clientSetup never runs on a dedicated server.
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::clientSetup);

        // This block is skipped on a dedicated server, so none of the ClientEvents handlers or the
        // config screen are registered there.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            // Lets the mod list open a generated ConfigurationScreen for the config specs
            // registered above.
            modContainer.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
            //Client events
            modEventBus.addListener(ClientEvents::registerMenuScreens);
            modEventBus.addListener(ClientEvents::addResourcePacks);
            modEventBus.addListener(ClientEvents::registerEntityLayers);
            modEventBus.addListener(ClientEvents::registerEntityRenderers);
            modEventBus.addListener(ClientEvents::registerParticles);
            modEventBus.addListener(ClientEvents::registerBlockColors);
            modEventBus.addListener(ClientEvents::registerItemColors);
            modEventBus.addListener(ClientEvents::registerTooltips);

            // Lifecycle and registration handlers above go on the mod bus. Per-tick and rendering
            // handlers go on the game-wide NeoForge bus, which is where those events are posted.
            final IEventBus forgeEventBus = NeoForge.EVENT_BUS;
            forgeEventBus.addListener(ClientEvents::clientTick);
            forgeEventBus.addListener(ClientEvents::renderScreenShake);
            forgeEventBus.addListener(ClientEvents::preRenderGuiOverlay);
            forgeEventBus.addListener(ClientEvents::computeCameraAngles);
            forgeEventBus.addListener(ClientEvents::postRenderGuiOverlay);
            forgeEventBus.addListener(ClientEvents::onPreRenderEntity);
            forgeEventBus.addListener(ClientEvents::onPostRenderEntity);
        }

        // Each DeferredRegister must be attached to the mod bus during construction so its entries
        // are created when the registry events fire. Attaching it later would miss those events.
        SpawnDataComponentTypes.DATA_COMPONENT_TYPES.register(modEventBus);
        SpawnBlocks.BLOCKS.register(modEventBus);
        SpawnBiomeModifiers.BIOME_MODIFIERS.register(modEventBus);
        SpawnBlockEntityTypes.BLOCK_ENTITY_TYPES.register(modEventBus);
        SpawnCreativeModeTab.CREATIVE_MODE_TABS.register(modEventBus);
        SpawnDecoratedPotPatterns.DECORATED_POT_PATTERNS.register(modEventBus);
        SpawnEntityType.ENTITY_TYPES.register(modEventBus);
        SpawnFeatures.FEATURES.register(modEventBus);
        SpawnParticles.PARTICLE_TYPES.register(modEventBus);
        SpawnSoundEvents.SOUND_EVENTS.register(modEventBus);
        SpawnPointsOfInterests.POI_TYPES.register(modEventBus);
        SpawnItems.ITEMS.register(modEventBus);
        SpawnMenuTypes.MENUS.register(modEventBus);
        SpawnStructureProcessors.PROCESSORS.register(modEventBus);
        SpawnStructureTypes.STRUCTURES.register(modEventBus);
        SpawnStructurePieceTypes.STRUCTURE_PIECE_TYPES.register(modEventBus);
        SpawnEntityAttributes.DEF_REG.register(modEventBus);
        SpawnStructurePlacementTypes.STRUCTURE_PLACEMENTS.register(modEventBus);
        SpawnAttachments.ATTACHMENT_TYPES.register(modEventBus);
        SpawnCriteriaTriggers.TRIGGER_TYPES.register(modEventBus);
        SpawnRecipeSerializers.RECIPE_SERIALIZERS.register(modEventBus);

        // Runs after every listener and registry is attached, once per mod construction.
        PROXY.init();
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // enqueueWork defers PROXY.commonSetup to the main thread, so it does not run concurrently
        // with other mods' setup.
        event.enqueueWork(PROXY::commonSetup);
    }

    /**
     * Same deferral for the client. On a client PROXY is a ClientProxy, so this reaches its model
     * predicate and wood type setup.
     */
    private void clientSetup(final FMLClientSetupEvent event) {
        event.enqueueWork(PROXY::clientSetup);
    }
}
