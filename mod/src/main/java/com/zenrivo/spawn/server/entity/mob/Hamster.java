package com.zenrivo.spawn.server.entity.mob;

import com.zenrivo.spawn.server.block.entity.HamsterWheelBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

/**
 * A hamster. Now and then it gets on a free hamster wheel next to it and runs it for a while.
 */
public class Hamster extends Animal {
    public Hamster(EntityType<? extends Hamster> type, Level level) {
        super(type, level);
    }

    @Override
    public void tick() {
        super.tick();
        if (level().isClientSide() || tickCount % 20 != 0) return;
        for (BlockPos pos : BlockPos.betweenClosed(blockPosition().offset(-1, -1, -1), blockPosition().offset(1, 1, 1))) {
            if (level().getBlockEntity(pos) instanceof HamsterWheelBlockEntity wheel) {
                if (wheel.isOccupiedBy(getUUID())) return;
                if (wheel.isFree()) {
                    wheel.tryBeginRun(this, 100 + random.nextInt(100));
                    return;
                }
            }
        }
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {}

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {}
}
