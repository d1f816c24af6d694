/*
 * A drifting projectile bubble that catches one entity, or a whole mount stack, by forcing it to
 * ride, grows to fit it, and pops after a set lifetime or when hit. Each server tick runs the
 * block check (pop or bounce), then traps the first eligible entity touching it, then the Sable
 * ship hook. Rider effects run on both sides, and the lifetime check comes last. trap sizes and
 * places the bubble before mounting the target, while pop releases the rider through release,
 * searches for free space and resends the passenger list to clients. Synced data holds the rescue
 * flag, the uncapped scale and the age in ticks; the carried ship id and stall counter are plain
 * server fields.
 */
package com.zenrivo.spawn.server.entity.misc;

import com.google.common.collect.ImmutableList;
import com.zenrivo.spawn.compat.create.CreateCompat;
import com.zenrivo.spawn.compat.sable.SableCompat;
import com.zenrivo.spawn.mixin.accessor.EntityAccessor;
import com.zenrivo.spawn.registry.SpawnEntityType;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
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
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CrabBubble extends ThrowableProjectile implements PlayerRideable {
    /**
     * Set by trap when a non-breather is caught underwater; it raises the lifetime from 80 to 180
     * ticks, adds lift in water and lets the owner be trapped.
     */
    protected static final EntityDataAccessor<Boolean> RESCUE = SynchedEntityData.defineId(CrabBubble.class, EntityDataSerializers.BOOLEAN);
    /**
     * Full, uncapped size; collision and picking read it through collisionScale, culling reads it
     * directly.
     */
    protected static final EntityDataAccessor<Float> SCALE = SynchedEntityData.defineId(CrabBubble.class, EntityDataSerializers.FLOAT);
    /**
     * Age in ticks, synced and saved; it drives the lifetime pop, the 40-tick damage immunity and
     * the 20-tick drowning interval.
     */
    protected static final EntityDataAccessor<Integer> LIFE = SynchedEntityData.defineId(CrabBubble.class, EntityDataSerializers.INT);

    /**
     * Largest extent trap accepts; anything bigger pops the bubble, and canBeTrapped filters it
     * out beforehand.
     */
    public static final double MAX_TRAP_SIZE = 20.0;
    // Upper bound for the bubble's collision size; larger payloads still fit up to MAX_TRAP_SIZE.
    public static final float MAX_COLLISION_SIZE = 3.0F;

    /**
     * Non-null means a ship is carried, and then block bouncing, entity trapping and trap itself
     * are all skipped; this field is not written to save data.
     */
    @Nullable
    private UUID carriedShipId;
    private int shipStallTicks;

    public CrabBubble(EntityType<? extends ThrowableProjectile> entityType, Level level) {
        super(entityType, level);
    }

    public CrabBubble(EntityType<? extends ThrowableProjectile> entityType, double x, double y, double z, Level level) {
        this(entityType, level);
        setPos(x, y, z);
    }

    /**
     * The rider is attached at the bubble's own position with no offset.
     */
    @Override
    protected @NotNull Vec3 getPassengerAttachmentPoint(@NotNull Entity entity, @NotNull EntityDimensions entityDimensions, float partialTick) {
        return Vec3.ZERO;
    }

    // Keeps the bubble's dimensions up to date on the server while it carries a rider.
    @Override
    protected void positionRider(@NotNull Entity passenger, Entity.@NotNull MoveFunction callback) {
        super.positionRider(passenger, callback);
        if (!this.level().isClientSide) this.refreshDimensions();
    }

    public CrabBubble(LivingEntity shooter, Level level) {
        // Spawns at the shooter's X/Z, slightly below eye height; the owner is set so
        // isTrappableType skips the shooter and anything riding it.
        this(SpawnEntityType.CRAB_BUBBLE.get(), shooter.getX(), shooter.getEyeY() - 0.40000000596046448, shooter.getZ(), level);
        setOwner(shooter);
    }

    public CrabBubble(LivingEntity shooter, Level level, double y) {
        this(SpawnEntityType.CRAB_BUBBLE.get(), shooter.getX(), y, shooter.getZ(), level);
        setOwner(shooter);
    }

    @Override
    public void tick() {
        // Movement runs first, so the collision checks below see this tick's position.
        super.tick();
        this.setLife(this.getLife() + 1);
        if (!this.level().isClientSide) {
            handleBlockCollisions();
            // The block check may have popped the bubble; stopping here keeps a removed bubble
            // from trapping.
            if (this.isRemoved()) return;
            handleEntityCollisions();
            SableCompat.tickShip(this);
        }
        // Rider handling runs on the client as well, so pops triggered there also play the sound
        // locally.
        if (this.getFirstPassenger() != null) tickRider(getFirstPassenger());

        // Age is bumped before this test, so a normal bubble pops on the tick its age reaches 81
        // and a rescue bubble at 181.
        if (!this.isRemoved() && (!this.isRescue() && this.getLife() > 80 || this.isRescue() && this.getLife() > 180)) this.pop();
    }

    protected void tickRider(Entity rider) {
        // One point of air per tick, capped at the bubble's own getMaxAirSupply.
        rider.setAirSupply(Math.min(rider.getAirSupply() + 1, getMaxAirSupply()));
        if (rider.isOnFire()) rider.clearFire();
        if (rider instanceof LivingEntity livingEntity) {
            // Fires when the bubble's age is a multiple of 20 (ages 20, 40, 60…), giving 2 damage
            // per second.
            if (livingEntity.isSensitiveToWater() && this.getLife() % 20 == 0) {
                rider.hurt(this.damageSources().drown(), 2f);
            }
        }
        if (this.isRescue() && rider.isInWater()) {
            // Adds 0.02 upward speed each tick the rider is in water.
            this.addDeltaMovement(new Vec3(0,0.02,0));
        }
        // Rescue ends once the rider is out of both water and rain; isAlive stops a second pop in
        // the same tick.
        if (this.isRescue() && this.isAlive() && !rider.isInWaterOrRain()) this.pop();
        // A rider flagged hurtMarked pops the bubble, except endermen.
        if (!(rider instanceof EnderMan) && this.isAlive() && rider.hurtMarked) this.pop();
    }

    @Nullable
    public UUID getCarriedShipId() {
        return carriedShipId;
    }

    public void setCarriedShipId(@Nullable UUID id) {
        carriedShipId = id;
    }

    public boolean hasShip() {
        return carriedShipId != null;
    }

    public boolean canCarrySubLevel() {
        return true;
    }

    /**
     * Returns the new count, e.g. 1 on the first call after resetShipStallTicks.
     */
    public int addShipStallTick() {
        return ++shipStallTicks;
    }

    public void resetShipStallTicks() {
        shipStallTicks = 0;
    }

    public void setPayloadScale(float scale) {
        this.setScale(scale);
        this.refreshDimensions();
    }

    /**
     * Does nothing without a ship or on the client; DISCARDED and KILLED hand the ship to
     * SableCompat.releaseShip, while any other reason only clears the id.
     */
    public void releaseSableShip(Entity.RemovalReason reason) {
        if (carriedShipId == null) return;
        if (level().isClientSide) return;
        if (reason == Entity.RemovalReason.DISCARDED || reason == Entity.RemovalReason.KILLED) SableCompat.releaseShip(this);
        else carriedShipId = null;
    }

    /**
     * Largest entityExtent over the entity and all its passengers, so a mount is sized by its
     * biggest rider.
     */
    private static double trapExtent(Entity entity) {
        return entity.getSelfAndPassengers()
                .mapToDouble(CrabBubble::entityExtent)
                .max().orElse(0.0);
    }
    /**
     * A non-negative contraption extent from CreateCompat takes precedence; otherwise the longest
     * bounding-box side is used, e.g. 0.6×1.8×0.6 gives 1.8.
     */
    private static double entityExtent(Entity e) {
        double c = CreateCompat.contraptionExtent(e);
        if (c >= 0) return c;
        var b = e.getBoundingBox();
        return Math.max(b.getXsize(), Math.max(b.getYsize(), b.getZsize()));
    }
    private static boolean withinTrapSize(Entity entity) {
        return trapExtent(entity) <= MAX_TRAP_SIZE;
    }
    /**
     * Living targets are trapped themselves; others are swapped for their root vehicle, so hitting
     * a non-living passenger takes the stack from its bottom mount.
     */
    private static Entity trapSubject(Entity target) {
        return target instanceof LivingEntity ? target : target.getRootVehicle();
    }

    public static void releasePassengers(Entity vehicle) {
        if (vehicle.level().isClientSide) return;
        // The list is copied because release replaces the vehicle's passenger list during the
        // loop.
        for (Entity passenger : ImmutableList.copyOf(vehicle.getPassengers())) {
            release(vehicle, passenger);
        }
    }

    public static void release(Entity vehicle, Entity passenger) {
        // Edits the riding link directly through EntityAccessor, not the usual dismount path:
        // clears the vehicle, rebuilds the passenger list without this passenger, sets a 60-tick
        // boarding cooldown and emits the dismount event. Does nothing on the client or if the
        // passenger is not riding this vehicle.
        if (vehicle.level().isClientSide || passenger.getVehicle() != vehicle) return;
        ((EntityAccessor) passenger).spawn$setVehicle(null);
        ((EntityAccessor) vehicle).spawn$setPassengers(
                ((EntityAccessor) vehicle).spawn$getPassengers().stream()
                        .filter(e -> e != passenger)
                        .collect(ImmutableList.toImmutableList())
        );
        ((EntityAccessor) passenger).spawn$setBoardingCooldown(60);
        vehicle.gameEvent(GameEvent.ENTITY_DISMOUNT, passenger);
    }


    /**
     * Safe to call on either side: on the client it only plays the sound and discards. On the
     * server, after placing the rider it broadcasts the passenger packet, because release skipped
     * the normal dismount sync.
     */
    public void pop() {
        if (!this.level().isClientSide) {
            if (this.getFirstPassenger() != null) {
                Entity rider = this.getFirstPassenger();

                Vec3 bubblePos = this.position();
                // The search runs before release, using the rider's current pose and the bubble's
                // position.
                Vec3 safePos = findSafeDismountPosition(rider, bubblePos);
                
                release(this, rider);

                if (safePos != null) {
                    // Teleport to the safe position
                    if (rider instanceof net.minecraft.server.level.ServerPlayer serverPlayer) {
                        serverPlayer.teleportTo((net.minecraft.server.level.ServerLevel) this.level(), safePos.x, safePos.y, safePos.z, 
                            serverPlayer.getYRot(), serverPlayer.getXRot());
                    } else {
                        rider.moveTo(safePos.x, safePos.y, safePos.z);
                        rider.setDeltaMovement(0, 0, 0);
                    }
                } else {
                    // Fallback: if no safe position found, try placing them at the bubble's position but slightly above
                    double fallbackY = bubblePos.y + (this.collisionScale() / 2.0) + 0.1;
                    if (rider instanceof net.minecraft.server.level.ServerPlayer serverPlayer) {
                        serverPlayer.teleportTo((net.minecraft.server.level.ServerLevel) this.level(), bubblePos.x, fallbackY, bubblePos.z,
                            serverPlayer.getYRot(), serverPlayer.getXRot());
                    } else {
                        rider.moveTo(bubblePos.x, fallbackY, bubblePos.z);
                        rider.setDeltaMovement(0, 0, 0);
                    }
                }
                
                ((net.minecraft.server.level.ServerLevel)this.level()).getChunkSource().broadcast(this, new net.minecraft.network.protocol.game.ClientboundSetPassengersPacket(this));
            }
            // Sent from the server only; clients receive it as an entity event.
            this.level().broadcastEntityEvent(this, (byte)67);
        }
        this.playSound(SoundEvents.BUBBLE_COLUMN_BUBBLE_POP, 16.0F, 1.0F);
        this.discard();
    }

    /**
     * Server only and skipped while carrying a ship; every rejection below pops the bubble instead
     * of leaving it empty.
     */
    public void trap(Entity target) {
        if (!this.level().isClientSide && !hasShip()) {
            target = trapSubject(target);

            // Other bubbles and stacks that CreateCompat will not let be carried are refused.
            if (target instanceof CrabBubble || !carryable(target)) {
                pop();
                return;
            }

            double extent = trapExtent(target);
            if (extent > MAX_TRAP_SIZE) {
                pop();
                return;
            }

            // Size the bubble with some margin around the target before placing it
            float scale = (float) extent * 1.25F ;
            // A player-sized 0.6×1.8 box gives extent 1.8 and scale 2.25; extent 20 gives 25,
            // though collision stays capped at 3.
            if (!tryPlaceBubbleSafely(target, scale)) {
                pop();
                return;
            }

            // Forced riding, so the target can't refuse the bubble.
            if (!target.startRiding(this, true)) {
                pop();
                return;
            }
            // Dimensions are recomputed with the rider aboard and clients are told the new
            // passenger list.
            this.refreshDimensions();
            ((net.minecraft.server.level.ServerLevel)this.level()).getChunkSource().broadcast(this, new net.minecraft.network.protocol.game.ClientboundSetPassengersPacket(this));
            // A drowning creature caught underwater turns this into a rescue bubble.
            if (target instanceof LivingEntity livingTarget && !livingTarget.canBreatheUnderwater() && livingTarget.isUnderWater()) {
                this.setRescue(true);
            }
        }
    }

    /// Systematically expands outward from the entity center to find the first valid spot.
    private boolean tryPlaceBubbleSafely(Entity target, float scale) {
        // The scale is applied first so the box tested below has its final size.
        this.setScale(scale);
        this.refreshDimensions();

        // Raised by a quarter of the scale, e.g. 0.5625 for scale 2.25.
        Vec3 center = target.position().add(0, scale * 0.25, 0);
        Level lvl = this.level();

        int scanRadius = 1;
        // Scale 0.75 gives ceil(0.375) = 1 and scale 25 gives ceil(1.5) = 2, so heights run from
        // -1 up to 1 or 2.
        int maxVOffset = Math.max(1, (int) Math.ceil(Math.min(scale, MAX_COLLISION_SIZE) * 0.5f));

        // Radius 0 tests only the centre column, radius 1 the eight around it.
        for (int r = 0; r <= scanRadius; r++) {
            for (int dx = -r; dx <= r; dx++) {
                for (int dz = -r; dz <= r; dz++) {
                    // Keeps only cells on the ring's edge, so inner cells are not tested again.
                    if (r != 0 && Math.max(Math.abs(dx), Math.abs(dz)) != r) continue;

                    for (int dy = -1; dy <= maxVOffset; dy++) {
                        Vec3 candidate = center.add(dx, dy, dz);
                        this.setPos(candidate);
                        // The first free box wins and the bubble stays at that position.
                        if (lvl.noCollision(this, this.getBoundingBox())) return true;
                    }
                }
            }
        }
        // On failure the bubble is left at the last candidate with the new scale; trap then pops
        // it.
        return false;
    }

    /** Checks whether the entity can be caught in this bubble. */
    public boolean canBeTrapped(Entity entity) {
        // The touch test in isTrappableType runs before the size and carry checks.
        return isTrappableType(entity) && withinTrapSize(entity) && carryable(entity);
    }

    private static boolean carryable(Entity entity) {
        // Every entity in the stack must pass CreateCompat.canCarry.
        return entity.getSelfAndPassengers().allMatch(CreateCompat::canCarry);
    }

    private boolean isTrappableType(Entity entity) {
        // AABB-based intersection
        if (!entity.getBoundingBox().inflate(0.05).intersects(this.getBoundingBox().inflate(0.05))) return false;
        // Don't trap entities riding the owner.
        if (entity.getVehicle() != null && this.getOwner() != null && entity.getVehicle().is(this.getOwner())) return false;
        // The owner is excluded unless rescuing; with no owner, entity.is(null) is false, so
        // nothing is excluded on that ground.
        return !(entity instanceof CrabBubble)
                && !(entity instanceof HangingEntity)
                && !(entity instanceof net.neoforged.neoforge.entity.PartEntity<?>)
                && !(CreateCompat.isSuperGlue(entity))
                && !(entity.isPassenger() && entity.getVehicle() instanceof CrabBubble)
                && (isRescue() || !entity.is(this.getOwner()));
    }

    /**
     * Spiral-searches for a position where the entity's bounding box fits.
     * Checks at the bubble center and below before trying above.
     */
    private Vec3 findSafeDismountPosition(Entity entity, Vec3 center) {
        // Candidate boxes have their feet at the candidate Y and are centred on its X/Z.
        EntityDimensions dims = entity.getDimensions(entity.getPose());
        double halfWidth = dims.width() / 2.0;
        double height = dims.height();
        Level lvl = this.level();

        // Radii 0 to 3 give 1+8+16+24 = 49 columns, each tested at up to five heights, so at most
        // 245 boxes before the centre-column fallback.
        int horizontalRange = 3;
        int verticalRange = 2;

        // Spiral outward from center on the horizontal plane. At each (dx, dz),
        // try dy = 0 first, then dy = -1, -2 (below center), then dy = +1, +2 as a tiebreaker.
        for (int r = 0; r <= horizontalRange; r++) {
            for (int dx = -r; dx <= r; dx++) {
                for (int dz = -r; dz <= r; dz++) {
                    // Only check the ring at this radius
                    if (r != 0 && Math.max(Math.abs(dx), Math.abs(dz)) != r) continue;

                    double candidateX = center.x + dx;
                    double candidateZ = center.z + dz;

                    // Heights at or below the centre are tried before any above it.
                    for (int dy = 0; dy >= -verticalRange; dy--) {
                        double candidateY = center.y + dy;
                        AABB entityBox = new AABB(
                                candidateX - halfWidth, candidateY, candidateZ - halfWidth,
                                candidateX + halfWidth, candidateY + height, candidateZ + halfWidth
                        );
                        // Skips boxes whose feet are below the minimum build height or whose top
                        // passes the build height.
                        if (candidateY < lvl.getMinBuildHeight() || candidateY + height > lvl.getMaxBuildHeight()) continue;
                        if (lvl.noCollision(entityBox)) return new Vec3(candidateX, candidateY, candidateZ);
                    }

                    for (int dy = 1; dy <= verticalRange; dy++) {
                        double candidateY = center.y + dy;
                        AABB entityBox = new AABB(
                                candidateX - halfWidth, candidateY, candidateZ - halfWidth,
                                candidateX + halfWidth, candidateY + height, candidateZ + halfWidth
                        );
                        if (candidateY < lvl.getMinBuildHeight() || candidateY + height > lvl.getMaxBuildHeight()) continue;
                        if (lvl.noCollision(entityBox)) return new Vec3(candidateX, candidateY, candidateZ);
                    }
                }
            }
        }

        // Fallback: check higher up at center in case the area is buried
        for (int dy = 1; dy <= 6; dy++) {
            // Half-block steps from 0.5 to 3.0 above the centre.
            double candidateY = center.y + (dy * 0.5);
            AABB entityBox = new AABB(
                    center.x - halfWidth, candidateY, center.z - halfWidth,
                    center.x + halfWidth, candidateY + height, center.z + halfWidth
            );
            // Higher steps only go further up, so the loop ends at the first box whose top passes
            // the build height.
            if (candidateY + height > lvl.getMaxBuildHeight()) break;
            if (lvl.noCollision(entityBox)) return new Vec3(center.x, candidateY, center.z);
        }

        // Null makes pop place the rider above the bubble instead.
        return null;
    }

    private void handleBlockCollisions() {
        // Ship-carrying bubbles neither bounce nor pop on blocks.
        if (hasShip()) return;
        AABB box = this.getBoundingBox();
        Vec3 mov = this.getDeltaMovement();

        // Already overlapping blocks: pop and return so no bounce is applied to a removed bubble.
        if (!this.level().noCollision(this, box)) {
            this.pop();
            return;
        }

        boolean bounceX = false;
        boolean bounceY = false;
        boolean bounceZ = false;

        // Each axis is tested alone from the current box, so a corner can flip two components in
        // one tick.
        if (!this.level().noCollision(this, box.move(mov.x, 0, 0))) {
            bounceX = true;
        }
        if (!this.level().noCollision(this, box.move(0, mov.y, 0))) {
            bounceY = true;
        }
        if (!this.level().noCollision(this, box.move(0, 0, mov.z))) {
            bounceZ = true;
        }

        double bounce = 0.5D;

        // Velocity (0.4, 0.1, 0) against a wall on X becomes (-0.2, 0.1, 0).
        if (bounceX) mov = new Vec3(-mov.x * bounce, mov.y, mov.z);
        if (bounceY) mov = new Vec3(mov.x, -mov.y * bounce, mov.z);
        if (bounceZ) mov = new Vec3(mov.x, mov.y, -mov.z * bounce);

        this.setDeltaMovement(mov);
    }


    private void handleEntityCollisions() {
        // Ridden, rescue or ship-carrying bubbles trap nothing new.
        if (this.getFirstPassenger() != null) return;
        if (this.isRescue()) return;
        if (this.hasShip()) return;
        AABB box = this.getBoundingBox().inflate(0.05D);
        // Only the first eligible entity is trapped; the break ignores the rest.
        for (Entity entity : this.level().getEntities(this, box, this::canBeTrapped)) {
            this.trap(entity);
            break;
        }
    }

    public boolean shouldRiderSit() {
        return false;
    }

    @Override
    protected boolean canAddPassenger(@NotNull Entity entity) {
        // Accepts a passenger only while empty, so forced riding cannot add a second rider.
        return !this.isVehicle();
    }

    @Override
    protected double getDefaultGravity() {
        // Negative gravity makes the bubble slowly accelerate upward.
        return -0.0035D;
    }

    @Override
    protected boolean updateInWaterStateAndDoFluidPushing() {
        // Returning false skips the base water-state update and fluid pushing, so currents do not
        // carry the bubble.
        return false;
    }
    @Override
    public boolean isPickable() {
        return true;
    }

    @Override
    public float getPickRadius() {
        // 0.8 of the capped scale, e.g. 2.4 at collision size 3.
        return this.collisionScale() * 0.8F;
    }

    @Override
    public @NotNull AABB getBoundingBoxForCulling() {
        // Uses the uncapped scale, so a scale-25 bubble is culled by its full visual size rather
        // than its 3-wide collision box.
        return AABB.ofSize(this.position(), this.getScale(), this.getScale(), this.getScale());
    }


    @Override
    public boolean hurt(@NotNull DamageSource pSource, float pAmount) {
        // Damage is ignored for the first 40 ticks; afterwards any hit pops the bubble before the
        // base handling runs.
        if (this.getLife() < 40) return false;
        this.pop();
        return super.hurt(pSource, pAmount);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        // A new bubble starts at scale 0.5, age 0 and not rescuing.
        builder.define(RESCUE, false);
        builder.define(SCALE, 0.5f);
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

    @Override
    public void addAdditionalSaveData(@NotNull CompoundTag pCompound) {
        super.addAdditionalSaveData(pCompound);
        pCompound.putBoolean("Rescue", this.isRescue());
        pCompound.putFloat("Scale", this.getScale());
        pCompound.putInt("Life", this.getLife());
    }

    @Override
    public void readAdditionalSaveData(@NotNull CompoundTag pCompound) {
        super.readAdditionalSaveData(pCompound);
        this.setRescue(pCompound.getBoolean("Rescue"));
        this.setLife(pCompound.getInt("Life"));
        // Scale is read only when present, so tags without it keep the 0.5 default; missing Rescue
        // and Life read as false and 0.
        if (pCompound.contains("Scale")) this.setScale(pCompound.getFloat("Scale"));
    }

    @Override
    public @NotNull EntityDimensions getDimensions(@NotNull Pose pPose) {
        // A square box as wide as it is tall, from the capped scale.
        float s = this.collisionScale();
        return EntityDimensions.scalable(s, s);
    }

    /** Scale capped at MAX_COLLISION_SIZE, used for collision and picking. */
    public float collisionScale() {
        return Math.min(this.getScale(), MAX_COLLISION_SIZE);
    }


    protected boolean canHitEntity(@NotNull Entity pEntity) {
        // Projectile hit checks use the same filter as trapping.
        return this.isTrappableType(pEntity);
    }

    public boolean isRescue() {
        return this.entityData.get(RESCUE);
    }

    public void setRescue(boolean rescue) {
        this.entityData.set(RESCUE, rescue);
    }


    @Override
    public void onSyncedDataUpdated(@NotNull EntityDataAccessor<?> pKey) {
        super.onSyncedDataUpdated(pKey);
        // Clients recompute their box when a synced scale arrives; the server does so itself after
        // each scale change.
        if (pKey.equals(SCALE) && this.level().isClientSide) {
            this.refreshDimensions();
        }
    }
}
