/*
 * Deferred register for advancement criterion trigger types under the "spawn" namespace; its
 * holders bind only during the registry event.
 */
package com.zenrivo.spawn.registry;

import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredRegister;

public class SpawnCriteriaTriggers {
    public static final DeferredRegister<CriterionTrigger<?>> TRIGGER_TYPES = DeferredRegister.create(Registries.TRIGGER_TYPE, "spawn");
}
