package com.zenrivo.spawn.server.entity.mob.fish;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.level.Level;

/**
 * A schooling fish in one of the herring variants.
 */
public class Herring extends VariantFish {
    public Herring(EntityType<? extends WaterAnimal> type, Level level) {
        super(type, level);
    }
}
