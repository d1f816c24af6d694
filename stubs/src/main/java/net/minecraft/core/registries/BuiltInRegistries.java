// Stand-in for Minecraft's BuiltInRegistries: the game-object registries, in the order the
// stand-in loader fires their registration events (data components, sounds and blocks first).
package net.minecraft.core.registries;

import net.minecraft.core.DefaultedMappedRegistry;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class BuiltInRegistries {
    public static final MappedRegistry<Registry<?>> REGISTRY = new MappedRegistry<>(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("root")));

    /**
     * Only the registries listed here exist in this stub, a small part of those in Minecraft's
     * BuiltInRegistries.
     */
    public static final Registry<net.minecraft.core.component.DataComponentType<?>> DATA_COMPONENT_TYPE = add(Registries.DATA_COMPONENT_TYPE);
    public static final Registry<net.minecraft.sounds.SoundEvent> SOUND_EVENT = add(Registries.SOUND_EVENT);
    public static final Registry<net.minecraft.world.level.material.Fluid> FLUID = add(Registries.FLUID);
    public static final Registry<net.minecraft.world.effect.MobEffect> MOB_EFFECT = add(Registries.MOB_EFFECT);
    public static final Registry<net.minecraft.world.level.block.Block> BLOCK = addDefaulted(Registries.BLOCK, "air");
    public static final Registry<net.minecraft.world.level.block.Block> f_256975_ = BLOCK;
    public static final Registry<net.minecraft.world.entity.EntityType<?>> ENTITY_TYPE = addDefaulted(Registries.ENTITY_TYPE, "pig");
    public static final Registry<net.minecraft.world.entity.EntityType<?>> f_256780_ = ENTITY_TYPE;
    public static final Registry<net.minecraft.world.item.Item> ITEM = addDefaulted(Registries.ITEM, "air");
    public static final Registry<net.minecraft.core.particles.ParticleType<?>> PARTICLE_TYPE = add(Registries.PARTICLE_TYPE);
    public static final Registry<net.minecraft.world.level.block.entity.BlockEntityType<?>> BLOCK_ENTITY_TYPE = add(Registries.BLOCK_ENTITY_TYPE);
    public static final Registry<net.minecraft.world.inventory.MenuType<?>> MENU = add(Registries.MENU);
    public static final Registry<net.minecraft.world.item.crafting.RecipeSerializer<?>> RECIPE_SERIALIZER = add(Registries.RECIPE_SERIALIZER);
    public static final Registry<net.minecraft.world.entity.ai.attributes.Attribute> ATTRIBUTE = add(Registries.ATTRIBUTE);
    public static final Registry<net.minecraft.world.entity.ai.village.poi.PoiType> POINT_OF_INTEREST_TYPE = add(Registries.POINT_OF_INTEREST_TYPE);
    public static final Registry<net.minecraft.world.level.levelgen.feature.Feature<?>> FEATURE = add(Registries.FEATURE);
    public static final Registry<net.minecraft.world.level.levelgen.structure.placement.StructurePlacementType<?>> STRUCTURE_PLACEMENT = add(Registries.STRUCTURE_PLACEMENT);
    public static final Registry<net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType> STRUCTURE_PIECE = add(Registries.STRUCTURE_PIECE);
    public static final Registry<net.minecraft.world.level.levelgen.structure.StructureType<?>> STRUCTURE_TYPE = add(Registries.STRUCTURE_TYPE);
    public static final Registry<net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType<?>> STRUCTURE_PROCESSOR = add(Registries.STRUCTURE_PROCESSOR);
    public static final Registry<net.minecraft.world.level.block.entity.DecoratedPotPattern> DECORATED_POT_PATTERN = add(Registries.DECORATED_POT_PATTERN);
    public static final Registry<net.minecraft.world.item.CreativeModeTab> CREATIVE_MODE_TAB = add(Registries.CREATIVE_MODE_TAB);
    public static final Registry<net.minecraft.advancements.CriterionTrigger<?>> TRIGGER_TYPES = add(Registries.TRIGGER_TYPE);

    public static final Registry<net.minecraft.world.level.levelgen.placement.PlacementModifierType<?>> PLACEMENT_MODIFIER_TYPE = add(Registries.PLACEMENT_MODIFIER_TYPE);

    /** Registers a registry of its own, as NeoForge does for the ones it adds. */
    public static <T> Registry<T> add(ResourceKey<? extends Registry<T>> key) {
        MappedRegistry<T> registry = new MappedRegistry<>(key);
        REGISTRY.register(ResourceKey.create(REGISTRY.key(), key.location()), registry);
        return registry;
    }

    /** A registry whose unknown ids give its default entry. */
    private static <T> Registry<T> addDefaulted(ResourceKey<? extends Registry<T>> key, String defaultKey) {
        MappedRegistry<T> registry = new DefaultedMappedRegistry<>(defaultKey, key);
        REGISTRY.register(ResourceKey.create(REGISTRY.key(), key.location()), registry);
        return registry;
    }

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> get(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) REGISTRY.get(key.location());
    }
}
