/*
 * Implements a throwable bubble that carries one entity as its passenger, keeps refilling its air
 * and putting out fire, and pops after a set lifetime. On each server tick, the bubble pops if it
 * overlaps blocks, bounces off blocks it is about to hit, and traps the first nearby entity that
 * canBeTrapped accepts. trap sizes the bubble to fit the target, searches a small grid for a free
 * spot, then mounts the target. If the target was drowning, the bubble becomes a rescue bubble.
 * pop finds a free spot for the rider, moves it there, tells clients the passenger changed, plays
 * a sound and discards the bubble. Scale, age and the rescue flag are synced data and are also
 * saved to NBT.
 */
package com.zenrivo.spawn.server.entity.misc;

import com.zenrivo.spawn.registry.SpawnEntityType;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundSetPassengersPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PlayerRideable;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.decoration.HangingEntity;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.entity.PartEntity;

import org.jetbrains.annotations.NotNull;

public class CrabBubble extends ThrowableProjectile implements PlayerRideable {
    /**
     * When true, the lifetime goes from 80 to 180 ticks, the bubble lifts a rider that is in
     * water, and it pops once the rider is out of water and rain.
     */
    protected static final EntityDataAccessor<Boolean> RESCUE = SynchedEntityData.defineId(CrabBubble.class, EntityDataSerializers.BOOLEAN);
    /**
     * Used as both the hitbox width and height; set in trap to 1.25 times the target's larger
     * dimension.
     */
    protected static final EntityDataAccessor<Float> SCALE = SynchedEntityData.defineId(CrabBubble.class, EntityDataSerializers.FLOAT);
    /**
     * Age in ticks, raised by one on every tick; it decides when the bubble pops, gives damage
     * immunity below 40, and times drowning damage on multiples of 20.
     */
    protected static final EntityDataAccessor<Integer> LIFE = SynchedEntityData.defineId(CrabBubble.class, EntityDataSerializers.INT);

    public CrabBubble(EntityType<? extends ThrowableProjectile> entityType, Level level) {
        super(entityType, level);
    }

    public CrabBubble(EntityType<? extends ThrowableProjectile> entityType, double x, double y, double z, Level level) {
        this(entityType, level);
        this.setPos(x, y, z);
    }

    @Override
    protected @NotNull Vec3 getPassengerAttachmentPoint(@NotNull Entity passenger, @NotNull EntityDimensions dimensions, float partialTick) {
        // The rider is attached at the bubble's own position with no offset.
        return Vec3.ZERO;
    }

    @Override
    protected void positionRider(@NotNull Entity passenger, @NotNull Entity.MoveFunction callback) {
        super.positionRider(passenger, callback);
        // Refreshing the size on the server each time the rider is positioned keeps the hitbox in
        // step with the SCALE set by trap.
        if (!this.level().isClientSide) this.refreshDimensions();
    }

    public CrabBubble(LivingEntity shooter, Level level) {
        // Spawns just below the shooter's eye level, on the shooter's X and Z.
        this(SpawnEntityType.CRAB_BUBBLE.get(), shooter.getX(), shooter.getEyeY() - 0.4000000059604645, shooter.getZ(), level);
        this.setOwner(shooter);
    }

    public CrabBubble(LivingEntity shooter, Level level, double y) {
        // Same as the eye-level constructor, but the caller chooses the spawn height.
        this(SpawnEntityType.CRAB_BUBBLE.get(), shooter.getX(), y, shooter.getZ(), level);
        this.setOwner(shooter);
    }

    @Override
    public void tick() {
        super.tick();
        this.setLife(this.getLife() + 1);

        if (!this.level().isClientSide) {
            // Collision handling runs only on the server; clients learn the results through the
            // synced data and passenger packets.
            this.handleBlockCollisions();
            this.handleEntityCollisions();
        }

        // The rider is ticked on both sides; pop does its server-only work under its own side
        // check.
        if (getFirstPassenger() != null) this.tickRider(getFirstPassenger());
        // The isRemoved check stops a second pop after a collision or the rider tick has already
        // discarded the bubble this tick. For example, a normal bubble pops on the tick its life
        // reaches 81.
        if (!this.isRemoved() && ((!this.isRescue() && this.getLife() > 80) || (this.isRescue() && this.getLife() > 180))) this.pop();
    }

    protected void tickRider(Entity entity) {
        // Adds one air per tick, capped at the bubble's own max air supply rather than the
        // rider's.
        entity.setAirSupply(Math.min(entity.getAirSupply() + 1, this.getMaxAirSupply()));
        if (entity.isOnFire()) entity.clearFire();
        // Living riders that are hurt by water take 2 drowning damage when life is a multiple of
        // 20, which is once a second.
        if (entity instanceof LivingEntity living && living.isSensitiveToWater() && this.getLife() % 20 == 0) entity.hurt(this.damageSources().drown(), 2F);
        // Adds 0.02 upward speed per tick while the rider is in water, on top of the upward drift
        // from the negative gravity.
        if (this.isRescue() && entity.isInWater()) this.addDeltaMovement(new Vec3(0, 0.02D, 0));
        if (this.isRescue() && this.isAlive() && !entity.isInWaterOrRain()) this.pop();
        // If the rider's hurtMarked flag is set, the bubble pops; Endermen are the exception.
        if (!(entity instanceof EnderMan) && this.isAlive() && entity.hurtMarked) this.pop();
    }

    private void pop() {
        if (!this.level().isClientSide) {
            if (this.getFirstPassenger() != null) {
                Entity rider = this.getFirstPassenger();
                Vec3 bubblePos = this.position();
                // The dismount spot is found while the rider is still mounted, using the bubble's
                // position as the search center.
                Vec3 safePos = findSafeDismountPosition(rider, bubblePos);

                rider.stopRiding();

                if (safePos != null) {
                    if (rider instanceof ServerPlayer sp) {
                        // Players are moved with teleportTo so their client gets the new position;
                        // other entities are moved directly and their velocity is cleared.
                        sp.teleportTo((ServerLevel) this.level(), safePos.x, safePos.y, safePos.z, sp.getYRot(), sp.getXRot());
                    } else {
                        rider.moveTo(safePos.x, safePos.y, safePos.z);
                        rider.setDeltaMovement(0, 0, 0);
                    }
                } else {
                    // If no free spot is found, the rider is put just above the bubble's top; e.g.
                    // scale 2.25 at y 64 gives 65.225.
                    double fallbackY = bubblePos.y + this.getScale() / 2 + 0.1;
                    if (rider instanceof ServerPlayer sp) {
                        sp.teleportTo((ServerLevel) this.level(), bubblePos.x, fallbackY, bubblePos.z, sp.getYRot(), sp.getXRot());
                    } else {
                        rider.moveTo(bubblePos.x, fallbackY, bubblePos.z);
                        rider.setDeltaMovement(0, 0, 0);
                    }
                }

                ((ServerLevel) this.level()).getChunkSource().broadcast(this, new ClientboundSetPassengersPacket(this));
            }

            // The entity event is sent whether or not there was a rider.
            this.level().broadcastEntityEvent(this, (byte) 67);
        }

        this.playSound(SoundEvents.BUBBLE_COLUMN_BUBBLE_POP, 16.0F, 1.0F);
        // The sound and discard run on both sides.
        this.discard();
    }

    public void trap(Entity target) {
        // Trapping is server-only; the passenger packet below brings clients up to date.
        if (this.level().isClientSide) return;
        if (target.isPassenger()) target.stopRiding();

        EntityDimensions dims = target.getDimensions(target.getPose());
        // A standing player (0.6 by 1.8) gives 1.8 × 1.25 = 2.25.
        float scale = Math.max(dims.width(), dims.height()) * 1.25F;

        // set scale and reposition bubble to avoid collision
        if (!tryPlaceBubbleSafely(target, scale)) {
            this.pop(); // no valid position found
            return;
        }

        // The force flag skips the target's usual riding checks; if mounting still fails, the
        // bubble pops rather than floating empty.
        if (!target.startRiding(this, true)) {
            this.pop();
            return;
        }

        this.refreshDimensions();
        ((ServerLevel) this.level()).getChunkSource().broadcast(this, new ClientboundSetPassengersPacket(this));

        // Checked after mounting. Rescue mode is set only if the target was underwater and cannot
        // breathe there.
        if (target instanceof LivingEntity living && !living.canBreatheUnderwater() && living.isUnderWater()) {
            this.setRescue(true);
        }
    }

    /**
     * The scale must be set and the dimensions refreshed before the bounding-box checks, so that
     * each check uses the new size.
     */
    private boolean tryPlaceBubbleSafely(Entity target, float scale) {
        this.setScale(scale);
        this.refreshDimensions();

        // For example, scale 2.25 raises the center by about 0.56.
        Vec3 center = target.position().add(0, scale * 0.25, 0); // shift up slightly
        Level lvl = this.level();

        int radius = 1;
        int yRange = 1;

        // Tries the center column, then the eight columns around it, each at dy −1, 0 and +1: 27
        // positions in all. If every one fails, the bubble stays at the last tried position and
        // false is returned.
        for (int r = 0; r <= radius; r++) {
            for (int dx = -r; dx <= r; dx++) {
                for (int dz = -r; dz <= r; dz++) {
                    if (r == 0 || Math.max(Math.abs(dx), Math.abs(dz)) == r) {
                        for (int dy = -yRange; dy <= yRange; dy++) {
                            Vec3 pos = center.add(dx, dy, dz);
                            this.setPos(pos);
                            if (lvl.noCollision(this, this.getBoundingBox())) return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public boolean canBeTrapped(Entity entity) {
        // Entities riding the owner are never trapped.
        if (entity.getVehicle() != null && (this.getOwner() != null && entity.getVehicle().is(this.getOwner()))) return false;

        return !(entity instanceof CrabBubble) &&
                !(entity instanceof HangingEntity) &&
                !(entity instanceof PartEntity<?>) &&
                (!entity.isPassenger() || !(entity.getVehicle() instanceof CrabBubble)) &&
                // If we're rescuing the entity, trap the owner as well.
                (this.isRescue() || this.getOwner() == null || !entity.is(this.getOwner()));
    }

    /**
     * Each candidate is a box of the entity's size with its feet at the candidate point. The
     * search goes out in square rings up to 3 blocks, which covers 49 columns. In each column it
     * tries the same level and up to two blocks lower first, then one and two blocks higher. If
     * all of these fail, it steps straight up in half blocks; it returns null only if every check
     * fails.
     */
    private Vec3 findSafeDismountPosition(Entity entity, Vec3 center) {
        EntityDimensions dims = entity.getDimensions(entity.getPose());
        double halfWidth = dims.width() / 2.0;
        double height = dims.height();
        Level lvl = this.level();

        int maxRadius = 3;
        int maxY = 2;

        for (int r = 0; r <= maxRadius; r++) {
            for (int dx = -r; dx <= r; dx++) {
                for (int dz = -r; dz <= r; dz++) {
                    if (r == 0 || Math.max(Math.abs(dx),Math.abs(dz)) == r) {
                        double candidateX = center.x + dx;
                        double candidateZ = center.z + dz;

                        for (int dy = 0; dy >= -maxY; dy--) {
                            double candidateY = center.y + dy;
                            AABB aabb = new AABB(
                                    candidateX - halfWidth, candidateY, candidateZ - halfWidth,
                                    candidateX + halfWidth, candidateY + height,  candidateZ + halfWidth
                            );

                            // Rejects boxes that start below the min build height or reach above
                            // the max build height.
                            if (!(candidateY < lvl.getMinBuildHeight() || candidateY + height > lvl.getMaxBuildHeight()) && lvl.noCollision(aabb)) return new Vec3(candidateX, candidateY, candidateZ);
                        }

                        for (int dy = 1; dy <= maxY; dy++) {
                            double candidateY = center.y + dy;
                            AABB aabb = new AABB(
                                    candidateX - halfWidth, candidateY, candidateZ - halfWidth,
                                    candidateX + halfWidth, candidateY + height, candidateZ + halfWidth
                            );

                            if (!(candidateY < lvl.getMinBuildHeight() || candidateY + height > lvl.getMaxBuildHeight()) && lvl.noCollision(aabb)) return new Vec3(candidateX, candidateY, candidateZ);
                        }
                    }
                }
            }
        }

        for (int up = 1; up <= 6; up++) {
            double y = center.y + up * 0.5;
            AABB aabb = new AABB(
                    center.x - halfWidth, y, center.z - halfWidth,
                    center.x + halfWidth, y + height, center.z + halfWidth
            );
            // Stops the climb once the box would reach above the max build height, since higher
            // steps would too.
            if (y + height > lvl.getMaxBuildHeight()) break;
            if (lvl.noCollision(aabb)) return new Vec3(center.x, y, center.z);
        }

        return null;
    }

    private void handleBlockCollisions() {
        AABB box = this.getBoundingBox();
        Vec3 motion = this.getDeltaMovement();

        // noCollision with the entity also covers entity hard-collisions, not just blocks.
        if (!level().noCollision(this, box)) {
            pop(); // bubble inside blocks - pop
            return;
        }

        boolean bounceX = false;
        boolean bounceY = false;
        boolean bounceZ = false;

        // Each axis is tested on its own, so only the blocked parts of the velocity are reversed.
        if (!level().noCollision(this, box.move(motion.x, 0, 0))) {
            bounceX = true;
        }

        if (!level().noCollision(this, box.move(0, motion.y, 0))) {
            bounceY = true;
        }

        if (!level().noCollision(this, box.move(0, 0, motion.z))) {
            bounceZ = true;
        }

        double damp = 0.5; // scale down velocity
        if (bounceX) motion = new Vec3(-motion.x * damp, motion.y, motion.z);
        if (bounceY) motion = new Vec3(motion.x, -motion.y * damp, motion.z);
        // For example, motion (0.3, −0.1, 0) against a wall in X becomes (−0.15, −0.1, 0).
        if (bounceZ) motion = new Vec3(motion.x, motion.y, -motion.z * damp);

        this.setDeltaMovement(motion);
    }

    private void handleEntityCollisions() {
        // A bubble that already has a rider, or a rescue bubble, never picks up another entity.
        if (this.getFirstPassenger() != null || this.isRescue()) return;

        AABB box = this.getBoundingBox().inflate(0.05);
        for (Entity entity : this.level().getEntities(this, box, this::canBeTrapped)) {
            this.trap(entity);
            // Only the first matching entity is trapped; trap may pop the bubble, so the loop must
            // not go on.
            break;
        }
    }

    public boolean shouldRiderSit() {
        return true;
    }

    protected boolean canAddPassenger(@NotNull Entity passenger) {
        // Allows at most one passenger at a time.
        return !this.isVehicle();
    }

    protected double getDefaultGravity() {
        // Because the value is negative, the inherited gravity step pushes the bubble slowly
        // upward instead of down.
        return -0.0035D;
    }

    protected boolean updateInWaterStateAndDoFluidPushing() {
        // Skips the inherited water-state update and current pushing completely.
        return false;
    }

    public boolean isPickable() {
        return true;
    }

    public float getPickRadius() {
        // The pick radius grows with the scale, so larger bubbles are easier to hit.
        return this.getScale() * 0.8F;
    }

    public boolean hurt(@NotNull DamageSource source, float amount) {
        // Ignores all damage for the first 40 ticks, so the bubble cannot be popped right after it
        // spawns.
        if (this.getLife() < 40) return false;
        this.pop();
        return super.hurt(source, amount);
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(RESCUE, false);
        // Bubbles that have not trapped anything keep this 0.5 size.
        builder.define(SCALE, 0.5F);
        builder.define(LIFE, 0);
    }

    public float getScale() {
        return this.entityData.get(SCALE);
    }

    private void setScale(float scale) {
        this.entityData.set(SCALE, scale);
    }

    public int getLife() {
        return this.entityData.get(LIFE);
    }

    private void setLife(int life) {
        this.entityData.set(LIFE, life);
    }
    public void addAdditionalSaveData(@NotNull CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putBoolean("Rescue", this.isRescue());
        tag.putFloat("Scale", this.getScale());
        tag.putInt("Life", this.getLife());
    }

    public void readAdditionalSaveData(@NotNull CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        this.setRescue(tag.getBoolean("Rescue"));
        this.setLife(tag.getInt("Life"));
        // Missing Rescue and Life keys read as false and 0; Scale keeps the 0.5 default if absent.
        if (tag.contains("Scale")) this.setScale(tag.getFloat("Scale"));
    }

    public @NotNull EntityDimensions getDimensions(@NotNull Pose pose) {
        float scale = this.getScale();
        // Width and height are both the scale, so the hitbox is a cube.
        return EntityDimensions.scalable(scale, scale);
    }

    protected boolean canHitEntity(@NotNull Entity entity) {
        // Projectile hits follow the same rules as trapping.
        return this.canBeTrapped(entity);
    }

    public boolean isRescue() {
        return this.entityData.get(RESCUE);
    }

    public void setRescue(boolean rescue) {
        this.entityData.set(RESCUE, rescue);
    }

    public void onSyncedDataUpdated(@NotNull EntityDataAccessor<?> key) {
        super.onSyncedDataUpdated(key);
        if (key.equals(SCALE)) {
            // Clients refresh their size here when SCALE syncs; the server refreshes itself in
            // trap and positionRider.
            if (level().isClientSide()) this.refreshDimensions();
        }
    }
}
