// Stand-in for Create's OrientedContraptionEntity: a contraption riding a carrier (a minecart, a
// boat). Dismounted, it is disassembled: its blocks go back into the world from its anchor and
// the entity goes.
package com.simibubi.create.content.contraptions;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;

public class OrientedContraptionEntity extends AbstractContraptionEntity {
    private static final EntityType<OrientedContraptionEntity> TYPE = EntityType.Builder.<OrientedContraptionEntity>of(OrientedContraptionEntity::new, MobCategory.MISC).sized(1.0F, 1.0F).build("contraption");

    public OrientedContraptionEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    public static OrientedContraptionEntity create(Level level, Contraption contraption) {
        OrientedContraptionEntity entity = new OrientedContraptionEntity(TYPE, level);
        entity.contraption = contraption;
        return entity;
    }

    @Override
    public void stopRiding() {
        boolean riding = isPassenger();
        super.stopRiding();
        if (!riding || level().isClientSide) return;
        BlockPos anchor = BlockPos.containing(getAnchorVec());
        contraption.getBlocks().forEach((pos, state) -> level().setBlockAndUpdate(anchor.offset(pos), state));
        discard();
    }
}
