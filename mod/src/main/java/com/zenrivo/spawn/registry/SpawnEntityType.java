/*
 * Declares the mod's entity types as deferred holders and handles two mod-bus events that need
 * those types: attribute creation and spawn placement registration. Each builder is created when
 * the class loads, but register defers build(name) until the entity type registry event. Every
 * get() in the two handlers therefore relies on that event having already run. The class
 * annotation subscribes the static @SubscribeEvent methods to the mod bus.
 */
package com.zenrivo.spawn.registry;

import com.zenrivo.spawn.server.entity.base.AbstractIguana;
import com.zenrivo.spawn.server.entity.misc.CrabBubble;
import com.zenrivo.spawn.server.entity.misc.FrozenCrabBubble;
import com.zenrivo.spawn.server.entity.mob.Ant;
import com.zenrivo.spawn.server.entity.mob.Clam;
import com.zenrivo.spawn.server.entity.mob.Firekeeper;
import com.zenrivo.spawn.server.entity.mob.Hamster;
import com.zenrivo.spawn.server.entity.mob.MarineIguana;
import com.zenrivo.spawn.server.entity.mob.Octopus;
import com.zenrivo.spawn.server.entity.mob.PilotFish;
import com.zenrivo.spawn.server.entity.mob.Seal;
import com.zenrivo.spawn.server.entity.mob.Stickbug;
import com.zenrivo.spawn.server.entity.mob.Sunfish;
import com.zenrivo.spawn.server.entity.mob.arthropod.CoastalCrab;
import com.zenrivo.spawn.server.entity.mob.arthropod.SpiderCrab;
import com.zenrivo.spawn.server.entity.mob.fictional.Barbed;
import com.zenrivo.spawn.server.entity.mob.fish.Barracuda;
import com.zenrivo.spawn.server.entity.mob.fish.Blenny;
import com.zenrivo.spawn.server.entity.mob.fish.Bluefish;
import com.zenrivo.spawn.server.entity.mob.fish.Herring;
import com.zenrivo.spawn.server.entity.mob.fish.Seahorse;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.entity.vehicle.ChestBoat;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The mod's entity types, and what the game asks of them once they are registered: each living
 * type's attributes and the spawn rules of those that spawn naturally.
 */
@EventBusSubscriber(modid = "spawn", bus = EventBusSubscriber.Bus.MOD)
public class SpawnEntityType {
    /**
     * "spawn" is the namespace, so COASTAL_CRAB is spawn:coastal_crab; renaming an entry changes
     * the id that saved entities are loaded by.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, "spawn");

    // entities
    public static final DeferredHolder<EntityType<?>, EntityType<CoastalCrab>> COASTAL_CRAB = register("coastal_crab", EntityType.Builder.of(CoastalCrab::new, MobCategory.CREATURE).sized(0.6F, 0.4F));
    /**
     * sized takes width, then height, in blocks: the spider crab's box is 1.4 wide and 0.9 tall.
     * MONSTER counts it against the hostile spawn cap rather than the creature cap used by the
     * coastal crab.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<SpiderCrab>> SPIDER_CRAB = register("spider_crab", EntityType.Builder.of(SpiderCrab::new, MobCategory.MONSTER).sized(1.4F, 0.9F));
    public static final DeferredHolder<EntityType<?>, EntityType<Barracuda>> BARRACUDA = register("barracuda", EntityType.Builder.of(Barracuda::new, MobCategory.WATER_CREATURE).sized(0.9F, 0.5F));
    /**
     * WATER_AMBIENT counts this fish against the water-ambient cap rather than the water-creature
     * cap used by BARRACUDA.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<PilotFish>> PILOT_FISH = register("pilot_fish", EntityType.Builder.of(PilotFish::new, MobCategory.WATER_AMBIENT).sized(0.5F, 0.3F));
    /**
     * fireImmune stops fire and lava damage, so the firekeeper does not burn.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<Firekeeper>> FIREKEEPER = register("firekeeper", EntityType.Builder.of(Firekeeper::new, MobCategory.MONSTER).sized(1.4F, 2.9F).fireImmune());
    public static final DeferredHolder<EntityType<?>, EntityType<MarineIguana>> MARINE_IGUANA = register("marine_iguana", EntityType.Builder.of(MarineIguana::new, MobCategory.CREATURE).sized(0.8F, 0.5F).fireImmune());
    public static final DeferredHolder<EntityType<?>, EntityType<Barbed>> BARBED = register("barbed", EntityType.Builder.of(Barbed::new, MobCategory.MONSTER).sized(0.6F, 1.2F));
    public static final DeferredHolder<EntityType<?>, EntityType<Hamster>> HAMSTER = register("hamster", EntityType.Builder.of(Hamster::new, MobCategory.CREATURE).sized(0.4F, 0.35F));
    /**
     * MISC is a category that natural mob spawning does not pick from, yet the clam still receives
     * attributes below.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<Clam>> CLAM = register("clam", EntityType.Builder.of(Clam::new, MobCategory.MISC).sized(0.5F, 0.3F));
    /**
     * The explicit type argument fixes T for the constructor reference, so the builder and the
     * holder agree on EntityType<CrabBubble>.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<CrabBubble>> CRAB_BUBBLE = register("crab_bubble", EntityType.Builder.<CrabBubble>of(CrabBubble::new, MobCategory.MISC).sized(0.5F, 0.5F));
    public static final DeferredHolder<EntityType<?>, EntityType<FrozenCrabBubble>> FROZEN_CRAB_BUBBLE = register("frozen_crab_bubble", EntityType.Builder.<FrozenCrabBubble>of(FrozenCrabBubble::new, MobCategory.MISC).sized(0.5F, 0.5F));
    /**
     * This registers the vanilla Boat class under spawn:boat, with the same 1.375 by 0.5625 block
     * box as CHEST_BOAT.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<Boat>> BOAT = register("boat", EntityType.Builder.<Boat>of(Boat::new, MobCategory.MISC).sized(1.375F, 0.5625F));
    public static final DeferredHolder<EntityType<?>, EntityType<ChestBoat>> CHEST_BOAT = register("chest_boat", EntityType.Builder.<ChestBoat>of(ChestBoat::new, MobCategory.MISC).sized(1.375F, 0.5625F));

    // the seal the jump payloads steer; the sunfish of the baby sunfish bucket
    public static final DeferredHolder<EntityType<?>, EntityType<Seal>> SEAL = register("seal", EntityType.Builder.of(Seal::new, MobCategory.CREATURE).sized(1.2F, 0.8F));
    public static final DeferredHolder<EntityType<?>, EntityType<Sunfish>> SUNFISH = register("sunfish", EntityType.Builder.of(Sunfish::new, MobCategory.WATER_CREATURE).sized(0.8F, 0.8F));

    // the ant and the small fish that the models and renderers draw
    public static final DeferredHolder<EntityType<?>, EntityType<Ant>> ANT = register("ant", EntityType.Builder.of(Ant::new, MobCategory.CREATURE).sized(0.4F, 0.3F));
    public static final DeferredHolder<EntityType<?>, EntityType<Blenny>> BLENNY = register("blenny", EntityType.Builder.of(Blenny::new, MobCategory.WATER_AMBIENT).sized(0.4F, 0.3F));
    public static final DeferredHolder<EntityType<?>, EntityType<Bluefish>> BLUEFISH = register("bluefish", EntityType.Builder.of(Bluefish::new, MobCategory.WATER_AMBIENT).sized(0.6F, 0.4F));
    public static final DeferredHolder<EntityType<?>, EntityType<Herring>> HERRING = register("herring", EntityType.Builder.of(Herring::new, MobCategory.WATER_AMBIENT).sized(0.5F, 0.3F));
    public static final DeferredHolder<EntityType<?>, EntityType<Seahorse>> SEAHORSE = register("seahorse", EntityType.Builder.of(Seahorse::new, MobCategory.WATER_AMBIENT).sized(0.3F, 0.6F));

    // compat: the octopus that locks chests and the stickbug that passes for an item (Jade shows both)
    public static final DeferredHolder<EntityType<?>, EntityType<Octopus>> OCTOPUS = register("octopus", EntityType.Builder.of(Octopus::new, MobCategory.WATER_CREATURE).sized(0.8F, 0.6F));
    public static final DeferredHolder<EntityType<?>, EntityType<Stickbug>> STICKBUG = register("stickbug", EntityType.Builder.of(Stickbug::new, MobCategory.CREATURE).sized(0.4F, 0.3F));

    /**
     * The builder is captured by the supplier and built only when the registry event runs;
     * build(name) takes the bare name, not spawn:name, and uses it to look up a data-fixer type.
     */
    private static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> register(String name, EntityType.Builder<T> builder) {
        return ENTITY_TYPES.register(name, () -> builder.build(name));
    }

    /**
     * Runs on the mod bus after registration, so every get() here returns a bound type; a living
     * entity type with no entry here fails when the game creates one of its entities.
     */
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // createAttributes returns a builder; build() fixes it into the supplier that each new
        // entity's attribute map is made from.
        event.put(COASTAL_CRAB.get(), CoastalCrab.createAttributes().build());
        event.put(SPIDER_CRAB.get(), SpiderCrab.createAttributes().build());
        event.put(BARRACUDA.get(), Barracuda.createAttributes().build());
        event.put(PILOT_FISH.get(), PilotFish.createAttributes().build());
        event.put(FIREKEEPER.get(), Firekeeper.createAttributes().build());
        // The marine iguana takes its attributes from AbstractIguana rather than from a method on
        // MarineIguana.
        event.put(MARINE_IGUANA.get(), AbstractIguana.createAttributes().build());
        event.put(BARBED.get(), Barbed.createAttributes().build());
        event.put(HAMSTER.get(), Hamster.createAttributes().build());
        // From here on, each type gets the plain Mob attribute set with its vanilla default
        // values.
        event.put(CLAM.get(), Mob.createMobAttributes().build());
        event.put(SEAL.get(), Mob.createMobAttributes().build());
        event.put(SUNFISH.get(), Mob.createMobAttributes().build());
        event.put(OCTOPUS.get(), Mob.createMobAttributes().build());
        event.put(STICKBUG.get(), Mob.createMobAttributes().build());
        event.put(ANT.get(), Mob.createMobAttributes().build());
        event.put(BLENNY.get(), Mob.createMobAttributes().build());
        event.put(BLUEFISH.get(), Mob.createMobAttributes().build());
        event.put(HERRING.get(), Mob.createMobAttributes().build());
        event.put(SEAHORSE.get(), Mob.createMobAttributes().build());
    }

    /**
     * Both registrations use REPLACE, so each overrides any placement already registered for the
     * same type instead of combining with it.
     */
    @SubscribeEvent
    public static void registerSpawnPlacements(RegisterSpawnPlacementsEvent event) {
        // MOTION_BLOCKING_NO_LEAVES gives the coastal crab a start height at the top solid or
        // fluid block, ignoring leaves, so under trees it lands on the ground. NO_RESTRICTIONS
        // skips the placement-type check and leaves the decision to CoastalCrab::checkSpawnRules.
        event.register(COASTAL_CRAB.get(), SpawnPlacementTypes.NO_RESTRICTIONS, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, CoastalCrab::checkSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
        // OCEAN_FLOOR ignores water, so the spider crab's candidate position is the seabed below
        // the water column rather than the water surface.
        event.register(SPIDER_CRAB.get(), SpawnPlacementTypes.NO_RESTRICTIONS, Heightmap.Types.OCEAN_FLOOR, SpiderCrab::checkSpiderCrabSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
    }
}
