// Stand-in for Minecraft's Items: the vanilla items the mod's code and data name, registered under minecraft.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * Registers the named vanilla items, but most of them as plain Item objects with default
 * properties, so they lack the game's classes and behaviour. Spawn eggs spawn nothing. Block items
 * such as cactus or composter place no block. Foods carry no food component. The fish, milk and
 * water buckets neither pour nor hold mobs.
 */
public class Items {
    /**
     * The game makes this an AirItem, not a BlockItem.
     */
    public static final Item AIR = register("air", new BlockItem(Blocks.AIR, new Item.Properties()));
    public static final Item STONE = block(Blocks.STONE);
    public static final Item SAND = block(Blocks.SAND);
    public static final Item GRAVEL = block(Blocks.GRAVEL);
    /**
     * This is a plain Item here, whereas the game's bucket is a BucketItem that picks up fluids.
     */
    public static final Item BUCKET = register("bucket", new Item(new Item.Properties().stacksTo(16)));
    public static final Item WATER_BUCKET = register("water_bucket", new Item(new Item.Properties().stacksTo(1).craftRemainder(BUCKET)));
    public static final Item GLASS_BOTTLE = register("glass_bottle", new Item(new Item.Properties()));
    public static final Item NAME_TAG = register("name_tag", new Item(new Item.Properties()));
    // client: the vanilla soups that Farmer's Delight makes comforting
    public static final Item MUSHROOM_STEW = register("mushroom_stew", new Item(new Item.Properties().stacksTo(1)));
    public static final Item BEETROOT_SOUP = register("beetroot_soup", new Item(new Item.Properties().stacksTo(1)));
    public static final Item RABBIT_STEW = register("rabbit_stew", new Item(new Item.Properties().stacksTo(1)));
    public static final Item BONE_MEAL = register("bone_meal", new BoneMealItem(new Item.Properties()));
    public static final Item IRON_AXE = register("iron_axe", new AxeItem(new Item.Properties().durability(250)));
    // The anchors of the vanilla creative tabs the mod's items go into.
    public static final Item ALLAY_SPAWN_EGG = register("allay_spawn_egg", new Item(new Item.Properties()));
    public static final Item BAMBOO = register("bamboo", new Item(new Item.Properties()));
    public static final Item BAMBOO_BUTTON = register("bamboo_button", new Item(new Item.Properties()));
    public static final Item BAMBOO_CHEST_RAFT = register("bamboo_chest_raft", new Item(new Item.Properties()));
    public static final Item BAMBOO_HANGING_SIGN = register("bamboo_hanging_sign", new Item(new Item.Properties()));
    public static final Item BAT_SPAWN_EGG = register("bat_spawn_egg", new Item(new Item.Properties()));
    public static final Item BEEHIVE = register("beehive", new Item(new Item.Properties()));
    public static final Item BEETROOT_SEEDS = register("beetroot_seeds", new Item(new Item.Properties()));
    public static final Item BEE_NEST = register("bee_nest", new Item(new Item.Properties()));
    public static final Item BLAZE_SPAWN_EGG = register("blaze_spawn_egg", new Item(new Item.Properties()));
    public static final Item BONE = register("bone", new Item(new Item.Properties()));
    public static final Item BREAD = register("bread", new Item(new Item.Properties()));
    public static final Item BURN_POTTERY_SHERD = register("burn_pottery_sherd", new Item(new Item.Properties()));
    public static final Item CACTUS = register("cactus", new Item(new Item.Properties()));
    public static final Item CAULDRON = register("cauldron", new Item(new Item.Properties()));
    public static final Item CHERRY_BUTTON = register("cherry_button", new Item(new Item.Properties()));
    public static final Item CHERRY_CHEST_BOAT = register("cherry_chest_boat", new Item(new Item.Properties()));
    public static final Item CHERRY_HANGING_SIGN = register("cherry_hanging_sign", new Item(new Item.Properties()));
    public static final Item CHERRY_LEAVES = register("cherry_leaves", new Item(new Item.Properties()));
    public static final Item CHERRY_LOG = register("cherry_log", new Item(new Item.Properties()));
    public static final Item CHERRY_SAPLING = register("cherry_sapling", new Item(new Item.Properties()));
    public static final Item CHICKEN_SPAWN_EGG = register("chicken_spawn_egg", new Item(new Item.Properties()));
    public static final Item CHORUS_FRUIT = register("chorus_fruit", new Item(new Item.Properties()));
    public static final Item COD_BUCKET = register("cod_bucket", new Item(new Item.Properties()));
    public static final Item COD_SPAWN_EGG = register("cod_spawn_egg", new Item(new Item.Properties()));
    public static final Item COMPOSTER = register("composter", new Item(new Item.Properties()));
    public static final Item CONDUIT = register("conduit", new Item(new Item.Properties()));
    public static final Item COOKED_CHICKEN = register("cooked_chicken", new Item(new Item.Properties()));
    public static final Item COOKED_SALMON = register("cooked_salmon", new Item(new Item.Properties()));
    public static final Item COOKIE = register("cookie", new Item(new Item.Properties()));
    public static final Item CUT_RED_SANDSTONE_SLAB = register("cut_red_sandstone_slab", new Item(new Item.Properties()));
    public static final Item DEAD_BUSH = register("dead_bush", new Item(new Item.Properties()));
    public static final Item DEAD_HORN_CORAL_FAN = register("dead_horn_coral_fan", new Item(new Item.Properties()));
    public static final Item DOLPHIN_SPAWN_EGG = register("dolphin_spawn_egg", new Item(new Item.Properties()));
    public static final Item DRIED_KELP_BLOCK = register("dried_kelp_block", new Item(new Item.Properties()));
    public static final Item DROPPER = register("dropper", new Item(new Item.Properties()));
    /**
     * The game's egg stacks to 16 and can be thrown; here it takes default properties.
     */
    public static final Item EGG = register("egg", new Item(new Item.Properties()));
    public static final Item FERN = register("fern", new Item(new Item.Properties()));
    /**
     * The game gives this its own fishing rod class and 64 durability; here it has neither.
     */
    public static final Item FISHING_ROD = register("fishing_rod", new Item(new Item.Properties()));
    public static final Item FOX_SPAWN_EGG = register("fox_spawn_egg", new Item(new Item.Properties()));
    public static final Item FROGSPAWN = register("frogspawn", new Item(new Item.Properties()));
    public static final Item GLOWSTONE = register("glowstone", new Item(new Item.Properties()));
    public static final Item GLOW_LICHEN = register("glow_lichen", new Item(new Item.Properties()));
    public static final Item HOGLIN_SPAWN_EGG = register("hoglin_spawn_egg", new Item(new Item.Properties()));
    public static final Item HONEYCOMB = register("honeycomb", new Item(new Item.Properties()));
    public static final Item HONEYCOMB_BLOCK = register("honeycomb_block", new Item(new Item.Properties()));
    public static final Item HONEY_BLOCK = register("honey_block", new Item(new Item.Properties()));
    public static final Item IRON_GOLEM_SPAWN_EGG = register("iron_golem_spawn_egg", new Item(new Item.Properties()));
    public static final Item LARGE_FERN = register("large_fern", new Item(new Item.Properties()));
    public static final Item LIGHTNING_ROD = register("lightning_rod", new Item(new Item.Properties()));
    public static final Item LILAC = register("lilac", new Item(new Item.Properties()));
    public static final Item MAGMA_CUBE_SPAWN_EGG = register("magma_cube_spawn_egg", new Item(new Item.Properties()));
    public static final Item MELON_SLICE = register("melon_slice", new Item(new Item.Properties()));
    public static final Item MILK_BUCKET = register("milk_bucket", new Item(new Item.Properties()));
    public static final Item MOSSY_COBBLESTONE_WALL = register("mossy_cobblestone_wall", new Item(new Item.Properties()));
    public static final Item MOSS_CARPET = register("moss_carpet", new Item(new Item.Properties()));
    public static final Item MUSIC_DISC_PIGSTEP = register("music_disc_pigstep", new Item(new Item.Properties()));
    public static final Item MUSIC_DISC_RELIC = register("music_disc_relic", new Item(new Item.Properties()));
    public static final Item MUSIC_DISC_WAIT = register("music_disc_wait", new Item(new Item.Properties()));
    public static final Item OCELOT_SPAWN_EGG = register("ocelot_spawn_egg", new Item(new Item.Properties()));
    public static final Item PILLAGER_SPAWN_EGG = register("pillager_spawn_egg", new Item(new Item.Properties()));
    public static final Item PINK_PETALS = register("pink_petals", new Item(new Item.Properties()));
    public static final Item PRIZE_POTTERY_SHERD = register("prize_pottery_sherd", new Item(new Item.Properties()));
    public static final Item PUFFERFISH = register("pufferfish", new Item(new Item.Properties()));
    public static final Item PUFFERFISH_BUCKET = register("pufferfish_bucket", new Item(new Item.Properties()));
    public static final Item RED_SANDSTONE = register("red_sandstone", new Item(new Item.Properties()));
    public static final Item SALMON_BUCKET = register("salmon_bucket", new Item(new Item.Properties()));
    public static final Item SALMON_SPAWN_EGG = register("salmon_spawn_egg", new Item(new Item.Properties()));
    public static final Item SEA_PICKLE = block(Blocks.SEA_PICKLE);
    public static final Item SHEAF_POTTERY_SHERD = register("sheaf_pottery_sherd", new Item(new Item.Properties()));
    public static final Item SHORT_GRASS = register("short_grass", new Item(new Item.Properties()));
    /**
     * The game's shulker box is a block item that stacks to 1.
     */
    public static final Item SHULKER_BOX = register("shulker_box", new Item(new Item.Properties()));
    public static final Item SLIME_SPAWN_EGG = register("slime_spawn_egg", new Item(new Item.Properties()));
    public static final Item SNIFFER_EGG = register("sniffer_egg", new Item(new Item.Properties()));
    public static final Item SNORT_POTTERY_SHERD = register("snort_pottery_sherd", new Item(new Item.Properties()));
    public static final Item SPIDER_SPAWN_EGG = register("spider_spawn_egg", new Item(new Item.Properties()));
    public static final Item STRAY_SPAWN_EGG = register("stray_spawn_egg", new Item(new Item.Properties()));
    public static final Item STRIDER_SPAWN_EGG = register("strider_spawn_egg", new Item(new Item.Properties()));
    public static final Item SUSPICIOUS_SAND = block(Blocks.SUSPICIOUS_SAND);
    public static final Item SUSPICIOUS_GRAVEL = block(Blocks.SUSPICIOUS_GRAVEL);
    public static final Item SWEET_BERRIES = register("sweet_berries", new Item(new Item.Properties()));
    public static final Item TADPOLE_BUCKET = register("tadpole_bucket", new Item(new Item.Properties()));
    public static final Item TROPICAL_FISH_BUCKET = register("tropical_fish_bucket", new Item(new Item.Properties()));
    public static final Item TROPICAL_FISH_SPAWN_EGG = register("tropical_fish_spawn_egg", new Item(new Item.Properties()));
    public static final Item TURTLE_EGG = register("turtle_egg", new Item(new Item.Properties()));
    /**
     * This is armour with durability in the game but a plain item here.
     */
    public static final Item TURTLE_HELMET = register("turtle_helmet", new Item(new Item.Properties()));
    public static final Item TURTLE_SCUTE = register("turtle_scute", new Item(new Item.Properties()));
    public static final Item WAXED_OXIDIZED_CUT_COPPER_SLAB = register("waxed_oxidized_cut_copper_slab", new Item(new Item.Properties()));
    public static final Item WET_SPONGE = register("wet_sponge", new Item(new Item.Properties()));
    public static final Item WITHER_ROSE = register("wither_rose", new Item(new Item.Properties()));
    public static final Item BRUSH = register("brush", new BrushItem(new Item.Properties().durability(64)));
    public static final Item PAPER = register("paper", new Item(new Item.Properties()));
    public static final Item GOLD_NUGGET = register("gold_nugget", new Item(new Item.Properties()));
    public static final Item EMERALD = register("emerald", new Item(new Item.Properties()));

    private static Item block(Block block) {
        return register(BuiltInRegistries.BLOCK.getKey(block).getPath(), new BlockItem(block, new Item.Properties()));
    }

    public static <T extends Item> T register(String id, T item) {
        return Registry.register(BuiltInRegistries.ITEM, id, item);
    }

    public static final Item ROTTEN_FLESH = register("rotten_flesh", new Item(new Item.Properties()));
    public static final Item f_41852_ = AIR;
    public static final Item DIRT = block(Blocks.DIRT);
    public static final Item GRASS_BLOCK = block(Blocks.GRASS_BLOCK);
    public static final Item PODZOL = block(Blocks.PODZOL);
}
