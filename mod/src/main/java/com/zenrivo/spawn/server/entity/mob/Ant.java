/*
 * A tamable ant mob for which no item counts as food. Its breeding offspring is a fresh ant of the
 * registered type.
 */
package com.zenrivo.spawn.server.entity.mob;

import com.zenrivo.spawn.registry.SpawnEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * An ant that walks and may sit; its young are babies.
 */
public class Ant extends TamableAnimal {
    public Ant(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // No stack is food, so the food-driven parts of the animal base never trigger.
        return false;
    }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        // Either parent's traits are ignored; the child is a plain new ant.
        return SpawnEntityType.ANT.get().create(level);
    }
}
