package com.zenrivo.spawn.server.entity.mob;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/**
 * A seal that a player can ride while it surfs; its rider makes it jump.
 */
public class Seal extends Mob {
    private boolean surfing;

    public Seal(EntityType<? extends Seal> type, Level level) {
        super(type, level);
    }

    public boolean isSurfing() {
        return surfing;
    }

    public void setSurfing(boolean surfing) {
        this.surfing = surfing;
    }

    /**
     * The first passenger steers, when it is a living entity.
     */
    @Override
    public LivingEntity getControllingPassenger() {
        Entity passenger = getFirstPassenger();
        return passenger instanceof LivingEntity living ? living : null;
    }

    /**
     * Leaps up and forward along the seal's heading, more for a longer charged jump (power 0 to 100).
     */
    public void handleServerJump(int jumpPower) {
        float power = Math.min(Math.max(jumpPower, 0), 100) / 100.0F;
        setDeltaMovement(getLookAngle().multiply(1.0, 0.0, 1.0).normalize().scale(0.6 * power).add(0, 0.4 + 0.5 * power, 0));
        hurtMarked = true;
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        surfing = tag.getBoolean("Surfing");
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        tag.putBoolean("Surfing", surfing);
    }
}
