// Stand-in for Minecraft's Ingredient: matches stacks of the items of a tag, or of listed stacks.
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.function.Predicate;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class Ingredient implements Predicate<ItemStack> {
    private final Predicate<ItemStack> matches;

    private Ingredient(Predicate<ItemStack> matches) {
        this.matches = matches;
    }

    /**
     * A tag ingredient lists no stacks here, so getItems gives an empty array, unlike Minecraft,
     * which lists the tag's items.
     */
    public static Ingredient of(TagKey<Item> tag) { return new Ingredient(stack -> stack.is(tag)); }
    /**
     * An empty stack never matches, not even EMPTY, whereas Minecraft's empty ingredient matches
     * an empty stack.
     */
    @Override public boolean test(ItemStack stack) { return stack != null && !stack.isEmpty() && matches.test(stack); }

    // Ingredients of listed stacks (JEI shows their stacks).
    private ItemStack[] items = new ItemStack[0];
    public static final Ingredient EMPTY = new Ingredient(stack -> false);
    public static final Ingredient f_43901_ = EMPTY;

    public static Ingredient of(ItemStack... stacks) {
        Ingredient ingredient = new Ingredient(stack -> Arrays.stream(stacks).anyMatch(s -> stack.is(s.getItem())));
        ingredient.items = stacks;
        return ingredient;
    }

    public static Ingredient of(ItemLike... items) { return of(Arrays.stream(items).map(ItemStack::new).toArray(ItemStack[]::new)); }
    public static Ingredient m_43927_(ItemStack... stacks) { return of(stacks); }
    public static Ingredient m_43929_(ItemLike... items) { return of(items); }
    public ItemStack[] getItems() { return items; }
}
