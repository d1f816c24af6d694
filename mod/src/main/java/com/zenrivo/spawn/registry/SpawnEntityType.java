package com.zenrivo.spawn.registry;

import com.zenrivo.spawn.server.entity.mob.Clam;
import com.zenrivo.spawn.server.entity.mob.Firekeeper;
import com.zenrivo.spawn.server.entity.mob.Hamster;
import com.zenrivo.spawn.server.entity.mob.Seal;
import com.zenrivo.spawn.server.entity.mob.Sunfish;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class SpawnEntityType {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, "spawn");

    public static final DeferredHolder<EntityType<?>, EntityType<Seal>> SEAL = ENTITY_TYPES.register("seal",
            () -> EntityType.Builder.of(Seal::new, MobCategory.CREATURE).sized(1.2F, 0.8F).build("seal"));

    // blocks: the mobs the block code makes; where the entities branch registers one, its line wins at merge
    public static final DeferredHolder<EntityType<?>, EntityType<Hamster>> HAMSTER = ENTITY_TYPES.register("hamster", () -> EntityType.Builder.of(Hamster::new, MobCategory.CREATURE).sized(0.5F, 0.5F).build("hamster"));
    public static final DeferredHolder<EntityType<?>, EntityType<Clam>> CLAM = ENTITY_TYPES.register("clam", () -> EntityType.Builder.of(Clam::new, MobCategory.WATER_AMBIENT).sized(0.5F, 0.4F).build("clam"));
    public static final DeferredHolder<EntityType<?>, EntityType<Sunfish>> SUNFISH = ENTITY_TYPES.register("sunfish", () -> EntityType.Builder.of(Sunfish::new, MobCategory.WATER_CREATURE).sized(0.8F, 0.8F).build("sunfish"));
    public static final DeferredHolder<EntityType<?>, EntityType<Firekeeper>> FIREKEEPER = ENTITY_TYPES.register("firekeeper", () -> EntityType.Builder.of(Firekeeper::new, MobCategory.MONSTER).sized(1.2F, 2.4F).fireImmune().build("firekeeper"));
}
