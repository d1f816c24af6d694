// Stand-in for Minecraft's Entity: position, motion with block collisions, riding, synced data,
// data attachments and saving of any entity in a level. The 1.20.1 names the older code calls sit
// beside the mapped ones; where a 1.20.1 class overrides a method in that form, the game's own flow
// here calls the 1.20.1 form, which by default runs the mapped one.
package net.minecraft.world.entity;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentHolder;

public abstract class Entity extends AttachmentHolder {
    protected static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    private final EntityType<?> type;
    private Level level;
    private int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID uuid = UUID.randomUUID();
    protected final RandomSource random = RandomSource.create();
    public final RandomSource f_19796_ = random;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private float xRot;
    public int tickCount;
    public boolean hurtMarked;
    public boolean horizontalCollision;
    public boolean noPhysics;
    public float fallDistance;
    private boolean onGround;
    private boolean shiftKeyDown;
    private int remainingFireTicks;
    protected boolean wasTouchingWater;
    private Component customName;
    private Entity vehicle;
    private ImmutableList<Entity> passengers = ImmutableList.of();
    private RemovalReason removalReason;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.dimensions = type.getDimensions();
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
        defineSynchedData(builder);
        this.entityData = builder.build();
        this.f_19804_ = entityData;
        m_8097_();
    }

    protected abstract void readAdditionalSaveData(CompoundTag tag);
    protected abstract void addAdditionalSaveData(CompoundTag tag);

    public EntityType<?> getType() { return type; }
    public EntityType<?> m_6095_() { return getType(); }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public UUID getUUID() { return uuid; }
    public Level level() { return level; }
    public Level m_9236_() { return level(); }
    public void setLevel(Level level) { this.level = level; }
    public RandomSource getRandom() { return random; }

    public Vec3 position() { return position; }
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public BlockPos blockPosition() { return BlockPos.containing(position); }
    public BlockPos m_20183_() { return blockPosition(); }
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
    public void setPos(Vec3 pos) { setPos(pos.x, pos.y, pos.z); }
    /**
     * Unlike the game's moveTo, this leaves xo, yo, zo, yRotO and xRotO as they were instead of
     * copying the new position and rotation into them.
     */
    public void moveTo(double x, double y, double z, float yRot, float xRot) { setPos(x, y, z); setYRot(yRot); setXRot(xRot); }
    public void moveTo(double x, double y, double z) { setPos(x, y, z); }
    public void moveTo(Vec3 pos) { setPos(pos); }

    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
    public void setDeltaMovement(double x, double y, double z) { setDeltaMovement(new Vec3(x, y, z)); }
    public void addDeltaMovement(Vec3 motion) { setDeltaMovement(deltaMovement.add(motion)); }
    /**
     * The game's push sets hasImpulse, not hurtMarked; this stub sets hurtMarked and leaves
     * hasImpulse alone.
     */
    public void push(double x, double y, double z) { setDeltaMovement(deltaMovement.add(x, y, z)); hurtMarked = true; }

    public float getYRot() { return yRot; }
    /**
     * Takes any float; the game's setter skips NaN and infinite angles.
     */
    public void setYRot(float yRot) { this.yRot = yRot; }
    public float getXRot() { return xRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    public Vec3 getLookAngle() { return getViewVector(1.0F); }
    /**
     * partialTick is ignored: for a partial tick other than 1 the game blends from xRotO and yRotO
     * toward the current angles, while this stub always uses the current ones.
     */
    public Vec3 getViewVector(float partialTick) { return Vec3.directionFromRotation(xRot, yRot); }
    public Vec3 getEyePosition() { return position.add(0, getEyeHeight(), 0); }
    public float getEyeHeight() { return dimensions.eyeHeight(); }
    public float getBbWidth() { return dimensions.width(); }
    public float getBbHeight() { return dimensions.height(); }

    public AABB getBoundingBox() {
        float w = getBbWidth() / 2;
        return new AABB(getX() - w, getY(), getZ() - w, getX() + w, getY() + getBbHeight(), getZ() + w);
    }

    public double distanceToSqr(Entity other) { return position.distanceToSqr(other.position); }
    public double distanceToSqr(Vec3 pos) { return position.distanceToSqr(pos); }
    public double distanceToSqr(double x, double y, double z) { return position.distanceToSqr(x, y, z); }
    public float distanceTo(Entity other) { return (float) Math.sqrt(distanceToSqr(other)); }

    public boolean onGround() { return onGround; }
    public void setOnGround(boolean onGround) { this.onGround = onGround; }
    public boolean isInWater() { return wasTouchingWater || f_19798_; }
    /**
     * The game also counts a bubble column here, and rain for isInWaterOrRain; this stub counts
     * only water for both.
     */
    public boolean isInWaterOrBubble() { return isInWater(); }
    public boolean isInWaterOrRain() { return isInWater(); }
    public boolean isUnderWater() { return wasEyeInWater || f_19800_; }
    public boolean isOnFire() { return remainingFireTicks > 0; }
    public void igniteForSeconds(float seconds) { remainingFireTicks = Math.max(remainingFireTicks, Mth.floor(seconds * 20)); }
    public void clearFire() { remainingFireTicks = 0; }
    public boolean isVisuallyCrawling() { return false; }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    /** Set as the server takes the client's press or release of the sneak key. */
    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }
    /**
     * Fixed false, unlike the game, which reads a synced silent flag, so this stub never mutes an
     * entity's sounds.
     */
    public boolean isSilent() { return false; }
    /**
     * Fixed false; the game keeps an invulnerable flag that saved data can turn on.
     */
    public boolean isInvulnerable() { return false; }

    public Component getName() { return customName != null ? customName : Component.translatable(type.getDescriptionId()); }
    public Component m_7755_() { return getName(); }
    /**
     * The game formats the name with the entity's team and adds a hover event and insertion text;
     * this stub returns the bare name.
     */
    public Component getDisplayName() { return getName(); }
    public boolean hasCustomName() { return customName != null; }
    public Component getCustomName() { return customName; }
    public void setCustomName(Component name) { customName = name; }

    public boolean isPassenger() { return vehicle != null; }
    public boolean isVehicle() { return !passengers.isEmpty(); }
    public Entity getVehicle() { return vehicle; }
    public List<Entity> getPassengers() { return passengers; }
    public Entity getFirstPassenger() { return passengers.isEmpty() ? null : passengers.get(0); }
    public LivingEntity getControllingPassenger() { return null; }
    public boolean hasPassenger(Entity entity) { return passengers.contains(entity); }

    public boolean startRiding(Entity vehicle) { return startRiding(vehicle, false); }

    public boolean startRiding(Entity vehicle, boolean force) {
        // The game also refuses a vehicle that rides this entity, directly or further up the
        // stack; this stub checks only this entity and its current vehicle.
        if (vehicle == this || this.vehicle == vehicle) return false;
        if (!force && (!canRide(vehicle) || !vehicle.canAddPassenger(this))) return false;
        if (isPassenger()) stopRiding();
        this.vehicle = vehicle;
        vehicle.addPassenger(this);
        return true;
    }

    public void stopRiding() {
        if (vehicle != null) {
            Entity old = vehicle;
            vehicle = null;
            old.removePassenger(this);
        }
    }

    public void ejectPassengers() { new ArrayList<>(passengers).forEach(Entity::stopRiding); }
    protected void addPassenger(Entity passenger) { passengers = ImmutableList.<Entity>builder().addAll(passengers).add(passenger).build(); }
    /**
     * The game also gives the leaving passenger a 60-tick boarding cooldown here; this stub never
     * sets one, so the cooldown check in canRide never blocks.
     */
    protected void removePassenger(Entity passenger) { passengers = passengers.stream().filter(e -> e != passenger).collect(ImmutableList.toImmutableList()); }

    public void tick() { baseTick(); }

    public void baseTick() {
        tickCount++;
        f_19797_ = tickCount;
        // Fire only counts down; the game also burns entities that are not fire immune every 20
        // ticks, which this stub leaves out along with lava and freezing.
        if (remainingFireTicks > 0) remainingFireTicks--;
        if (boardingCooldown > 0) boardingCooldown--;
        f_19798_ = false;
        f_19800_ = false;
        updateInWaterStateAndDoFluidPushing();
        wasEyeInWater = level.getFluidState(BlockPos.containing(getEyePosition())).is(net.minecraft.tags.FluidTags.WATER);
        if (isInWater()) clearFire();
        f_19803_ = false;
        if (getY() < level.getMinBuildHeight() - 64) discard();
    }
    public boolean isAlive() { return !isRemoved(); }
    public boolean isRemoved() { return removalReason != null; }
    public void discard() { remove(RemovalReason.DISCARDED); }
    public void remove(RemovalReason reason) { setRemoved(reason); }
    public void setRemoved(RemovalReason reason) {
        if (removalReason == null) removalReason = reason;
        if (reason.shouldDestroy()) stopRiding();
        new ArrayList<>(passengers).forEach(Entity::stopRiding);
        if (level != null) level.onEntityRemoved(this);
    }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        if (!isSilent() && level != null) level.playSound(null, getX(), getY(), getZ(), sound, getSoundSource(), volume, pitch);
    }

    public net.minecraft.sounds.SoundSource getSoundSource() { return net.minecraft.sounds.SoundSource.NEUTRAL; }

    public CompoundTag saveWithoutId(CompoundTag tag) {
        tag.put("Pos", doubles(getX(), getY(), getZ()));
        tag.put("Motion", doubles(deltaMovement.x, deltaMovement.y, deltaMovement.z));
        // The game saves yaw and pitch together as a float list under Rotation, not as these tags,
        // and also saves air, fall distance, gravity, silence and frozen ticks, which this stub
        // does not, so those reset on load.
        tag.putFloat("Yaw", yRot);
        tag.putFloat("Pitch", xRot);
        tag.putBoolean("OnGround", onGround);
        tag.putShort("Fire", (short) remainingFireTicks);
        tag.putUUID("UUID", uuid);
        if (customName != null) tag.putString("CustomName", Component.Serializer.toJson(customName, null));
        saveAttachments(tag);
        if (!persistentData.isEmpty()) tag.put("NeoForgeData", persistentData.copy());
        m_7380_(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        var pos = tag.getList("Pos", Tag.TAG_DOUBLE);
        if (pos.size() == 3) setPos(((net.minecraft.nbt.NumericTag) pos.get(0)).getAsDouble(), ((net.minecraft.nbt.NumericTag) pos.get(1)).getAsDouble(), ((net.minecraft.nbt.NumericTag) pos.get(2)).getAsDouble());
        var motion = tag.getList("Motion", Tag.TAG_DOUBLE);
        if (motion.size() == 3) setDeltaMovement(((net.minecraft.nbt.NumericTag) motion.get(0)).getAsDouble(), ((net.minecraft.nbt.NumericTag) motion.get(1)).getAsDouble(), ((net.minecraft.nbt.NumericTag) motion.get(2)).getAsDouble());
        yRot = tag.getFloat("Yaw");
        xRot = tag.getFloat("Pitch");
        onGround = tag.getBoolean("OnGround");
        remainingFireTicks = tag.getShort("Fire");
        if (tag.hasUUID("UUID")) uuid = tag.getUUID("UUID");
        if (tag.contains("CustomName", Tag.TAG_STRING)) customName = Component.Serializer.fromJson(tag.getString("CustomName"), null);
        loadAttachments(tag);
        persistentData = tag.getCompound("NeoForgeData");
        m_7378_(tag);
    }

    private static net.minecraft.nbt.ListTag doubles(double... values) {
        net.minecraft.nbt.ListTag list = new net.minecraft.nbt.ListTag();
        for (double v : values) list.add(net.minecraft.nbt.DoubleTag.valueOf(v));
        return list;
    }

    @Override public String toString() { return getClass().getSimpleName() + "['" + getName().getString() + "'/" + id + ", " + position + "]"; }

    public enum RemovalReason {
        KILLED(true, false), DISCARDED(true, false), UNLOADED_TO_CHUNK(false, true), UNLOADED_WITH_PLAYER(false, false), CHANGED_DIMENSION(false, false);

        private final boolean destroy;
        private final boolean save;
        RemovalReason(boolean destroy, boolean save) { this.destroy = destroy; this.save = save; }
        public boolean shouldDestroy() { return destroy; }
        public boolean shouldSave() { return save; }
    }
    // Entity data, dimensions, physics and riding the mobs need. The 1.20.1 field names the older
    // code reads are kept equal to the mapped ones (collisions, fall distance, first tick, yRotO);
    // the two it writes (wasTouchingWater, wasEyeInWater) count until the next tick's water update.
    protected final SynchedEntityData entityData;
    public final SynchedEntityData f_19804_;
    private EntityDimensions dimensions;
    private Pose pose = Pose.STANDING;
    public boolean verticalCollision;
    public boolean f_19862_;
    public boolean f_19863_;
    public float f_19789_;
    public boolean f_19803_ = true;
    public boolean f_19798_;
    public boolean f_19800_;
    protected boolean wasEyeInWater;
    public float yRotO;
    public float f_19859_;
    public float xRotO;
    public double xo;
    public double yo;
    public double zo;
    protected boolean hasImpulse;
    private int boardingCooldown;
    private int airSupply = 300;
    private int ticksFrozen;
    private boolean noGravity;
    private float moveDist;
    private float nextStep = 1.0F;
    private CompoundTag persistentData = new CompoundTag();

    public void setOldPosAndRot() {
        xo = getX();
        yo = getY();
        zo = getZ();
        yRotO = f_19859_ = getYRot();
        xRotO = getXRot();
    }

    public boolean isSpectator() { return false; }
    public boolean isMultipartEntity() { return false; }
    public net.neoforged.neoforge.entity.PartEntity<?>[] getParts() { return null; }
    public CompoundTag getPersistentData() { return persistentData; }
    public boolean fireImmune() { return type.fireImmune(); }
    protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    protected void m_8097_() {}
    public SynchedEntityData getEntityData() { return entityData; }
    public void onSyncedDataUpdated(EntityDataAccessor<?> key) {}
    public void m_8119_() { tick(); }
    protected void m_7380_(CompoundTag tag) { addAdditionalSaveData(tag); }
    protected void m_7378_(CompoundTag tag) { readAdditionalSaveData(tag); }
    public void handleEntityEvent(byte id) {}
    public net.minecraft.server.MinecraftServer getServer() { return level instanceof net.minecraft.server.level.ServerLevel server ? server.getServer() : null; }
    public net.minecraft.world.damagesource.DamageSources damageSources() { return level.damageSources(); }
    public boolean is(Entity other) { return this == other; }

    public Pose getPose() { return pose; }
    public void setPose(Pose pose) { this.pose = pose; refreshDimensions(); }
    public void m_20124_(Pose pose) { setPose(pose); }
    public EntityDimensions getDimensions(Pose pose) { return type.getDimensions(); }
    public void refreshDimensions() { dimensions = getDimensions(getPose()); }
    public float m_20205_() { return getBbWidth(); }
    public float m_20206_() { return getBbHeight(); }
    public double getEyeY() { return getY() + getEyeHeight(); }
    public int getBlockY() { return Mth.floor(getY()); }
    public double getY(double scale) { return getY() + getBbHeight() * scale; }
    public BlockPos getOnPos() { return BlockPos.containing(getX(), getY() - 1.0E-5F, getZ()); }
    public net.minecraft.world.level.block.state.BlockState getBlockStateOn() { return level.getBlockState(getOnPos()); }
    public net.minecraft.world.level.block.state.BlockState m_20075_() { return getBlockStateOn(); }

    public Vec3 m_20182_() { return position(); }
    public Vec3 m_20184_() { return getDeltaMovement(); }
    public double m_20185_() { return getX(); }
    public double m_20186_() { return getY(); }
    public double m_20189_() { return getZ(); }
    public AABB m_20191_() { return getBoundingBox(); }
    public void m_20256_(Vec3 motion) { setDeltaMovement(motion); }
    public void m_20334_(double x, double y, double z) { setDeltaMovement(x, y, z); }
    public void m_246865_(Vec3 motion) { addDeltaMovement(motion); }
    public float m_146908_() { return getYRot(); }
    public void m_146922_(float yRot) { setYRot(yRot); }
    public Vec3 m_146892_() { return getEyePosition(); }
    public Vec3 m_20252_(float partialTick) { return getViewVector(partialTick); }
    public void m_20219_(Vec3 pos) { moveTo(pos); }
    public java.util.UUID m_20148_() { return getUUID(); }
    public boolean m_20159_() { return isPassenger(); }
    public boolean m_20160_() { return isVehicle(); }
    public boolean m_20069_() { return isInWater(); }
    public boolean m_20072_() { return isInWaterOrBubble(); }
    public boolean m_20096_() { return onGround(); }
    public RandomSource m_217043_() { return getRandom(); }
    public void m_5496_(SoundEvent sound, float volume, float pitch) { playSound(sound, volume, pitch); }
    public void playSound(SoundEvent sound) { if (!isSilent()) playSound(sound, 1.0F, 1.0F); }

    public int getAirSupply() { return airSupply; }
    public void setAirSupply(int air) { airSupply = air; }
    public int getMaxAirSupply() { return 300; }
    public int getTicksFrozen() { return ticksFrozen; }
    public void setTicksFrozen(int ticks) { ticksFrozen = ticks; }
    public boolean isNoGravity() { return noGravity; }
    public void setNoGravity(boolean noGravity) { this.noGravity = noGravity; }
    public void m_20242_(boolean noGravity) { setNoGravity(noGravity); }
    protected double getDefaultGravity() { return 0.0; }
    public final double getGravity() { return isNoGravity() ? 0.0 : getDefaultGravity(); }
    protected void applyGravity() { double g = getGravity(); if (g != 0.0) setDeltaMovement(getDeltaMovement().add(0.0, -g, 0.0)); }

    public boolean hurt(net.minecraft.world.damagesource.DamageSource source, float amount) {
        if (isInvulnerableTo(source)) return false;
        hurtMarked = true;
        return false;
    }

    /**
     * The game also lets damage tagged to bypass invulnerability through and makes fire-immune
     * entities immune to fire damage; this stub checks only removal and the fixed invulnerable
     * flag.
     */
    public boolean isInvulnerableTo(net.minecraft.world.damagesource.DamageSource source) { return isRemoved() || isInvulnerable() && !source.isCreativePlayer(); }
    public boolean isPickable() { return false; }
    public float getPickRadius() { return 0.0F; }
    public AABB getBoundingBoxForCulling() { return getBoundingBox(); }
    public boolean isPushable() { return false; }

    /** Two overlapping pushable entities push each other apart, as the game does. */
    public void push(Entity other) {
        if (isPassengerOfSameVehicle(other) || other.noPhysics || noPhysics) return;
        double dx = other.getX() - getX(), dz = other.getZ() - getZ();
        double max = Math.max(Math.abs(dx), Math.abs(dz));
        if (max < 0.01) return;
        double d = Math.sqrt(max);
        dx = dx / d * Math.min(1.0, 1.0 / d) * 0.05;
        dz = dz / d * Math.min(1.0, 1.0 / d) * 0.05;
        if (!isVehicle() && isPushable()) push(-dx, 0.0, -dz);
        if (!other.isVehicle() && other.isPushable()) other.push(dx, 0.0, dz);
    }

    /** The game's input vector: the move input turned by the yaw and scaled to the speed. */
    public void moveRelative(float speed, Vec3 input) {
        double len = input.lengthSqr();
        if (len < 1.0E-7) return;
        Vec3 v = (len > 1.0 ? input.normalize() : input).scale(speed);
        float sin = Mth.sin(getYRot() * Mth.DEG_TO_RAD), cos = Mth.cos(getYRot() * Mth.DEG_TO_RAD);
        setDeltaMovement(getDeltaMovement().add(v.x * cos - v.z * sin, v.y, v.z * cos + v.x * sin));
    }

    /** Moves by the motion, stopped by the blocks with collision (full cubes), as the game does. */
    public void move(MoverType type, Vec3 motion) {
        if (noPhysics) {
            setPos(getX() + motion.x, getY() + motion.y, getZ() + motion.z);
            return;
        }
        AABB box = getBoundingBox();
        double dy = collide(box, motion.y, 1), y0 = dy;
        box = box.move(0, dy, 0);
        double dx = collide(box, motion.x, 0);
        box = box.move(dx, 0, 0);
        double dz = collide(box, motion.z, 2);
        float step = maxUpStep();
        if ((dx != motion.x || dz != motion.z) && step > 0 && (onGround() || y0 != motion.y && motion.y < 0)) {
            AABB up = getBoundingBox().move(0, collide(getBoundingBox(), step, 1), 0);
            double sx = collide(up, motion.x, 0);
            double sz = collide(up.move(sx, 0, 0), motion.z, 2);
            if (sx * sx + sz * sz > dx * dx + dz * dz) {
                AABB stepped = up.move(sx, 0, sz);
                dy = stepped.minY - getBoundingBox().minY + collide(stepped, -step, 1);
                dx = sx;
                dz = sz;
            }
        }
        setPos(getX() + dx, getY() + dy, getZ() + dz);
        horizontalCollision = f_19862_ = dx != motion.x || dz != motion.z;
        verticalCollision = f_19863_ = y0 != motion.y;
        setOnGround(verticalCollision && motion.y < 0);
        BlockPos on = getOnPos();
        net.minecraft.world.level.block.state.BlockState stateOn = level.getBlockState(on);
        m_7840_(dy, onGround(), stateOn, on);
        Vec3 dm = getDeltaMovement();
        setDeltaMovement(dx != motion.x ? 0 : dm.x, y0 != motion.y ? 0 : dm.y, dz != motion.z ? 0 : dm.z);
        moveDist += (float) Math.sqrt(dx * dx + dz * dz) * 0.6F;
        if (type == MoverType.SELF && moveDist > nextStep && !isSilent()) {
            nextStep = moveDist + 1.0F;
            if (isInWater()) playSound(getSwimSound(), 0.35F, 1.0F);
            else if (onGround() && !stateOn.isAir()) walkingStepSound(on, stateOn);
        }
    }

    private double collide(AABB box, double d, int axis) {
        if (d == 0) return 0;
        AABB swept = axis == 0 ? box.expandTowards(d, 0, 0) : axis == 1 ? box.expandTowards(0, d, 0) : box.expandTowards(0, 0, d);
        for (BlockPos p : BlockPos.betweenClosed(BlockPos.containing(swept.minX, swept.minY, swept.minZ), BlockPos.containing(swept.maxX - 1.0E-7, swept.maxY - 1.0E-7, swept.maxZ - 1.0E-7))) {
            if (!level.getBlockState(p).blocksMotion()) continue;
            AABB b = new AABB(p);
            boolean overlaps = axis != 0 && box.maxX > b.minX && box.minX < b.maxX || axis == 0;
            overlaps &= axis != 1 && box.maxY > b.minY && box.minY < b.maxY || axis == 1;
            overlaps &= axis != 2 && box.maxZ > b.minZ && box.minZ < b.maxZ || axis == 2;
            if (!overlaps) continue;
            double lo = axis == 0 ? box.minX : axis == 1 ? box.minY : box.minZ, hi = axis == 0 ? box.maxX : axis == 1 ? box.maxY : box.maxZ;
            double blo = axis == 0 ? b.minX : axis == 1 ? b.minY : b.minZ, bhi = axis == 0 ? b.maxX : axis == 1 ? b.maxY : b.maxZ;
            if (d > 0 && hi <= blo + 1.0E-7) d = Math.min(d, blo - hi);
            else if (d < 0 && lo >= bhi - 1.0E-7) d = Math.max(d, bhi - lo);
        }
        return d;
    }

    public float maxUpStep() { return 0.0F; }
    protected void m_7840_(double y, boolean onGround, net.minecraft.world.level.block.state.BlockState state, BlockPos pos) { checkFallDamage(y, onGround, state, pos); }
    protected void checkFallDamage(double y, boolean onGround, net.minecraft.world.level.block.state.BlockState state, BlockPos pos) {
        // On landing the game first calls the block's fallOn with the fall distance, which by
        // default deals fall damage and on farmland tramples it; this stub only resets the
        // distance.
        if (onGround) fallDistance = 0;
        else if (y < 0) fallDistance -= (float) y;
        f_19789_ = fallDistance;
    }

    protected void walkingStepSound(BlockPos pos, net.minecraft.world.level.block.state.BlockState state) { playStepSound(pos, state); }
    protected void playStepSound(BlockPos pos, net.minecraft.world.level.block.state.BlockState state) { playSound(state.getSoundType().getStepSound(), state.getSoundType().volume * 0.15F, state.getSoundType().pitch); }
    protected SoundEvent getSwimSound() { return m_5501_(); }
    protected SoundEvent m_5501_() { return net.minecraft.sounds.SoundEvents.GENERIC_SWIM; }

    /** Whether water touches the box; the game also lets it push the entity, which the stand-in leaves out. */
    protected boolean updateInWaterStateAndDoFluidPushing() {
        AABB box = getBoundingBox().deflate(0.001);
        wasTouchingWater = false;
        for (BlockPos p : BlockPos.betweenClosed(BlockPos.containing(box.minX, box.minY, box.minZ), BlockPos.containing(box.maxX, box.maxY, box.maxZ))) {
            if (level.getFluidState(p).is(net.minecraft.tags.FluidTags.WATER)) wasTouchingWater = true;
        }
        return wasTouchingWater;
    }

    public boolean canRide(Entity vehicle) { return !isShiftKeyDown() && boardingCooldown <= 0; }
    protected boolean canAddPassenger(Entity passenger) { return passengers.isEmpty(); }
    public Entity getRootVehicle() { Entity root = this; while (root.isPassenger()) root = root.getVehicle(); return root; }
    public boolean isPassengerOfSameVehicle(Entity other) { return getRootVehicle() == other.getRootVehicle(); }
    public java.util.stream.Stream<Entity> getSelfAndPassengers() { return java.util.stream.Stream.concat(java.util.stream.Stream.of(this), passengers.stream().flatMap(Entity::getSelfAndPassengers)); }

    public void rideTick() {
        setDeltaMovement(Vec3.ZERO);
        tick();
        if (isPassenger()) getVehicle().positionRider(this);
    }

    public final void positionRider(Entity passenger) { if (hasPassenger(passenger)) positionRider(passenger, Entity::setPos); }

    protected void positionRider(Entity passenger, MoveFunction callback) {
        Vec3 seat = position().add(getPassengerAttachmentPoint(passenger, getDimensions(getPose()), 1.0F));
        callback.accept(passenger, seat.x, seat.y, seat.z);
    }

    /**
     * Here the seat is the top centre of the box, unturned; the game reads the vehicle's
     * attachment points turned by its yaw and offsets by the passenger's own attachment point.
     */
    protected Vec3 getPassengerAttachmentPoint(Entity passenger, EntityDimensions dimensions, float partialTick) { return new Vec3(0, dimensions.height(), 0); }

    /**
     * Empty here; the game sends the event into the level at this entity's position, where
     * listeners such as sculk sensors pick it up.
     */
    public void gameEvent(net.minecraft.core.Holder<net.minecraft.world.level.gameevent.GameEvent> event, Entity cause) {}
    public InteractionResult interact(net.minecraft.world.entity.player.Player player, InteractionHand hand) { return InteractionResult.PASS; }

    @FunctionalInterface
    public interface MoveFunction {
        void accept(Entity entity, double x, double y, double z);
    }

    /** Into the same level, the only one the stand-in's server has; no part is taken relative. */
    public boolean teleportTo(net.minecraft.server.level.ServerLevel level, double x, double y, double z, java.util.Set<RelativeMovement> relative, float yRot, float xRot) {
        moveTo(x, y, z, yRot, xRot);
        return true;
    }

    public int f_19797_;
}
