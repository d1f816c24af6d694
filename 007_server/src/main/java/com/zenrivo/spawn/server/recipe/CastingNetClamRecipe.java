/*
 * Crafting rule that turns one casting net holding at least one captured clam into shell
 * fragments. matches accepts only a grid with exactly one such net and nothing else, assemble
 * always yields the same fragment stack, and getRemainingItems returns a copy of the net with one
 * randomly chosen clam taken out of its CapturedMobs list. Each craft therefore uses up one clam,
 * and once the net holds no clam, matches fails.
 */
package com.zenrivo.spawn.server.recipe;

import com.zenrivo.spawn.registry.SpawnEntityType;
import com.zenrivo.spawn.registry.SpawnItems;
import com.zenrivo.spawn.registry.SpawnRecipeSerializers;
import com.zenrivo.spawn.server.data.util.NbtHelper;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class CastingNetClamRecipe extends CustomRecipe {
	/**
	 * Fragments produced per craft; each craft removes exactly one clam.
	 */
	private static final int SHELL_FRAGMENTS_PER_CLAM = 2;

	public CastingNetClamRecipe(CraftingBookCategory category) {
		super(category);
	}

	@Override
	public boolean matches(@NotNull CraftingInput input, @NotNull Level level) {
		int netCount = 0;

		// Any non-empty slot that is not a net, a second net or a net without clams rejects at
		// once; an all-empty grid ends with netCount 0 and fails.
		for (int i = 0; i < input.size(); i++) {
			ItemStack stack = input.getItem(i);
			if (stack.isEmpty()) continue;

			if (!stack.is(SpawnItems.CASTING_NET.get())) {
				return false;
			}

			if (++netCount > 1) {
				return false;
			}

			if (!hasClams(stack)) {
				return false;
			}
		}

		return netCount == 1;
	}

	@Override
	public @NotNull ItemStack assemble(@NotNull CraftingInput input, HolderLookup.@NotNull Provider registries) {
		return new ItemStack(SpawnItems.SHELL_FRAGMENTS.get(), SHELL_FRAGMENTS_PER_CLAM);
	}

	@Override
	public @NotNull NonNullList<ItemStack> getRemainingItems(@NotNull CraftingInput input) {
		// Slots default to EMPTY; only the net slot gets its updated copy back, so the net stays
		// in the grid.
		NonNullList<ItemStack> remaining = NonNullList.withSize(input.size(), ItemStack.EMPTY);

		for (int i = 0; i < input.size(); i++) {
			ItemStack stack = input.getItem(i);
			if (stack.is(SpawnItems.CASTING_NET.get())) {
				remaining.set(i, removeRandomClam(stack));
			}
		}

		return remaining;
	}

	@Override
	public boolean canCraftInDimensions(int width, int height) {
		// Any grid with at least one slot fits, including the 2x2 inventory grid.
		return width * height >= 1;
	}


	@Override
	public @NotNull RecipeSerializer<?> getSerializer() {
		return SpawnRecipeSerializers.CASTING_NET_CLAM.get();
	}

	/**
	 * Compares each entry's "id" string with the clam's registry key; a missing tag or missing
	 * list means no clams.
	 */
	private static boolean hasClams(ItemStack netStack) {
		CompoundTag tag = NbtHelper.getTag(netStack);
		if (tag.isEmpty() || !tag.contains("CapturedMobs", Tag.TAG_LIST)) return false;

		ResourceLocation clamId = EntityType.getKey(SpawnEntityType.CLAM.get());
		ListTag captured = tag.getList("CapturedMobs", Tag.TAG_COMPOUND);

		for (int i = 0; i < captured.size(); i++) {
			CompoundTag entry = captured.getCompound(i);
			String id = entry.getString("id");

			if (clamId.toString().equals(id)) {
				return true;
			}
		}
		return false;
	}

	private static ItemStack removeRandomClam(ItemStack netStack) {
		// Works on a copy so the stack in the grid is untouched; the copy becomes the remainder.
		ItemStack result = netStack.copy();
		CompoundTag tag = NbtHelper.getTag(result);
		if (tag.isEmpty() || !tag.contains("CapturedMobs", Tag.TAG_LIST)) return result;

		ResourceLocation clamId = EntityType.getKey(SpawnEntityType.CLAM.get());
		ListTag captured = tag.getList("CapturedMobs", Tag.TAG_COMPOUND);

		int clamIndex = -1;
		int clamCount = 0;

		// Reservoir sampling: pick one clam uniformly at random in a single pass
		for (int i = 0; i < captured.size(); i++) {
			CompoundTag entry = captured.getCompound(i);
			String id = entry.getString("id");

			if (clamId.toString().equals(id)) {
				clamCount++;
				// The k-th clam replaces the current pick with chance 1/k. With 3 clams: the first
				// is picked, kept with chance 1/2 × 2/3 = 1/3; the second ends up with 1/2 × 2/3 =
				// 1/3; the third with 1/3.
				if (RandomSource.create().nextInt(clamCount) == 0) {
					clamIndex = i;
				}
			}
		}

		if (clamIndex >= 0) {
			captured.remove(clamIndex);
			// Dropping the empty list leaves no CapturedMobs key, so hasClams reports false on the
			// next match.
			if (captured.isEmpty()) {
				tag.remove("CapturedMobs");
			}
			NbtHelper.setTag(result, tag);
		}

		return result;
	}
}
