// Stand-in for Create's AbstractContraptionEntity: an entity moving a contraption, whose anchor
// block sits centred on the entity.
package com.simibubi.create.content.contraptions;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractContraptionEntity extends Entity {
    protected Contraption contraption;

    protected AbstractContraptionEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    public Contraption getContraption() { return contraption; }
    public Vec3 getAnchorVec() { return position().subtract(0.5, 0, 0.5); }
    @Override protected void readAdditionalSaveData(CompoundTag tag) {}
    @Override protected void addAdditionalSaveData(CompoundTag tag) {}
}
