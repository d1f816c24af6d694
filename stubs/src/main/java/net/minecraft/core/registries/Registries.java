// Stand-in for Minecraft's Registries: the keys of the registries, built-in and data-driven.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Only these keys are defined in this stub, a small part of those in Minecraft's Registries.
 */
public final class Registries {
    public static final ResourceKey<Registry<net.minecraft.sounds.SoundEvent>> SOUND_EVENT = key("sound_event");
    public static final ResourceKey<Registry<net.minecraft.world.level.material.Fluid>> FLUID = key("fluid");
    public static final ResourceKey<Registry<net.minecraft.world.effect.MobEffect>> MOB_EFFECT = key("mob_effect");
    public static final ResourceKey<Registry<net.minecraft.world.level.block.Block>> BLOCK = key("block");
    public static final ResourceKey<Registry<net.minecraft.world.level.block.Block>> f_256747_ = BLOCK;
    public static final ResourceKey<Registry<net.minecraft.world.entity.EntityType<?>>> ENTITY_TYPE = key("entity_type");
    public static final ResourceKey<Registry<net.minecraft.world.item.Item>> ITEM = key("item");
    public static final ResourceKey<Registry<net.minecraft.core.particles.ParticleType<?>>> PARTICLE_TYPE = key("particle_type");
    public static final ResourceKey<Registry<net.minecraft.world.level.block.entity.BlockEntityType<?>>> BLOCK_ENTITY_TYPE = key("block_entity_type");
    public static final ResourceKey<Registry<net.minecraft.world.inventory.MenuType<?>>> MENU = key("menu");
    public static final ResourceKey<Registry<net.minecraft.world.item.crafting.RecipeSerializer<?>>> RECIPE_SERIALIZER = key("recipe_serializer");
    public static final ResourceKey<Registry<net.minecraft.world.entity.ai.attributes.Attribute>> ATTRIBUTE = key("attribute");
    public static final ResourceKey<Registry<net.minecraft.world.entity.ai.village.poi.PoiType>> POINT_OF_INTEREST_TYPE = key("point_of_interest_type");
    public static final ResourceKey<Registry<net.minecraft.world.level.levelgen.feature.Feature<?>>> FEATURE = key("worldgen/feature");
    public static final ResourceKey<Registry<net.minecraft.world.level.levelgen.structure.placement.StructurePlacementType<?>>> STRUCTURE_PLACEMENT = key("worldgen/structure_placement");
    public static final ResourceKey<Registry<net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType>> STRUCTURE_PIECE = key("worldgen/structure_piece");
    public static final ResourceKey<Registry<net.minecraft.world.level.levelgen.structure.StructureType<?>>> STRUCTURE_TYPE = key("worldgen/structure_type");
    public static final ResourceKey<Registry<net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType<?>>> STRUCTURE_PROCESSOR = key("worldgen/structure_processor");
    public static final ResourceKey<Registry<net.minecraft.world.level.block.entity.DecoratedPotPattern>> DECORATED_POT_PATTERN = key("decorated_pot_pattern");
    public static final ResourceKey<Registry<net.minecraft.world.item.CreativeModeTab>> CREATIVE_MODE_TAB = key("creative_mode_tab");
    public static final ResourceKey<Registry<net.minecraft.advancements.CriterionTrigger<?>>> TRIGGER_TYPE = key("trigger_type");
    public static final ResourceKey<Registry<net.minecraft.core.component.DataComponentType<?>>> DATA_COMPONENT_TYPE = key("data_component_type");
    public static final ResourceKey<Registry<net.minecraft.world.level.biome.Biome>> BIOME = key("worldgen/biome");
    public static final ResourceKey<Registry<net.minecraft.world.damagesource.DamageType>> DAMAGE_TYPE = key("damage_type");
    public static final ResourceKey<Registry<net.minecraft.world.level.storage.loot.LootTable>> LOOT_TABLE = key("loot_table");

    private static <T> ResourceKey<Registry<T>> key(String name) {
        return ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace(name));
    }
    public static final ResourceKey<Registry<net.minecraft.world.level.levelgen.feature.ConfiguredFeature<?, ?>>> CONFIGURED_FEATURE = key("worldgen/configured_feature");
    public static final ResourceKey<Registry<net.minecraft.world.level.levelgen.placement.PlacedFeature>> PLACED_FEATURE = key("worldgen/placed_feature");
    public static final ResourceKey<Registry<net.minecraft.world.level.levelgen.placement.PlacementModifierType<?>>> PLACEMENT_MODIFIER_TYPE = key("worldgen/placement_modifier_type");
    public static final ResourceKey<Registry<net.minecraft.world.level.levelgen.structure.Structure>> STRUCTURE = key("worldgen/structure");
    public static final ResourceKey<Registry<net.minecraft.world.level.levelgen.structure.StructureSet>> STRUCTURE_SET = key("worldgen/structure_set");
    public static final ResourceKey<Registry<net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList>> PROCESSOR_LIST = key("worldgen/processor_list");
    public static final ResourceKey<Registry<net.minecraft.world.level.levelgen.structure.Structure>> f_256944_ = STRUCTURE;
}
