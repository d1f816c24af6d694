// Stand-in for Minecraft's Ingredient: matches stacks of the items of a tag.
package net.minecraft.world.item.crafting;

import java.util.function.Predicate;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Ingredient implements Predicate<ItemStack> {
    private final Predicate<ItemStack> matches;

    private Ingredient(Predicate<ItemStack> matches) {
        this.matches = matches;
    }

    public static Ingredient of(TagKey<Item> tag) { return new Ingredient(stack -> stack.is(tag)); }
    @Override public boolean test(ItemStack stack) { return stack != null && !stack.isEmpty() && matches.test(stack); }
}
