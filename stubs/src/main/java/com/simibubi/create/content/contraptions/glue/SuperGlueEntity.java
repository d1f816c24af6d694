// Stand-in for Create's SuperGlueEntity: the glued area that holds blocks together.
package com.simibubi.create.content.contraptions.glue;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class SuperGlueEntity extends Entity {
    public SuperGlueEntity(EntityType<?> type, Level level) {
        super(type, level);
    }
}
