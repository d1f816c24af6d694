package com.zenrivo.spawn.registry;

import com.zenrivo.spawn.server.entity.mob.Seal;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class SpawnEntityType {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, "spawn");

    public static final DeferredHolder<EntityType<?>, EntityType<Seal>> SEAL = ENTITY_TYPES.register("seal",
            () -> EntityType.Builder.of(Seal::new, MobCategory.CREATURE).sized(1.2F, 0.8F).build("seal"));
}
