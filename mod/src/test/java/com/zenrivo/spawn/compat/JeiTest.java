/*
 * Starts a client with JEI and reads what it collected from the mod's plugin: categories by id
 * path, with their icons, titles and catalysts. The anthill and moonstone recipes are then laid
 * out into slots. Each category is cast to a BlockRecipeData category, and the checks rely on
 * layout returning the input slot first and the output slot second.
 */
package com.zenrivo.spawn.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zenrivo.spawn.compat.jei.BlockRecipeCategory;
import com.zenrivo.spawn.registry.SpawnItems;
import com.zenrivo.spawn.server.data.BlockRecipeManager.BlockRecipeData;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Launcher;
import standin.mods.Jei;

/**
 * With JEI loaded, the client's JEI finds the mod's plugin once it joins a world: one block-recipe
 * category per processor of the loaded block recipes.
 */
class JeiTest {
    @TempDir
    static Path gameDir;

    @Test
    @SuppressWarnings("unchecked")
    void oneCategoryPerProcessorWithItsRecipesSlotsIconAndCatalysts() {
        System.setProperty("standin.mods", "jei");
        Launcher.start(Dist.CLIENT, gameDir);
        Jei jei = Jei.runtime;
        // Keyed by the path of each category's recipe type uid. Collectors.toMap throws on a
        // duplicate key, so two categories sharing a path fail here.
        Map<String, IRecipeCategory<BlockRecipeData>> categories = jei.categories.stream()
                .collect(Collectors.toMap(c -> c.getRecipeType().uid().getPath(), c -> (IRecipeCategory<BlockRecipeData>) c));
        assertEquals(List.of("anthill", "moonstone", "sunstone"), categories.keySet().stream().sorted().toList());
        // Every category must be the same class, BlockRecipeCategory, so the distinct list holds
        // exactly one entry.
        assertEquals(List.of(BlockRecipeCategory.class), categories.values().stream().map(Object::getClass).distinct().toList());

        Map<String, Item> icons = Map.of("anthill", SpawnItems.ANTHILL.get(), "moonstone", SpawnItems.MOONSTONE.get(), "sunstone", SpawnItems.SUNSTONE.get());
        // The path is passed as the message, so a failure names its category.
        icons.forEach((path, icon) -> assertEquals(icon, ((Jei.Drawable) categories.get(path).getIcon()).stack().getItem(), path));
        // Catalysts are compared in order: anthill gets three items, and sunstone only its own.
        assertEquals(List.of(SpawnItems.ANTHILL.get(), SpawnItems.ROTTEN_LOG_ANTHILL.get(), SpawnItems.ANT_FARM.get()), items(jei.catalysts.get(categories.get("anthill").getRecipeType())));
        assertEquals(List.of(SpawnItems.SUNSTONE.get()), items(jei.catalysts.get(categories.get("sunstone").getRecipeType())));
        assertEquals("jei.spawn.block_recipe.moonstone", ((MutableComponent) categories.get("moonstone").getTitle()).getKey());

        // The anthill's one recipe turns any dirt of the tag into gravel; the tag is named in its tooltip.
        IRecipeCategory<BlockRecipeData> anthill = categories.get("anthill");
        List<Object> recipes = jei.recipes.get(anthill.getRecipeType());
        // Exactly one anthill recipe, whose layout is read below.
        assertEquals(1, recipes.size());
        List<Jei.Slot> slots = jei.layout(anthill, (BlockRecipeData) recipes.getFirst());
        Jei.Slot input = slots.get(0), output = slots.get(1);
        // Input sits at x 67 and output at x 110, on the same row at y 12, 43 pixels apart.
        assertEquals(List.of(RecipeIngredientRole.INPUT, 67, 12), List.of(input.role(), input.x(), input.y()));
        assertEquals(List.of(Items.GRASS_BLOCK, Items.DIRT, Items.PODZOL), items(input.stacks()));
        // Tooltip lines are trimmed before comparing, so padding around the tag line does not
        // matter.
        assertEquals(List.of("jei.tooltip.recipe.tag", "#minecraft:dirt"), input.tooltip().stream().map(c -> c.getString().trim()).toList());
        assertEquals(List.of(RecipeIngredientRole.OUTPUT, 110, 12), List.of(output.role(), output.x(), output.y()));
        assertEquals(List.of(Items.GRAVEL), items(output.stacks()));

        // The moonstone's recipe shows suspicious sand's item and names its loot table in the output's tooltip.
        IRecipeCategory<BlockRecipeData> moonstone = categories.get("moonstone");
        Jei.Slot moonOutput = jei.layout(moonstone, (BlockRecipeData) jei.recipes.get(moonstone.getRecipeType()).getFirst()).get(1);
        assertEquals(List.of(Items.SUSPICIOUS_SAND), items(moonOutput.stacks()));
        // Here the key rather than the string is compared: the output's tooltip must be one line,
        // tooltip.spawn.loot_table.
        assertEquals(List.of("tooltip.spawn.loot_table"), moonOutput.tooltip().stream().map(c -> ((MutableComponent) c).getKey()).toList());
    }

    static List<Item> items(List<ItemStack> stacks) {
        return stacks.stream().map(ItemStack::getItem).toList();
    }
}
