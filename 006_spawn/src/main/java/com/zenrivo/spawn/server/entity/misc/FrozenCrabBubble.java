/*
 * A CrabBubble variant that carries a set of mob effects, applies them to what it traps, freezes
 * its rider further each tick and rises faster while ridden. The effects live in a server-side
 * CompoundTag mapping effect ids to durations, saved under StoredEffect. Only the tag's first id
 * is mirrored into synced data, so clients can look it up through getStoredMobEffect. It also
 * answers false to canCarrySubLevel.
 */
package com.zenrivo.spawn.server.entity.misc;

import com.zenrivo.spawn.registry.SpawnEntityType;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class FrozenCrabBubble extends CrabBubble {

    /**
     * Keys are effect ids and int values are durations in ticks.
     */
    private CompoundTag storedEffect;
    private static final EntityDataAccessor<String> EFFECT_ID = SynchedEntityData.defineId(FrozenCrabBubble.class, EntityDataSerializers.STRING);

    public FrozenCrabBubble(EntityType<? extends ThrowableProjectile> entityType, Level level) {
        super(entityType, level);
    }

    public FrozenCrabBubble(EntityType<? extends ThrowableProjectile> entityType, double x, double y, double z, Level level) {
        this(entityType, level);
        setPos(x, y, z);
    }

    public FrozenCrabBubble(LivingEntity shooter, Level level, double y) {
        this(SpawnEntityType.FROZEN_CRAB_BUBBLE.get(), shooter.getX(), y, shooter.getZ(), level);
        this.setOwner(shooter);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(EFFECT_ID, "");
    }

    @Override
    public void addAdditionalSaveData(@NotNull CompoundTag pCompound) {
        super.addAdditionalSaveData(pCompound);
        if (this.storedEffect != null) pCompound.put("StoredEffect", this.storedEffect);
    }

    @Override
    public void readAdditionalSaveData(@NotNull CompoundTag pCompound) {
        super.readAdditionalSaveData(pCompound);
        if (pCompound.contains("StoredEffect")) this.storedEffect = pCompound.getCompound("StoredEffect");
        // Restores the synced id from the first key after loading; an empty tag leaves it unset.
        if (this.storedEffect != null && !this.storedEffect.isEmpty()) this.entityData.set(EFFECT_ID, this.storedEffect.getAllKeys().iterator().next());
    }

    @Override
    public boolean canCarrySubLevel() {
        return false;
    }

    @Override
    public void trap(Entity target) {
        super.trap(target);
        // Effects go to the target as passed in, whenever it is living and effects are stored,
        // whether or not super.trap kept it.
        if (this.storedEffect != null && target instanceof LivingEntity livingEntity) {
            this.storedEffect.getAllKeys().forEach(key -> {
                // Each stored key names an effect and supplies its duration, applied at amplifier 0.
                int duration = this.storedEffect.getInt(key);
                BuiltInRegistries.MOB_EFFECT.getHolder(ResourceLocation.parse(key)).ifPresent(effect -> livingEntity.addEffect(new MobEffectInstance(effect, duration, 0)));
            });
        }
    }


    @Nullable
    public Holder<MobEffect> getStoredMobEffect() {
        String idString = this.entityData.get(EFFECT_ID);
        // An empty id means no effect has been stored.
        if (idString.isEmpty()) return null;
        return BuiltInRegistries.MOB_EFFECT.getHolder(ResourceLocation.parse(idString)).orElse(null);
    }

    public void setStoredEffect(CompoundTag effects) {
        // The tag is copied, and it needs at least one key because the first key is read with
        // iterator().next().
        this.storedEffect = effects.copy();
        this.entityData.set(EFFECT_ID, effects.getAllKeys().iterator().next());
    }

    @Override
    protected double getDefaultGravity() {
        // Ridden bubbles rise faster: -0.005 versus -0.0035 when empty.
        return this.isVehicle() ? -0.005D : -0.0035D;
    }

    @Override
    protected void tickRider(Entity rider) {
        super.tickRider(rider);
        // Adds 10 frozen ticks per tick on top of the base rider handling.
        if (rider instanceof LivingEntity livingEntity) livingEntity.setTicksFrozen(livingEntity.getTicksFrozen() + 10);
    }

}
