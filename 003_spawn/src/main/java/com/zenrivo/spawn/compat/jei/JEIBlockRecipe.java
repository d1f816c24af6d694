/*
 * Converts a BlockRecipeData into JEI-ready pieces: an Ingredient for the input and a single
 * ItemStack for the output. Tag inputs are expanded by scanning the block registry, while a plain
 * block input becomes a one-block Ingredient.
 */
package com.zenrivo.spawn.compat.jei;

import com.zenrivo.spawn.server.data.BlockOrTag;
import com.zenrivo.spawn.server.data.BlockRecipeManager.BlockRecipeData;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;

public class JEIBlockRecipe {

    private final Ingredient input;
    private final ItemStack output;

    public JEIBlockRecipe(BlockRecipeData data) {
        this.input = convertInput(data.input());
        this.output = new ItemStack(data.output().state().m_60734_().m_5456_());
    }

    public Ingredient getInput() {
        return input;
    }

    public ItemStack getOutput() {
        return output;
    }

    private Ingredient convertInput(BlockOrTag input) {
        if (input.isTag()) {
            TagKey<Block> blockTag = input.getTag();
            List<ItemStack> stacks = new ArrayList<>();

            // Collect the items of every block in the tag that has one
            for (Block block : BuiltInRegistries.f_256975_) {
                // Each registered block is tested through its m_49966_() state, so tag membership
                // is checked once per block; blocks whose item is Items.f_41852_ are not added.
                if (block.m_49966_().m_204336_(blockTag)) {
                    Item item = block.m_5456_();
                    if (item != Items.f_41852_) {
                        stacks.add(new ItemStack(item));
                    }
                }
            }

            // If no block passes both checks, Ingredient.f_43901_ is returned rather than building
            // from an empty array.
            if (stacks.isEmpty()) {
                return Ingredient.f_43901_;
            }

            return Ingredient.m_43927_(stacks.toArray(new ItemStack[0]));
        }

        Block block = input.getBlock();
        // A null block falls back to an ingredient of Items.f_41852_ instead of failing.
        return block == null ? Ingredient.m_43929_(Items.f_41852_) : Ingredient.m_43929_(block);
    }
}
