/*
 * Checks the mod's server-side data on a running server: a crafting recipe that takes clams out of
 * a casting net, the block recipe, block variant and animal variant managers, and the sync packets
 * those managers send to players. Both tests use the server, level and player helpers of the
 * StartedServer base. craft looks up a crafting recipe for a 3x3 grid padded with empty stacks,
 * and mob builds the smallest captured-mob entry. The second test clears the joiner's sent packets
 * before the reload, so only the packets the reload sends are counted.
 */
package com.zenrivo.spawn.server.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrivo.spawn.Spawn;
import com.zenrivo.spawn.StartedServer;
import com.zenrivo.spawn.registry.SpawnBlocks;
import com.zenrivo.spawn.registry.SpawnEntityType;
import com.zenrivo.spawn.registry.SpawnItems;
import com.zenrivo.spawn.server.data.util.NbtHelper;
import com.zenrivo.spawn.server.network.AnimalVariantSyncPacket;
import com.zenrivo.spawn.server.network.BlockRecipeSyncPacket;
import com.zenrivo.spawn.server.network.BlockVariantSyncPacket;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.protocol.common.ClientboundCustomPayloadPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

/**
 * The mod's data: recipes, block recipes and variants, as the server loads and sends them.
 */
class DataTest extends StartedServer {
    /**
     * Pads the given stacks with empty ones up to nine and fills a 3x3 grid row by row. It returns
     * the first crafting recipe the server's recipe manager matches, or null when none does. For
     * example, craft(net, stone) puts the net in slot 0, the stone in slot 1 and seven empties
     * after them.
     */
    static CraftingRecipe craft(ItemStack... grid) {
        // Copied into an ArrayList because List.of is fixed-size and the loop below appends to it.
        List<ItemStack> items = new ArrayList<>(List.of(grid));
        while (items.size() < 9) items.add(ItemStack.EMPTY);
        return launcher.server.getRecipeManager().getRecipeFor(RecipeType.CRAFTING, CraftingInput.of(3, 3, items), level).map(h -> h.value()).orElse(null);
    }

    /**
     * A captured-mob entry that carries only its entity id, the one key the clam filter reads
     * back.
     */
    static CompoundTag mob(String id) {
        CompoundTag tag = new CompoundTag();
        tag.putString("id", id);
        return tag;
    }

    /**
     * The net holds three entries, two clams and one item. The assertions expect two shell
     * fragments and a remainder net with two entries, of which one is a clam, so exactly one clam
     * has been taken out.
     */
    @Test
    void aNetHoldingClamsAloneInTheGridGivesShellFragmentsAndTheNetLessOneClam() {
        ItemStack net = new ItemStack(SpawnItems.CASTING_NET.get());
        ListTag caught = new ListTag();
        caught.add(mob("spawn:clam"));
        caught.add(mob("minecraft:item"));
        caught.add(mob("spawn:clam"));
        CompoundTag tag = new CompoundTag();
        tag.put("CapturedMobs", caught);
        NbtHelper.setTag(net, tag);

        // The net sits in slot 1, the top middle, so the remainder net is read from index 1 of
        // getRemainingItems.
        CraftingInput input = CraftingInput.of(3, 3, new ArrayList<>(List.of(ItemStack.EMPTY, net, ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY)));
        CraftingRecipe recipe = launcher.server.getRecipeManager().getRecipeFor(RecipeType.CRAFTING, input, level).orElseThrow().value();
        ItemStack result = recipe.assemble(input, level.registryAccess());
        assertTrue(result.is(SpawnItems.SHELL_FRAGMENTS.get()) && result.getCount() == 2);
        ListTag left = NbtHelper.getTag(recipe.getRemainingItems(input).get(1)).getList("CapturedMobs", Tag.TAG_COMPOUND);
        assertEquals(2, left.size());
        assertEquals(1, left.stream().filter(t -> ((CompoundTag) t).getString("id").equals("spawn:clam")).count());
        assertEquals(3, NbtHelper.getTag(net).getList("CapturedMobs", Tag.TAG_COMPOUND).size(), "the grid's own net is untouched");

        // Any other stack in the grid, even a second net, leaves no recipe matching, so craft
        // returns null.
        assertNull(craft(net, new ItemStack(Items.STONE)));
        assertNull(craft(net, net.copy()));
        ItemStack noClams = new ItemStack(SpawnItems.CASTING_NET.get());
        // caught is the same list object stored in tag, so clearing and refilling it changes what
        // setTag writes to noClams: a single item entry and no clam.
        caught.clear();
        caught.add(mob("minecraft:item"));
        NbtHelper.setTag(noClams, tag);
        assertNull(craft(noClams));
    }

    /**
     * Checks each manager's answers after the data has loaded, then the packets a joining player
     * receives, then the packets a resource reload sends.
     */
    @Test
    void theDataManagersAnswerTheirCallersAndReachAJoiningPlayer() {
        // The test data's recipe whose output no block has reads it as air and is dropped, one whose input is no id is skipped; the rest load.
        assertEquals(3, BlockRecipeManager.DATA.size());
        // The anthill processor has exactly one recipe, and its input is a tag that dirt matches
        // and sand doesn't.
        assertEquals(1, Spawn.PROXY.getBlockRecipeManager().getRecipesFor(BlockRecipeManager.ANTHILL_PROCESSOR).size());
        BlockRecipeManager.BlockRecipeData anthill = Spawn.PROXY.getBlockRecipeManager().getRecipesFor(BlockRecipeManager.ANTHILL_PROCESSOR).getFirst();
        assertTrue(anthill.input().isTag() && anthill.input().matches(Blocks.DIRT) && !anthill.input().matches(Blocks.SAND));

        ItemStack star = new ItemStack(SpawnItems.SEA_STAR.get());
        CompoundTag variant = new CompoundTag();
        variant.putString("Variant", "spawn:strawberry");
        star.set(DataComponents.BLOCK_ENTITY_DATA, CustomData.of(variant));
        // A sea star whose block entity data names the strawberry variant gets index 0. A variant
        // outside its block's list gives null, not a number.
        assertEquals(0, BlockVariantManager.getIndex(star));
        variant.putString("Variant", "spawn:dusk");
        star.set(DataComponents.BLOCK_ENTITY_DATA, CustomData.of(variant));
        assertNull(BlockVariantManager.getIndex(star), "the sea urchin's variant is not the sea star's");
        assertTrue(BlockVariantManager.isValidVariant(SpawnBlocks.MORAY_CREVICE.get(), ResourceLocation.parse("spawn:peel")));

        // The heliostone animal variant belongs to the firekeeper, and that is the firekeeper's
        // only variant.
        assertEquals(SpawnEntityType.FIREKEEPER.get(), AnimalVariantManager.get(ResourceLocation.parse("spawn:heliostone")).type());
        assertEquals(1, AnimalVariantManager.getVariantCountFor(SpawnEntityType.FIREKEEPER.get()));

        ServerPlayer player = join("Joiner");
        // The recipe packet must carry the same three recipes the manager holds, each keyed by its
        // id.
        BlockRecipeSyncPacket recipes = sent(player, BlockRecipeSyncPacket.class).getFirst();
        assertEquals(3, recipes.getRegistryMap().size());
        assertEquals(SpawnBlocks.BLASTED_SAND.get(), recipes.getRegistryMap().get(ResourceLocation.parse("spawn:sunstone_sand")).output().state().getBlock());
        BlockVariantSyncPacket variants = sent(player, BlockVariantSyncPacket.class).getFirst();
        assertTrue(variants.getRegistryMap().values().stream().anyMatch(d -> d.block() == SpawnBlocks.SEA_BUNNY.get() && d.id().getPath().equals("dotted")));
        AnimalVariantSyncPacket animals = sent(player, AnimalVariantSyncPacket.class).getFirst();
        assertFalse(animals.getRegistryMap().isEmpty());

        // A reload sends the data to every player again.
        player.connection.sentPackets().clear();
        launcher.server.reloadResources();
        // Counts only custom payload packets of the three sync types. Clearing the list first
        // keeps the packets sent at join out of this count.
        assertEquals(3, player.connection.sentPackets().stream().filter(p -> p instanceof ClientboundCustomPayloadPacket c && (c.payload() instanceof BlockRecipeSyncPacket || c.payload() instanceof BlockVariantSyncPacket || c.payload() instanceof AnimalVariantSyncPacket)).count());
    }
}
