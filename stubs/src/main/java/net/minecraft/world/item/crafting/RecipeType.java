// Stand-in for Minecraft's RecipeType: the kinds of recipe (crafting is the one the code makes).
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
    RecipeType<CraftingRecipe> CRAFTING = new RecipeType<>() {};
}
