// Stand-in for Minecraft's CreativeModeTabs: the vanilla creative tabs, each holding (of the vanilla
// items) the ones the mod's items are placed beside, in the game's order.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> BUILDING_BLOCKS = ResourceKey.create(Registries.CREATIVE_MODE_TAB, ResourceLocation.withDefaultNamespace("building_blocks"));
    public static final ResourceKey<CreativeModeTab> COLORED_BLOCKS = ResourceKey.create(Registries.CREATIVE_MODE_TAB, ResourceLocation.withDefaultNamespace("colored_blocks"));
    public static final ResourceKey<CreativeModeTab> NATURAL_BLOCKS = ResourceKey.create(Registries.CREATIVE_MODE_TAB, ResourceLocation.withDefaultNamespace("natural_blocks"));
    public static final ResourceKey<CreativeModeTab> FUNCTIONAL_BLOCKS = ResourceKey.create(Registries.CREATIVE_MODE_TAB, ResourceLocation.withDefaultNamespace("functional_blocks"));
    public static final ResourceKey<CreativeModeTab> REDSTONE_BLOCKS = ResourceKey.create(Registries.CREATIVE_MODE_TAB, ResourceLocation.withDefaultNamespace("redstone_blocks"));
    public static final ResourceKey<CreativeModeTab> TOOLS_AND_UTILITIES = ResourceKey.create(Registries.CREATIVE_MODE_TAB, ResourceLocation.withDefaultNamespace("tools_and_utilities"));
    public static final ResourceKey<CreativeModeTab> COMBAT = ResourceKey.create(Registries.CREATIVE_MODE_TAB, ResourceLocation.withDefaultNamespace("combat"));
    public static final ResourceKey<CreativeModeTab> FOOD_AND_DRINKS = ResourceKey.create(Registries.CREATIVE_MODE_TAB, ResourceLocation.withDefaultNamespace("food_and_drinks"));
    public static final ResourceKey<CreativeModeTab> INGREDIENTS = ResourceKey.create(Registries.CREATIVE_MODE_TAB, ResourceLocation.withDefaultNamespace("ingredients"));
    public static final ResourceKey<CreativeModeTab> SPAWN_EGGS = ResourceKey.create(Registries.CREATIVE_MODE_TAB, ResourceLocation.withDefaultNamespace("spawn_eggs"));

    /**
     * Only these ten tabs exist here; Minecraft also has the search, hotbar, survival inventory
     * and operator tabs, and its generators read the display parameters, which go unused here.
     */
    public static void bootstrap() {
        register(BUILDING_BLOCKS, Items.CHERRY_BUTTON, Items.BAMBOO_BUTTON, Items.CUT_RED_SANDSTONE_SLAB, Items.MOSSY_COBBLESTONE_WALL, Items.WAXED_OXIDIZED_CUT_COPPER_SLAB);
        register(COLORED_BLOCKS, Items.SHULKER_BOX);
        register(NATURAL_BLOCKS, Items.SAND, Items.RED_SANDSTONE, Items.CHERRY_LOG, Items.CHERRY_LEAVES, Items.CHERRY_SAPLING, Items.SHORT_GRASS, Items.FERN, Items.DEAD_BUSH, Items.BAMBOO, Items.LARGE_FERN, Items.LILAC, Items.WITHER_ROSE, Items.PINK_PETALS, Items.MOSS_CARPET, Items.CACTUS, Items.SWEET_BERRIES, Items.BEETROOT_SEEDS, Items.GLOWSTONE, Items.SEA_PICKLE, Items.DRIED_KELP_BLOCK, Items.DEAD_HORN_CORAL_FAN, Items.TURTLE_EGG, Items.SNIFFER_EGG, Items.FROGSPAWN, Items.WET_SPONGE, Items.HONEYCOMB_BLOCK, Items.HONEY_BLOCK);
        register(FUNCTIONAL_BLOCKS, Items.GLOW_LICHEN, Items.CHERRY_HANGING_SIGN, Items.BAMBOO_HANGING_SIGN, Items.SHULKER_BOX, Items.BEE_NEST, Items.BEEHIVE, Items.SUSPICIOUS_GRAVEL, Items.LIGHTNING_ROD, Items.CONDUIT);
        register(REDSTONE_BLOCKS, Items.HONEY_BLOCK, Items.DROPPER, Items.COMPOSTER, Items.CAULDRON);
        register(TOOLS_AND_UTILITIES, Items.MILK_BUCKET, Items.PUFFERFISH_BUCKET, Items.SALMON_BUCKET, Items.COD_BUCKET, Items.TROPICAL_FISH_BUCKET, Items.TADPOLE_BUCKET, Items.FISHING_ROD, Items.CHERRY_CHEST_BOAT, Items.BAMBOO_CHEST_RAFT, Items.MUSIC_DISC_WAIT, Items.MUSIC_DISC_RELIC, Items.MUSIC_DISC_PIGSTEP);
        register(COMBAT, Items.TURTLE_HELMET, Items.EGG);
        register(FOOD_AND_DRINKS, Items.MELON_SLICE, Items.CHORUS_FRUIT, Items.BREAD, Items.COOKIE, Items.COOKED_CHICKEN, Items.COOKED_SALMON, Items.PUFFERFISH, Items.RABBIT_STEW);
        register(INGREDIENTS, Items.BONE, Items.EGG, Items.HONEYCOMB, Items.TURTLE_SCUTE, Items.BURN_POTTERY_SHERD, Items.PRIZE_POTTERY_SHERD, Items.SHEAF_POTTERY_SHERD, Items.SNORT_POTTERY_SHERD);
        register(SPAWN_EGGS, Items.ALLAY_SPAWN_EGG, Items.BAT_SPAWN_EGG, Items.BLAZE_SPAWN_EGG, Items.CHICKEN_SPAWN_EGG, Items.COD_SPAWN_EGG, Items.DOLPHIN_SPAWN_EGG, Items.FOX_SPAWN_EGG, Items.HOGLIN_SPAWN_EGG, Items.IRON_GOLEM_SPAWN_EGG, Items.MAGMA_CUBE_SPAWN_EGG, Items.OCELOT_SPAWN_EGG, Items.PILLAGER_SPAWN_EGG, Items.SALMON_SPAWN_EGG, Items.SLIME_SPAWN_EGG, Items.SPIDER_SPAWN_EGG, Items.STRAY_SPAWN_EGG, Items.STRIDER_SPAWN_EGG, Items.TROPICAL_FISH_SPAWN_EGG);
    }

    private static void register(ResourceKey<CreativeModeTab> key, Item... items) {
        // Titles use the key's path here, as itemGroup.building_blocks, where Minecraft's keys
        // differ, as itemGroup.buildingBlocks; no icon is set, so each icon is the builder's empty
        // stack.
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, key.location(), CreativeModeTab.builder().title(Component.translatable("itemGroup." + key.location().getPath()))
                .displayItems((parameters, output) -> List.of(items).forEach(output::accept)).build());
    }
}
