/*
 * Registers the serializer for the casting net clam special crafting recipe.
 */
package com.zenrivo.spawn.registry;

import com.zenrivo.spawn.server.recipe.CastingNetClamRecipe;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SimpleCraftingRecipeSerializer;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class SpawnRecipeSerializers {
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS = DeferredRegister.create(BuiltInRegistries.RECIPE_SERIALIZER, "spawn");

    /**
     * SimpleCraftingRecipeSerializer reads and writes only the recipe's crafting book category and
     * passes it to the CastingNetClamRecipe constructor; matching and the result come from that
     * class.
     */
    public static final DeferredHolder<RecipeSerializer<?>, SimpleCraftingRecipeSerializer<CastingNetClamRecipe>> CASTING_NET_CLAM = RECIPE_SERIALIZERS.register("casting_net_clam", () -> new SimpleCraftingRecipeSerializer<>(CastingNetClamRecipe::new));
}
