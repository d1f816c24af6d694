/*
 * Checks the mod's blocks and items as the started client sees them: where creative tabs list
 * them, what the zombified flower gives off while the client ticks, a named sea bunny's hop, and a
 * server block entity change reaching its client copy. Tabs are rebuilt through contents before
 * each read, so every read follows the config flags of that moment. The test that flips those
 * flags sets them back before it ends, because the client and its config are shared by every test
 * of the class. The other tests place blocks straight into the client level and drive it with
 * mc.tick or launcher.tick.
 */
package com.zenrivo.spawn.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrivo.spawn.Spawn;
import com.zenrivo.spawn.StartedClient;
import com.zenrivo.spawn.registry.SpawnBlocks;
import com.zenrivo.spawn.registry.SpawnCreativeModeTab;
import com.zenrivo.spawn.registry.SpawnItems;
import com.zenrivo.spawn.registry.SpawnParticles;
import com.zenrivo.spawn.registry.SpawnSoundEvents;
import com.zenrivo.spawn.server.block.SeaLifeDecoBlock;
import com.zenrivo.spawn.server.block.ZombifiedFlowerBlock;
import com.zenrivo.spawn.server.block.entity.SeaBunnyBlockEntity;
import com.zenrivo.spawn.server.block.entity.SeaUrchinBlockEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;

import org.junit.jupiter.api.Test;

/**
 * The blocks' and items' client side: creative tabs, block effects, client ticking and sync.
 */
class ClientBlocksTest extends StartedClient {
    /**
     * Rebuilds the tab before reading it, so the list follows the current config. It keeps only
     * each displayed stack's item and drops the stack's components, so tests that need those
     * components call this for the rebuild and then read getDisplayItems themselves.
     */
    static List<Item> contents(CreativeModeTab tab) {
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
        return tab.getDisplayItems().stream().map(ItemStack::getItem).toList();
    }

    @Test
    void theModsItemsGoIntoTheVanillaTabsAtTheirAnchorsAndIntoItsOwnTab() {
        // The mod's items go right after the vanilla anchor. If the cut red sandstone slab sits at
        // index i, blasted sandstone must be at i + 1 and its stairs at i + 2, since the end index
        // of subList is exclusive.
        List<Item> building = contents(BuiltInRegistries.CREATIVE_MODE_TAB.get(CreativeModeTabs.BUILDING_BLOCKS));
        int anchor = building.indexOf(Items.CUT_RED_SANDSTONE_SLAB);
        assertEquals(List.of(SpawnItems.BLASTED_SANDSTONE.get(), SpawnItems.BLASTED_SANDSTONE_STAIRS.get()), building.subList(anchor + 1, anchor + 3));
        CreativeModeTab natural = BuiltInRegistries.CREATIVE_MODE_TAB.get(CreativeModeTabs.NATURAL_BLOCKS);
        contents(natural);
        // The dried hamster is looked up as a stack, because what is checked is its ENTITY_DATA
        // component naming the hamster entity; orElseThrow fails the test if the tab lacks it.
        ItemStack hamster = natural.getDisplayItems().stream().filter(s -> s.is(SpawnItems.DRIED_HAMSTER.get())).findFirst().orElseThrow();
        assertEquals("spawn:hamster", hamster.get(DataComponents.ENTITY_DATA).copyTag().getString("id"));
        CreativeModeTab tools = BuiltInRegistries.CREATIVE_MODE_TAB.get(CreativeModeTabs.TOOLS_AND_UTILITIES);
        contents(tools);
        // The baby seal bucket's bucket entity data holds an Age of -24000, and a negative age is
        // what marks an ageable mob as young.
        CompoundTag baby = tools.getDisplayItems().stream().filter(s -> s.is(SpawnItems.BABY_SEAL_BUCKET.get())).findFirst().orElseThrow().get(DataComponents.BUCKET_ENTITY_DATA).copyTag();
        assertEquals(-24000, baby.getInt("Age"));

        List<Item> own = contents(SpawnCreativeModeTab.SPAWN.get());
        // With the default flags the mod's own tab holds both its blocks and its spawn eggs, and
        // the separate spawn egg tab stays empty.
        assertTrue(own.contains(SpawnItems.BARNACLE.get()) && own.contains(SpawnItems.HAMSTER_SPAWN_EGG.get()));
        assertTrue(contents(SpawnCreativeModeTab.SPAWN_EGGS.get()).isEmpty());

        // With addOntoTabs off, the rebuilt building tab must hold 5 items. With spawnEggTab on,
        // the hamster egg leaves the mod's tab and appears in the egg tab.
        Spawn.COMMON_CONFIG.addOntoTabs.set(false);
        Spawn.COMMON_CONFIG.spawnEggTab.set(true);
        assertEquals(5, contents(BuiltInRegistries.CREATIVE_MODE_TAB.get(CreativeModeTabs.BUILDING_BLOCKS)).size());
        assertTrue(!contents(SpawnCreativeModeTab.SPAWN.get()).contains(SpawnItems.HAMSTER_SPAWN_EGG.get()) && contents(SpawnCreativeModeTab.SPAWN_EGGS.get()).contains(SpawnItems.HAMSTER_SPAWN_EGG.get()));
        // Restores the defaults the first half of this test relied on, so later tests in the class
        // find the tabs as before.
        Spawn.COMMON_CONFIG.addOntoTabs.set(true);
        Spawn.COMMON_CONFIG.spawnEggTab.set(false);
    }

    /** Near the player, as the client ticks. */
    @Test
    void theZombifiedFlowerGivesOffFliesStinkAndBuzzing() {
        // Both halves of the double-height flower are placed at the player's block and the one
        // above. Particles and sounds recorded so far are cleared, so only what comes after can
        // match.
        BlockPos flower = mc.player.blockPosition();
        level.setBlock(flower, SpawnBlocks.ZOMBIFIED_FLOWER.get().defaultBlockState(), Block.UPDATE_ALL);
        level.setBlock(flower.above(), SpawnBlocks.ZOMBIFIED_FLOWER.get().defaultBlockState().setValue(ZombifiedFlowerBlock.HALF, DoubleBlockHalf.UPPER), Block.UPDATE_ALL);
        level.particles.clear();
        level.sounds.clear();
        // Many ticks are run so that effects that appear only on some ticks still show up; each
        // assertion needs just one match.
        for (int i = 0; i < 2000; i++) mc.tick();
        assertTrue(level.particles.stream().anyMatch(p -> p.particle() == SpawnParticles.WANDERING_FLY.get()));
        assertTrue(level.particles.stream().anyMatch(p -> p.particle() == SpawnParticles.STINK.get()));
        assertTrue(level.sounds.stream().anyMatch(s -> s.sound() == SpawnSoundEvents.FLY_BUZZ.get()));
    }

    @Test
    void aSeaBunnyNamedBoltHopsUnderwaterOnTheClient() {
        BlockPos pos = new BlockPos(0, 40, 0);
        // The sea bunny is placed waterlogged, because the test expects it to hop underwater.
        level.setBlock(pos, SpawnBlocks.SEA_BUNNY.get().defaultBlockState().setValue(SeaLifeDecoBlock.WATERLOGGED, true), Block.UPDATE_ALL);
        SeaBunnyBlockEntity bunny = (SeaBunnyBlockEntity) level.getBlockEntity(pos);
        // The name goes in by saving the block entity's tag, adding CustomName as JSON text, and
        // loading the tag back, the same path a saved name takes when it is loaded.
        CompoundTag tag = bunny.saveWithoutMetadata(level.registryAccess());
        tag.putString("CustomName", "{\"text\":\"Bolt\"}");
        bunny.loadWithComponents(tag, level.registryAccess());
        // The highest hop over 60 client ticks is kept, because a single read could fall between
        // hops. The bunny must rise above 0.05 at some point and end with a non-zero move offset.
        float highest = 0;
        for (int i = 0; i < 60; i++) {
            mc.tick();
            highest = Math.max(highest, bunny.getHopHeight());
        }
        assertTrue(highest > 0.05F, "highest hop " + highest);
        assertTrue(bunny.getMovePos().length() > 0);
    }

    @Test
    void aBlockEntitysSyncReachesItsCopyOnTheClient() {
        ServerLevel server = launcher.server.overworld();
        BlockPos pos = new BlockPos(0, 30, 0);
        // The urchin is placed in both the server and the client level, so each side has its own
        // block entity at the same position. Only the server copy's hat is then set.
        for (var world : List.of(server, level)) world.setBlock(pos, SpawnBlocks.SEA_URCHIN.get().defaultBlockState(), Block.UPDATE_ALL);
        ((SeaUrchinBlockEntity) server.getBlockEntity(pos)).setHatItem(new ItemStack(Items.BONE_MEAL));
        // One server tick carries the block entity's update across, after which the client copy
        // must wear bone meal.
        launcher.tick(1);
        assertTrue(((SeaUrchinBlockEntity) level.getBlockEntity(pos)).getHatItem().is(Items.BONE_MEAL));
    }
}
