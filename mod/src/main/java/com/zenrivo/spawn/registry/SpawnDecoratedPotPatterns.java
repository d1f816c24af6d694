/*
 * Registers four decorated pot patterns, then later ties each of the mod's four sherd items to one
 * of them in the vanilla item-to-pattern lookup. register gives every pattern an asset id equal to
 * its registry name. registerPotSherds reads both item and pattern holders, so it can only run
 * once both registries are filled.
 */
package com.zenrivo.spawn.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.DecoratedPotPattern;
import net.minecraft.world.level.block.entity.DecoratedPotPatterns;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class SpawnDecoratedPotPatterns {
    public static final DeferredRegister<DecoratedPotPattern> DECORATED_POT_PATTERNS = DeferredRegister.create(Registries.DECORATED_POT_PATTERN, "spawn");

    public static final DeferredHolder<DecoratedPotPattern, DecoratedPotPattern> CROWN = register("crown_pottery_pattern");
    public static final DeferredHolder<DecoratedPotPattern, DecoratedPotPattern> SCHOOL = register("school_pottery_pattern");
    public static final DeferredHolder<DecoratedPotPattern, DecoratedPotPattern> SHELL = register("shell_pottery_pattern");
    public static final DeferredHolder<DecoratedPotPattern, DecoratedPotPattern> SPADE = register("spade_pottery_pattern");

    private static DeferredHolder<DecoratedPotPattern, DecoratedPotPattern> register(String name) {
        // Registry name and asset id are the same string: "crown_pottery_pattern" yields key
        // spawn:crown_pottery_pattern and asset spawn:crown_pottery_pattern, from which the client
        // resolves the pot texture.
        return DECORATED_POT_PATTERNS.register(name, () -> new DecoratedPotPattern(ResourceLocation.fromNamespaceAndPath("spawn", name)));
    }

    /**
     * Lets each of the mod's sherds show its pattern on a decorated pot. Runs in common setup, once
     * the items and patterns are registered.
     */
    public static void registerPotSherds() {
        // Each get() on SpawnItems needs the item registry already bound, whereas getKey() on a
        // pattern holder is fixed when the holder is created and needs no lookup.
        putSherd(SpawnItems.CROWN_POTTERY_SHERD.get(), CROWN.getKey());
        putSherd(SpawnItems.SCHOOL_POTTERY_SHERD.get(), SCHOOL.getKey());
        putSherd(SpawnItems.SHELL_POTTERY_SHERD.get(), SHELL.getKey());
        putSherd(SpawnItems.SPADE_POTTERY_SHERD.get(), SPADE.getKey());
    }

    private static void putSherd(Item sherd, ResourceKey<DecoratedPotPattern> pattern) {
        // Map.put replaces any pattern stored earlier for the same item.
        DecoratedPotPatterns.ITEM_TO_POT_TEXTURE.put(sherd, pattern);
    }
}
