/*
 * Defines a hitbox entity tied to a barracuda: it holds a name and a fixed width and height, is
 * placed by setPartPos and setOldPartPos, and forwards damage to the parent's hurtPart with itself
 * as the part hit. It saves nothing of its own.
 */
package com.zenrivo.spawn.server.entity.util;

import com.zenrivo.spawn.server.entity.mob.fish.Barracuda;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.Pose;
import net.neoforged.neoforge.entity.PartEntity;

/**
 * One of a barracuda's three hit boxes (head, body, tail). The barracuda places it each tick; a hit
 * on it goes to the barracuda.
 */
public class BarracudaPart extends PartEntity<Barracuda> {
    public final String name;
    private final EntityDimensions size;

    public BarracudaPart(Barracuda parent, String name, float width, float height) {
        super(parent);
        this.name = name;
        this.size = EntityDimensions.scalable(width, height);
        // Recomputes the box now that size is set, since getDimensions returns it.
        refreshDimensions();
    }

    public void setOldPartPos(double x, double y, double z, float yRot, float xRot) {
        // The previous-tick position and rotation, used to interpolate the part between ticks.
        xo = x;
        yo = y;
        zo = z;
        yRotO = yRot;
        xRotO = xRot;
    }

    public void setPartPos(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        setYRot(yRot);
        setXRot(xRot);
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // A source the part is invulnerable to is refused here without reaching the barracuda.
        return !isInvulnerableTo(source) && getParent().hurtPart(this, source, amount);
    }

    @Override
    public EntityDimensions getDimensions(Pose pose) {
        return size;
    }

    @Override
    public boolean isPickable() {
        return true;
    }

    @Override
    public boolean is(Entity entity) {
        // Counts the barracuda as the same entity, so identity checks against the parent also
        // match its parts.
        return this == entity || getParent() == entity;
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
    }
}
