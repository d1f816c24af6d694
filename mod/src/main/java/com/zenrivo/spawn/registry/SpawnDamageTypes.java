package com.zenrivo.spawn.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

/**
 * The mod's damage types, defined by the data pack (data/spawn/damage_type).
 */
public class SpawnDamageTypes {
    public static final ResourceKey<DamageType> VOLCANO_IMPACT = ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.fromNamespaceAndPath("spawn", "volcano_impact"));
}
