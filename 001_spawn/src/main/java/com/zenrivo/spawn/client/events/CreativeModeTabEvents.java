/*
 * Adds this mod's items to the vanilla creative inventory tabs on the client, placing each group
 * beside a vanilla item already in that tab. A single event handler checks which tab is being
 * built and runs the matching block of calls to three helpers. addAfter and addBefore take plain
 * items, and addAfterStack takes ready-made stacks. Each helper chains its inserts so every new
 * entry becomes the anchor for the next, which keeps the listed order. babyBucket and
 * entityDataItem build stacks that carry entity data components. When an insert throws
 * IllegalArgumentException, the helpers append the entry with accept instead, so one bad anchor
 * does not stop the rest of the tab from being filled.
 */
package com.zenrivo.spawn.client.events;

import com.zenrivo.spawn.Spawn;
import com.zenrivo.spawn.registry.SpawnEntityType;
import com.zenrivo.spawn.registry.SpawnItems;
import com.zenrivo.spawn.server.item.SpawnCatchableMobBucketItem;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.ItemLike;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

/**
 * Subscribes the static handlers below to the event bus for mod id "spawn", only on the client
 * distribution.
 */
@EventBusSubscriber(modid = "spawn", value = Dist.CLIENT)
public class CreativeModeTabEvents {
    /**
     * Runs once for each tab being built, and the tab key picks which block runs. The blocks are
     * independent ifs on distinct keys, so at most one matches per event. The same item can still
     * go into several tabs. For example, CLAM_CASE_YELLOW goes into the redstone, colored and
     * functional tabs, and SUNSTONE goes into the natural and functional tabs.
     */
    @SuppressWarnings("deprecation")
    @SubscribeEvent
    public static void buildCreativeModeTabContents(BuildCreativeModeTabContentsEvent event) {
        ResourceKey<CreativeModeTab> tabKey = event.getTabKey();


        // The config value is read on every event. When it is false, the handler returns before
        // any block runs, so no tab gets any of these items.
        if(!Spawn.COMMON_CONFIG.addOntoTabs.get()) return;

        if (tabKey.equals(CreativeModeTabs.BUILDING_BLOCKS)) {
            // Chaining keeps these ten items in exactly the listed order, directly after the
            // vanilla slab, because each one is inserted after the item before it.
            addAfter(event, Items.CUT_RED_SANDSTONE_SLAB,
                    SpawnItems.BLASTED_SANDSTONE.get(),
                    SpawnItems.BLASTED_SANDSTONE_STAIRS.get(),
                    SpawnItems.BLASTED_SANDSTONE_SLAB.get(),
                    SpawnItems.BLASTED_SANDSTONE_WALL.get(),
                    SpawnItems.CHISELED_BLASTED_SANDSTONE.get(),
                    SpawnItems.SMOOTH_BLASTED_SANDSTONE.get(),
                    SpawnItems.SMOOTH_BLASTED_SANDSTONE_STAIRS.get(),
                    SpawnItems.SMOOTH_BLASTED_SANDSTONE_SLAB.get(),
                    SpawnItems.CUT_BLASTED_SANDSTONE.get(),
                    SpawnItems.CUT_BLASTED_SANDSTONE_SLAB.get());

            addAfter(event, Items.WAXED_OXIDIZED_CUT_COPPER_SLAB,
                    SpawnItems.BIG_SNAIL_SHELL.get(),
                    SpawnItems.SNAIL_SHELL_TILES.get(),
                    SpawnItems.SNAIL_SHELL_TILE_STAIRS.get(),
                    SpawnItems.SNAIL_SHELL_TILE_SLAB.get());

            addAfter(event, Items.BAMBOO_BUTTON,
                    SpawnItems.ROTTEN_LOG.get(),
                    SpawnItems.ROTTEN_WOOD.get(),
                    SpawnItems.STRIPPED_ROTTEN_LOG.get(),
                    SpawnItems.STRIPPED_ROTTEN_WOOD.get(),
                    SpawnItems.ROTTEN_PLANKS.get(),
                    SpawnItems.CRACKED_ROTTEN_PLANKS.get(),
                    SpawnItems.ROTTEN_STAIRS.get(),
                    SpawnItems.ROTTEN_SLAB.get(),
                    SpawnItems.ROTTEN_FENCE.get(),
                    SpawnItems.ROTTEN_FENCE_GATE.get(),
                    SpawnItems.ROTTEN_DOOR.get(),
                    SpawnItems.ROTTEN_TRAPDOOR.get(),
                    SpawnItems.ROTTEN_PRESSURE_PLATE.get(),
                    SpawnItems.ROTTEN_BUTTON.get());

            addAfter(event, Items.CHERRY_BUTTON,
                    SpawnItems.DATE_LOG.get(),
                    SpawnItems.STRIPPED_DATE_LOG.get(),
                    SpawnItems.DATE_PLANKS.get(),
                    SpawnItems.DATE_STAIRS.get(),
                    SpawnItems.DATE_SLAB.get(),
                    SpawnItems.DATE_FENCE.get(),
                    SpawnItems.DATE_FENCE_GATE.get(),
                    SpawnItems.DATE_DOOR.get(),
                    SpawnItems.DATE_TRAPDOOR.get(),
                    SpawnItems.DATE_PRESSURE_PLATE.get(),
                    SpawnItems.DATE_BUTTON.get());

            addAfter(event, Items.MOSSY_COBBLESTONE_WALL,
                    SpawnItems.REEFSTONE.get(),
                    SpawnItems.REEFSTONE_STAIRS.get(),
                    SpawnItems.REEFSTONE_SLAB.get(),
                    SpawnItems.REEFSTONE_WALL.get(),
                    SpawnItems.ALGAL_REEFSTONE.get(),
                    SpawnItems.ALGAL_REEFSTONE_STAIRS.get(),
                    SpawnItems.ALGAL_REEFSTONE_SLAB.get(),
                    SpawnItems.ALGAL_REEFSTONE_WALL.get(),
                    SpawnItems.REEFSTONE_TILES.get(),
                    SpawnItems.REEFSTONE_TILE_STAIRS.get(),
                    SpawnItems.REEFSTONE_TILE_SLAB.get(),
                    SpawnItems.REEFSTONE_TILE_WALL.get());
        }

        if (tabKey.equals(CreativeModeTabs.TOOLS_AND_UTILITIES)) {
            // Only the tuna egg bucket is placed here. The later call on the same anchor pushes it
            // further down the tab.
            addAfter(event, Items.SALMON_BUCKET,
                    SpawnItems.TUNA_EGG_BUCKET.get());

            addAfter(event, Items.COD_BUCKET,
                    SpawnItems.ANGLER_FISH_BUCKET.get());

            // This reuses the salmon bucket anchor. Its first item lands directly after the salmon
            // bucket, ahead of the tuna egg bucket placed earlier, so the final order is salmon
            // bucket, bluefish, herring, blenny, pilot fish, baby sunfish, tuna egg bucket.
            addAfter(event, Items.SALMON_BUCKET,
                    SpawnItems.BLUEFISH_BUCKET.get(),
                    SpawnItems.HERRING_BUCKET.get(),
                    SpawnItems.BLENNY_BUCKET.get(),
                    SpawnItems.PILOT_FISH_BUCKET.get(),
                    SpawnItems.BABY_SUNFISH_BUCKET.get());

            // These buckets go in as stacks rather than items because babyBucket attaches bucket
            // entity data. addAfterStack then chains each one after the exact stack inserted
            // before it.
            addAfterStack(event, Items.TADPOLE_BUCKET,
                    babyBucket(SpawnItems.BABY_SEA_COW_BUCKET.get()),
                    babyBucket(SpawnItems.BABY_FLUKESHROOM_BUCKET.get()),
                    babyBucket(SpawnItems.BABY_SEAL_BUCKET.get()));

            addAfter(event, Items.PUFFERFISH_BUCKET, SpawnItems.COASTAL_CRAB_BUCKET.get());
            addAfter(event, Items.TROPICAL_FISH_BUCKET, SpawnItems.SEAHORSE_BUCKET.get());

            addAfter(event, Items.MILK_BUCKET,
                    SpawnItems.CAPTURED_OCTOPUS.get(),
                    SpawnItems.CLAM.get(),
                    SpawnItems.SUSPICIOUS_STICK.get(),
                    SpawnItems.FLY_BOTTLE.get(),
                    SpawnItems.ANT_PUPA.get());

            addAfter(event, Items.FISHING_ROD,
                    SpawnItems.CASTING_NET.get(),
                    SpawnItems.COASTAL_CRAB_CLAW.get());

            // Rot goes before the relic disc and water horse goes after it, giving rot, relic,
            // water horse.
            addBefore(event, Items.MUSIC_DISC_RELIC, SpawnItems.MUSIC_DISC_ROT.get());
            addAfter(event, Items.MUSIC_DISC_RELIC, SpawnItems.MUSIC_DISC_WATER_HORSE.get());
            // The first disc is placed before pigstep and the next two are chained after it,
            // giving barbaric, jammed, dally, pigstep.
            addBefore(event, Items.MUSIC_DISC_PIGSTEP,
                    SpawnItems.MUSIC_DISC_BARBARIC.get(),
                    SpawnItems.MUSIC_DISC_JAMMED.get(),
                    SpawnItems.MUSIC_DISC_DALLY.get());
            addAfter(event, Items.MUSIC_DISC_WAIT, SpawnItems.MUSIC_DISC_RAIN.get());

            addAfter(event, Items.BAMBOO_CHEST_RAFT,
                    SpawnItems.ROTTEN_BOAT.get(), SpawnItems.ROTTEN_CHEST_BOAT.get());
            addAfter(event, Items.CHERRY_CHEST_BOAT,
                    SpawnItems.DATE_RAFT.get(), SpawnItems.DATE_CHEST_RAFT.get());
        }


        if (tabKey.equals(CreativeModeTabs.REDSTONE_BLOCKS)) {
            // Only the yellow clam case is added to this tab, next to the honey block with the two
            // mucus blocks.
            addAfter(event, Items.HONEY_BLOCK, SpawnItems.MUCUS_BLOCK.get(), SpawnItems.GHOSTLY_MUCUS_BLOCK.get(), SpawnItems.CLAM_CASE_YELLOW.get());
            addAfter(event, Items.COMPOSTER, SpawnItems.HAMSTER_WHEEL.get());
            addAfter(event, Items.CAULDRON, SpawnItems.OCTODUCT.get());
            addAfter(event, Items.DROPPER, SpawnItems.MORAY_CREVICE.get());
        }


        if(tabKey.equals(CreativeModeTabs.COMBAT)) {
            addAfter(event, Items.TURTLE_HELMET, SpawnItems.BLUE_FOOTED_BOOTS.get());
            addAfter(event, Items.EGG, SpawnItems.BOOBY_EGG.get());
        }

        if(tabKey.equals(CreativeModeTabs.COLORED_BLOCKS)) {
            addBefore(event, Items.SHULKER_BOX,
                    SpawnItems.CLAM_CASE_WHITE.get(),
                    SpawnItems.CLAM_CASE_YELLOW.get(),
                    SpawnItems.CLAM_CASE_RED.get(),
                    SpawnItems.CLAM_CASE_PURPLE.get());
        }

        if(tabKey.equals(CreativeModeTabs.NATURAL_BLOCKS)) {
            // A second config flag controls the sunflower. It only matters once the tab flag above
            // has let the handler get this far.
            if(Spawn.COMMON_CONFIG.sunflowerReplacement.get()) addBefore(event, Items.LILAC, SpawnItems.SUNFLOWER.get());

            addAfter(event, Items.RED_SANDSTONE, SpawnItems.BLASTED_SAND.get(), SpawnItems.BLASTED_SANDSTONE.get());
            addAfter(event, Items.GLOWSTONE, SpawnItems.SUNSTONE.get(), SpawnItems.MOONSTONE.get());
            addAfter(event, Items.TURTLE_EGG, SpawnItems.IGUANA_EGG.get(), SpawnItems.MARINE_IGUANA_EGG.get());
            addAfter(event, Items.CHERRY_LEAVES, SpawnItems.DATE_LEAVES.get(), SpawnItems.DANGLING_DATE_LEAVES.get());
            addAfter(event, Items.CHERRY_SAPLING, SpawnItems.DATE_SEED.get());
            addAfter(event, Items.CACTUS, SpawnItems.DATE_BUNCH.get());
            addAfter(event, Items.LARGE_FERN, SpawnItems.BROAD_GRASS.get());
            addAfter(event, Items.BEETROOT_SEEDS, SpawnItems.SUNFLOWER_SEEDS.get());
            addAfter(event, Items.MOSS_CARPET, SpawnItems.RED_ALGAE_BLOCK.get(), SpawnItems.HAZY_ALGAE_BLOCK.get(), SpawnItems.RED_ALGAE_CARPET.get());
            // A single item with addBefore lands directly in front of the anchor, with no
            // chaining.
            addBefore(event, Items.SHORT_GRASS, SpawnItems.RED_ALGAE.get());
            addAfter(event, Items.HONEY_BLOCK, SpawnItems.MUCUS_BLOCK.get(), SpawnItems.BIG_SNAIL_SHELL.get());
            addAfter(event, Items.DRIED_KELP_BLOCK, SpawnItems.SEA_URCHIN.get(), SpawnItems.SEA_STAR.get(), SpawnItems.SEA_BUNNY.get(), SpawnItems.DEAD_SEA_URCHIN.get(), SpawnItems.DEAD_SEA_STAR.get());
            addAfter(event, Items.FROGSPAWN, SpawnItems.SNAIL_EGGS.get());
            addAfter(event, Items.HONEYCOMB_BLOCK, SpawnItems.ANTHILL.get(), SpawnItems.ROTTEN_LOG_ANTHILL.get(), SpawnItems.ANT_MOUND.get(), SpawnItems.MORAY_CREVICE.get());
            addAfter(event, Items.CHERRY_LOG, SpawnItems.DATE_LOG.get(), SpawnItems.ROTTEN_LOG.get());
            addAfter(event, Items.DEAD_BUSH, SpawnItems.FALLEN_LEAVES.get());
            addAfter(event, Items.SAND, SpawnItems.ALGAL_SAND.get());
            addAfter(event, Items.SEA_PICKLE, SpawnItems.BIG_SEA_PICKLE.get(), SpawnItems.BARNACLE_CLUSTER.get(), SpawnItems.BARNACLE.get());
            addAfter(event, Items.SWEET_BERRIES, SpawnItems.POTTED_SWEET_BERRIES.get());
            addBefore(event, Items.FERN, SpawnItems.SHORT_WINDSWEPT_GRASS.get());
            addBefore(event, Items.LARGE_FERN, SpawnItems.TALL_WINDSWEPT_GRASS.get());
            addBefore(event, Items.PINK_PETALS, SpawnItems.TROPICAL_WILDFLOWERS.get());
            // The dried hamster stack carries entity data naming the hamster entity type, so it
            // goes in through the stack-based helper.
            addAfterStack(event, Items.SNIFFER_EGG,
                    entityDataItem(SpawnItems.DRIED_HAMSTER.get(), SpawnEntityType.HAMSTER.get()));
            addAfter(event, Items.WITHER_ROSE, SpawnItems.ZOMBIFIED_FLOWER.get());
            addAfter(event, Items.WET_SPONGE, SpawnItems.HEART_OF_THE_SUN.get(), SpawnItems.HELIOSTONE.get(), SpawnItems.UNSTABLE_HELIOSTONE.get(), SpawnItems.MAGMATIC_SPLATTER.get());
            // Spring goes directly before bamboo and the others follow it in turn, giving spring,
            // summer, fall, winter, bamboo.
            addBefore(event, Items.BAMBOO, SpawnItems.SPRING_DRAGON_REEDS.get(), SpawnItems.SUMMER_DRAGON_REEDS.get(), SpawnItems.FALL_DRAGON_REEDS.get(), SpawnItems.WINTER_DRAGON_REEDS.get());
            // All thirty coral entries follow the dead horn coral fan in the listed order: the
            // blocks first, then the plain corals, then the fans, with the living set before the
            // dead set in each group.
            addAfter(event, Items.DEAD_HORN_CORAL_FAN,
                    SpawnItems.WAX_CORAL_BLOCK.get(),
                    SpawnItems.THORN_CORAL_BLOCK.get(),
                    SpawnItems.SPIKE_CORAL_BLOCK.get(),
                    SpawnItems.HEART_CORAL_BLOCK.get(),
                    SpawnItems.REED_CORAL_BLOCK.get(),
                    SpawnItems.DEAD_WAX_CORAL_BLOCK.get(),
                    SpawnItems.DEAD_THORN_CORAL_BLOCK.get(),
                    SpawnItems.DEAD_SPIKE_CORAL_BLOCK.get(),
                    SpawnItems.DEAD_HEART_CORAL_BLOCK.get(),
                    SpawnItems.DEAD_REED_CORAL_BLOCK.get(),
                    SpawnItems.WAX_CORAL.get(),
                    SpawnItems.THORN_CORAL.get(),
                    SpawnItems.SPIKE_CORAL.get(),
                    SpawnItems.HEART_CORAL.get(),
                    SpawnItems.REED_CORAL.get(),
                    SpawnItems.DEAD_WAX_CORAL.get(),
                    SpawnItems.DEAD_THORN_CORAL.get(),
                    SpawnItems.DEAD_SPIKE_CORAL.get(),
                    SpawnItems.DEAD_HEART_CORAL.get(),
                    SpawnItems.DEAD_REED_CORAL.get(),
                    SpawnItems.WAX_CORAL_FAN.get(),
                    SpawnItems.THORN_CORAL_FAN.get(),
                    SpawnItems.SPIKE_CORAL_FAN.get(),
                    SpawnItems.HEART_CORAL_FAN.get(),
                    SpawnItems.REED_CORAL_FAN.get(),
                    SpawnItems.DEAD_WAX_CORAL_FAN.get(),
                    SpawnItems.DEAD_THORN_CORAL_FAN.get(),
                    SpawnItems.DEAD_SPIKE_CORAL_FAN.get(),
                    SpawnItems.DEAD_HEART_CORAL_FAN.get(),
                    SpawnItems.DEAD_REED_CORAL_FAN.get());
        }

        if(tabKey.equals(CreativeModeTabs.FUNCTIONAL_BLOCKS)) {
            addAfter(event, Items.GLOW_LICHEN, SpawnItems.MUCUS.get());
            addAfter(event, Items.BEE_NEST, SpawnItems.ANTHILL.get(), SpawnItems.ROTTEN_LOG_ANTHILL.get());
            // These are the same four clam cases added to the colored blocks tab, placed here in
            // front of the shulker box in the same order.
            addBefore(event, Items.SHULKER_BOX,
                    SpawnItems.CLAM_CASE_WHITE.get(),
                    SpawnItems.CLAM_CASE_YELLOW.get(),
                    SpawnItems.CLAM_CASE_RED.get(),
                    SpawnItems.CLAM_CASE_PURPLE.get());
            addAfter(event, Items.BEEHIVE, SpawnItems.ANT_FARM.get(), SpawnItems.ANT_MOUND.get());
            addBefore(event, Items.CONDUIT, SpawnItems.PIGMENT_SHIFTER.get());
            addAfter(event, Items.CHERRY_HANGING_SIGN, SpawnItems.DATE_SIGN.get(), SpawnItems.DATE_HANGING_SIGN.get());
            addAfter(event, Items.BAMBOO_HANGING_SIGN, SpawnItems.ROTTEN_SIGN.get(), SpawnItems.ROTTEN_HANGING_SIGN.get());
            addAfter(event, Items.SUSPICIOUS_GRAVEL, SpawnItems.ITEM_IN_A_BOTTLE.get());
            addAfter(event, Items.LIGHTNING_ROD, SpawnItems.SUNSTONE.get());
        }

        if(tabKey.equals(CreativeModeTabs.FOOD_AND_DRINKS)) {
            addAfter(event, Items.MELON_SLICE, SpawnItems.ROASTED_SUNFLOWER_SEEDS.get());
            addAfter(event, Items.PUFFERFISH, SpawnItems.ESCARGOT.get(), SpawnItems.COOKED_CLAM.get());
            addAfter(event, Items.COOKED_SALMON,
                    SpawnItems.BLUEFISH.get(),
                    SpawnItems.COOKED_BLUEFISH.get(),
                    SpawnItems.HERRING.get(),
                    SpawnItems.COOKED_HERRING.get(),
                    SpawnItems.TUNA_CHUNK.get(),
                    SpawnItems.COOKED_TUNA_CHUNK.get(),
                    SpawnItems.ANGLER_FISH.get());
            addAfter(event, Items.BREAD, SpawnItems.TUNA_SANDWICH.get());
            addAfter(event, Items.RABBIT_STEW, SpawnItems.CLAM_CHOWDER.get());
            addAfter(event, Items.COOKED_CHICKEN, SpawnItems.DODO.get(), SpawnItems.COOKED_DODO.get());
            addAfter(event, Items.COOKIE, SpawnItems.DATE_COOKIE.get());
            addAfter(event, Items.CHORUS_FRUIT, SpawnItems.DATES.get());
        }

        if (tabKey.equals(CreativeModeTabs.INGREDIENTS)) {
            // Each sherd is placed next to a different vanilla sherd, so the new ones end up
            // spread through the sherd list rather than grouped together.
            addAfter(event, Items.PRIZE_POTTERY_SHERD, SpawnItems.SCHOOL_POTTERY_SHERD.get());
            addAfter(event, Items.SHEAF_POTTERY_SHERD, SpawnItems.SHELL_POTTERY_SHERD.get());
            addAfter(event, Items.BURN_POTTERY_SHERD, SpawnItems.CROWN_POTTERY_SHERD.get());
            addAfter(event, Items.SNORT_POTTERY_SHERD, SpawnItems.SPADE_POTTERY_SHERD.get());
            addAfter(event, Items.BONE, SpawnItems.SHELL_FRAGMENTS.get());
            addAfter(event, Items.HONEYCOMB, SpawnItems.SNAIL_SHELL.get());
            addAfter(event, Items.TURTLE_SCUTE, SpawnItems.MUCUS.get());
            addAfter(event, Items.EGG, SpawnItems.BOOBY_EGG.get(), SpawnItems.BOOBY_EGG_SHARD.get());
        }

        if (tabKey.equals(CreativeModeTabs.SPAWN_EGGS)) {
            // These calls follow the vanilla egg list, which the anchors suggest is ordered by
            // name. Each new egg is put after or before the vanilla egg nearest to it in that
            // order.
            addAfter(event, Items.ALLAY_SPAWN_EGG, SpawnItems.ANGLER_FISH_SPAWN_EGG.get(), SpawnItems.ANT_SPAWN_EGG.get());
            addAfter(event, Items.BLAZE_SPAWN_EGG, SpawnItems.BLENNY_SPAWN_EGG.get(), SpawnItems.BLUEFISH_SPAWN_EGG.get(), SpawnItems.BOOBY_SPAWN_EGG.get());
            addBefore(event, Items.COD_SPAWN_EGG, SpawnItems.COASTAL_CRAB_SPAWN_EGG.get());
            addBefore(event, Items.DOLPHIN_SPAWN_EGG, SpawnItems.DODO_SPAWN_EGG.get());
            addBefore(event, Items.IRON_GOLEM_SPAWN_EGG, SpawnItems.IGUANA_SPAWN_EGG.get());
            addBefore(event, Items.BAT_SPAWN_EGG, SpawnItems.BARBED_SPAWN_EGG.get(), SpawnItems.BARRACUDA_SPAWN_EGG.get());
            addAfter(event, Items.CHICKEN_SPAWN_EGG, SpawnItems.CLAM_SPAWN_EGG.get());
            addAfter(event, Items.OCELOT_SPAWN_EGG, SpawnItems.OCTOPUS_SPAWN_EGG.get());
            addAfter(event, Items.SALMON_SPAWN_EGG, SpawnItems.SEA_COW_SPAWN_EGG.get(), SpawnItems.SEAHORSE_SPAWN_EGG.get(), SpawnItems.SEAL_SPAWN_EGG.get());
            addBefore(event, Items.FOX_SPAWN_EGG, SpawnItems.FLUKESHROOM_SPAWN_EGG.get(), SpawnItems.FIREKEEPER_SPAWN_EGG.get());
            addAfter(event, Items.SLIME_SPAWN_EGG, SpawnItems.SNAIL_SPAWN_EGG.get());
            addAfter(event, Items.TROPICAL_FISH_SPAWN_EGG, SpawnItems.TUNA_SPAWN_EGG.get());
            addAfter(event, Items.SPIDER_SPAWN_EGG, SpawnItems.SPIDER_CRAB_SPAWN_EGG.get());
            addBefore(event, Items.STRAY_SPAWN_EGG, SpawnItems.STICKBUG_SPAWN_EGG.get(), SpawnItems.STRANDED_SPAWN_EGG.get());
            addBefore(event, Items.HOGLIN_SPAWN_EGG, SpawnItems.HERRING_SPAWN_EGG.get(), SpawnItems.HAMSTER_SPAWN_EGG.get());
            addAfter(event, Items.STRIDER_SPAWN_EGG, SpawnItems.SUNFISH_SPAWN_EGG.get());
            addAfter(event, Items.MAGMA_CUBE_SPAWN_EGG, SpawnItems.MARINE_IGUANA_SPAWN_EGG.get());
            addAfter(event, Items.PILLAGER_SPAWN_EGG, SpawnItems.PILOT_FISH_SPAWN_EGG.get());
        }
    }

    /**
     * Builds a bucket stack whose stored entity data has "Age" set to -24000. In vanilla a
     * negative age marks a baby that counts up toward zero, and 24000 ticks is 20 minutes at 20
     * ticks per second. The "id" key is written only when the item is a
     * SpawnCatchableMobBucketItem, taken from its entity type supplier. For any other item the tag
     * holds only the age.
     */
    public static ItemStack babyBucket(Item item) {
        ItemStack stack = new ItemStack(item);
        CompoundTag tag = new CompoundTag();
        tag.putInt("Age", -24000);
        if (item instanceof SpawnCatchableMobBucketItem catchableBucket) {
            // EntityType.getKey yields the registry name, and its string form is "namespace:path".
            tag.putString("id", EntityType.getKey(catchableBucket.entityTypeSupplier.get()).toString());
        }
        // The tag goes into the bucket entity data component, not the general entity data
        // component used by entityDataItem.
        stack.set(DataComponents.BUCKET_ENTITY_DATA, CustomData.of(tag));
        return stack;
    }

    /**
     * Builds a one-item stack whose entity data component holds only the "id" of the given entity
     * type, with no age or other fields. The raw EntityType parameter accepts any entity type.
     */
    public static ItemStack entityDataItem(Item item, EntityType entityType) {
        ItemStack stack = new ItemStack(item);
        CompoundTag tag = new CompoundTag();
        tag.putString("id", EntityType.getKey(entityType).toString());
        stack.set(DataComponents.ENTITY_DATA, CustomData.of(tag));
        return stack;
    }

    /**
     * Chains stacks after an anchor item. prev starts as a fresh stack of the anchor, and after
     * each step it becomes the stack just handled. Passing the very stack object inserted in the
     * last step as the next anchor keeps its attached components identical for the lookup. An
     * empty stacks array does nothing.
     */
    private static void addAfterStack(BuildCreativeModeTabContentsEvent event, ItemLike anchor, ItemStack... stacks) {
        ItemStack prev = new ItemStack(anchor);
        for (ItemStack stack : stacks) {
            try {
                event.insertAfter(prev, stack, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                prev = stack;
            } catch (IllegalArgumentException ex) {
                event.accept(stack);
                prev = stack;
            }
        }
    }

    /**
     * Chains items after an anchor. Example with anchor A and items X, Y: X is inserted after A,
     * then Y after X, giving A, X, Y. A new ItemStack is built from prev on each pass because the
     * event works with stacks. An empty items array does nothing.
     */
    private static void addAfter(BuildCreativeModeTabContentsEvent event, ItemLike anchor, ItemLike... items) {
        ItemLike prev = anchor;
        for (ItemLike item : items) {
            try {
                event.insertAfter(new ItemStack(prev), new ItemStack(item), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                prev = item;
            } catch (IllegalArgumentException ex) {
                System.out.println("Missing anchor in tab: " + prev);
                event.accept(item);
                prev = item;
            }
        }
    }

    /**
     * Puts the first item in front of the anchor, then chains each later item after the one before
     * it. The result is items[0], items[1], ... followed by the anchor.
     */
    private static void addBefore(BuildCreativeModeTabContentsEvent event, ItemLike anchor, ItemLike... items) {
        // This guard is needed because the code below reads items[0] without checking. With an
        // empty array there is nothing to place.
        if (items.length == 0) return;

        try {
            event.insertBefore(new ItemStack(anchor), new ItemStack(items[0]), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        } catch (IllegalArgumentException ex) {
            System.out.println("Missing anchor (before): " + anchor);
            event.accept(items[0]);
        }

        // Starts at 1 because items[0] is already placed. Each item uses the previous array
        // element as its anchor, not the tab's anchor.
        for (int i = 1; i < items.length; i++) {
            try {
                event.insertAfter(new ItemStack(items[i - 1]), new ItemStack(items[i]), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            } catch (IllegalArgumentException ex) {
                System.out.println("Chain break at: " + items[i - 1]);
                event.accept(items[i]);
            }
        }
    }
}
