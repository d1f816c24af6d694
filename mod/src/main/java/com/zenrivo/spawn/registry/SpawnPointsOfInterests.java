/*
 * Deferred register for villager point-of-interest types in the "spawn" namespace, whose holders
 * bind during the registry event.
 */
package com.zenrivo.spawn.registry;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.neoforged.neoforge.registries.DeferredRegister;

public class SpawnPointsOfInterests {
    public static final DeferredRegister<PoiType> POI_TYPES = DeferredRegister.create(BuiltInRegistries.POINT_OF_INTEREST_TYPE, "spawn");
}
