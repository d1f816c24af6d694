/*
 * Registers one item data component, which holds a casting net's caught mobs as free-form custom
 * NBT; its persistent codec writes that tag whenever the stack is saved.
 */
package com.zenrivo.spawn.registry;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class SpawnDataComponentTypes {
    /**
     * Holders from this register bind only during the data component registry event, so calling
     * get() on CAUGHT_ENTITIES earlier throws.
     */
    public static final DeferredRegister.DataComponents DATA_COMPONENT_TYPES = DeferredRegister.createDataComponents("spawn");

    /**
     * The mobs a casting net holds, as a "CapturedMobs" list of saved entities.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<CustomData>> CAUGHT_ENTITIES = DATA_COMPONENT_TYPES.registerComponentType("caught_entities",
            builder -> builder.persistent(CustomData.CODEC));
}
