package com.zenrivo.spawn.server.entity.mob;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/**
 * A tuna, known here by its type alone: the field guide keeps a tuna it shows touching water.
 */
public class Tuna extends Mob {
    public Tuna(EntityType<? extends Tuna> type, Level level) {
        super(type, level);
    }
}
