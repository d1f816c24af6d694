// Stand-in for Create's CarriageContraptionEntity: a train carriage's contraption.
package com.simibubi.create.content.trains.entity;

import com.simibubi.create.content.contraptions.Contraption;
import com.simibubi.create.content.contraptions.OrientedContraptionEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;

/**
 * Builds its contraption entity on its own unregistered EntityType, not Create's registered
 * carriage type.
 */
public class CarriageContraptionEntity extends OrientedContraptionEntity {
    private static final EntityType<CarriageContraptionEntity> TYPE = EntityType.Builder.<CarriageContraptionEntity>of(CarriageContraptionEntity::new, MobCategory.MISC).sized(1.0F, 1.0F).build("carriage_contraption");

    public CarriageContraptionEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    public static CarriageContraptionEntity create(Level level, Contraption contraption) {
        CarriageContraptionEntity entity = new CarriageContraptionEntity(TYPE, level);
        entity.contraption = contraption;
        return entity;
    }
}
