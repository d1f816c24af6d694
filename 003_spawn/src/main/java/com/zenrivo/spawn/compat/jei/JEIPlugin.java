/*
 * Wires the mod's block recipes into JEI. registerCategories makes one RecipeType and
 * BlockRecipeCategory per distinct processor in BlockRecipeManager.DATA and stores each type in
 * TYPES. registerRecipeCatalysts attaches the anthill, rotten log anthill, ant farm, sunstone and
 * moonstone items to their types, and registerRecipes adds each processor's recipes under its
 * type. The methods share state only through TYPES, so recipes are added only for processors that
 * registerCategories stored.
 */
package com.zenrivo.spawn.compat.jei;

import com.zenrivo.spawn.registry.SpawnItems;
import com.zenrivo.spawn.server.data.BlockRecipeManager;
import com.zenrivo.spawn.server.data.BlockRecipeManager.BlockRecipeData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
@JeiPlugin
public class JEIPlugin implements IModPlugin {
    public static final ResourceLocation ID = new ResourceLocation("spawn", "jei_plugin");
    /**
     * Filled by registerCategories and read by the two other registration methods; keyed by
     * processor id, so a later registration run overwrites earlier entries for the same processor.
     */
    public static final Map<ResourceLocation, RecipeType<BlockRecipeData>> TYPES = new HashMap<>();

    @Override
    public ResourceLocation getPluginUid() {
        return ID;
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        registration.addRecipeCatalyst(SpawnItems.ANTHILL.get().m_7968_(), TYPES.get(BlockRecipeManager.ANTHILL_PROCESSOR));
        registration.addRecipeCatalyst(SpawnItems.ROTTEN_LOG_ANTHILL.get().m_7968_(), TYPES.get(BlockRecipeManager.ANTHILL_PROCESSOR));
        registration.addRecipeCatalyst(SpawnItems.ANT_FARM.get().m_7968_(), TYPES.get(BlockRecipeManager.ANTHILL_PROCESSOR));

        registration.addRecipeCatalyst(SpawnItems.SUNSTONE.get().m_7968_(), TYPES.get(BlockRecipeManager.SUNSTONE));
        registration.addRecipeCatalyst(SpawnItems.MOONSTONE.get().m_7968_(), TYPES.get(BlockRecipeManager.MOONSTONE));
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        IGuiHelper guiHelper = registration.getJeiHelpers().getGuiHelper();
        // One category per distinct processor found in the loaded recipes
        BlockRecipeManager.DATA.values().stream()
                .map(BlockRecipeData::processor)
                .distinct()
                .forEach(processor -> {
                    // Type ids always use the spawn namespace and the processor's path part,
                    // whatever namespace the processor itself has.
                    RecipeType<BlockRecipeData> type = RecipeType.create("spawn", processor.m_135815_(), BlockRecipeData.class);
                    TYPES.put(processor, type);
                    registration.addRecipeCategories(new BlockRecipeCategory(guiHelper, processor, type));
                });
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Grouping by processor turns, say, three anthill recipes into one list added in a single
        // call; a group whose processor has no stored type is skipped.
        Map<ResourceLocation, List<BlockRecipeData>> grouped = BlockRecipeManager.DATA.values().stream()
                .collect(Collectors.groupingBy(BlockRecipeData::processor));

        grouped.forEach((processor, recipes) -> {
            RecipeType<BlockRecipeData> type = TYPES.get(processor);
            if (type != null) registration.addRecipes(type, recipes);
        });
    }
}
