/*
 * Deferred register for entity attributes under the "spawn" namespace; its entries become usable
 * only after the attribute registry event.
 */
package com.zenrivo.spawn.registry;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.neoforged.neoforge.registries.DeferredRegister;

public class SpawnEntityAttributes {
    public static final DeferredRegister<Attribute> DEF_REG = DeferredRegister.create(BuiltInRegistries.ATTRIBUTE, "spawn");
}
