/*
 * A swimming water mob whose body is split into three hit-box parts (head, body and tail) that
 * follow the main entity's recent path, plus a charge attack goal. Each server tick, tick() writes
 * the fish's position, yaw and pitch into an 8-slot ring buffer. Each part is then placed from an
 * older slot: the head uses the current one and the body and tail use samples 3 and 6 ticks old,
 * so the body bends along the path it swam. The constructor reserves one block of entity ids for
 * the fish and its parts, and setId keeps the parts' ids just above the fish's. The variant and
 * the caught flag live in synced entity data and are written both to the save data and to the
 * catch (bucket) tag.
 */
package com.zenrivo.spawn.server.entity.mob.fish;

import com.zenrivo.spawn.registry.SpawnSoundEvents;
import com.zenrivo.spawn.registry.SpawnTags;
import com.zenrivo.spawn.server.entity.util.BarracudaPart;
import com.zenrivo.teallib.api.common.data.entityvariant.EntityVariantManager;
import com.zenrivo.teallib.api.common.entity.catchable.Catchable;
import com.zenrivo.teallib.api.common.entity.catchable.CustomInventoryRendering;
import com.zenrivo.teallib.api.common.entity.variant.JsonVariantHolder;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.TryFindWaterGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.entity.PartEntity;

import org.checkerframework.checker.nullness.qual.Nullable;
import org.jetbrains.annotations.NotNull;

public class Barracuda extends WaterAnimal implements JsonVariantHolder, Catchable, CustomInventoryRendering {
    /**
     * Synced flag saved under "HasBeenCaught"; while true it forces persistence and blocks
     * distance despawning.
     */
    private static final EntityDataAccessor<Boolean> HAS_BEEN_CAUGHT = SynchedEntityData.defineId(Barracuda.class, EntityDataSerializers.BOOLEAN);
    /**
     * Plain field, neither synced nor saved; it is only read and written through renderedInTooltip
     * and setRenderedInTooltip.
     */
    private boolean isRenderedInTooltip;
    /**
     * The variant is stored as a string, and getVariant parses it back into a ResourceLocation on
     * every call.
     */
    private static final EntityDataAccessor<String> DATA_VARIANT = SynchedEntityData.defineId(Barracuda.class, EntityDataSerializers.STRING);
    private final BarracudaPart headPart;
    private final BarracudaPart bodyPart;
    private final BarracudaPart tailPart;
    /**
     * Order is head, body, tail, and setId relies on it: with fish id N, the head gets N+1, the
     * body N+2 and the tail N+3.
     */
    private final BarracudaPart[] subEntities;

    /**
     * Ring-buffer length; part delays must stay at or below this so that the index arithmetic in
     * placeSegmentInterpolated never goes negative.
     */
    private static final int TRAIL_SIZE = 8;
    /**
     * Slot holding the newest sample; tick() advances it before writing.
     */
    private int trailIndex = 0;
    private final Vec3[] headTrail = new Vec3[TRAIL_SIZE];
    private final float[] yawTrail = new float[TRAIL_SIZE];
    private final float[] pitchTrail = new float[TRAIL_SIZE];


    public Barracuda(EntityType<? extends WaterAnimal> entityType, Level level) {
        super(entityType, level);

        this.headPart = new BarracudaPart(this, "head", 0.8f, 0.4f);
        this.bodyPart = new BarracudaPart(this, "body", 0.8f, 0.4f);
        this.tailPart = new BarracudaPart(this, "tail", 0.8f, 0.4f);
        // The array must exist before setId runs, because the override indexes it.
        this.subEntities = new BarracudaPart[] {headPart, bodyPart, tailPart};

        // getAndAdd returns the old counter value and reserves one id for the fish plus one for
        // each part. For example, with the counter at 100, the fish gets 101, the parts get
        // 102–104 through setId, and the counter ends at 104.
        this.setId(ENTITY_COUNTER.getAndAdd(subEntities.length + 1) + 1);

        // Seeds every slot with the starting pose so that, during the first ticks, delayed lookups
        // read a real position instead of a null Vec3.
        for (int i = 0; i < TRAIL_SIZE; i++) {
            headTrail[i] = this.position();
            yawTrail[i] = this.getYRot();
            pitchTrail[i] = this.getXRot();
        }

        // Open water costs nothing for pathfinding, and the smooth swimming controls replace the
        // default move and look controls.
        this.setPathfindingMalus(PathType.WATER, 0.0F);
        this.moveControl = new SmoothSwimmingMoveControl(this, 20, 10, 0.02F, 0.1F, true);
        this.lookControl = new SmoothSwimmingLookControl(this, 10);
    }

    public @NotNull SpawnGroupData finalizeSpawn(@NotNull ServerLevelAccessor serverLevelAccessor, @NotNull DifficultyInstance difficultyInstance, @NotNull MobSpawnType mobSpawnType, @Nullable SpawnGroupData spawnGroupData) {
        // Spawns of type BUCKET skip the natural-variant lookup; every other spawn type runs it
        // before the superclass finishes setup.
        if (mobSpawnType != MobSpawnType.BUCKET) EntityVariantManager.getNaturallyOccurringVariant(this);
        return super.finalizeSpawn(serverLevelAccessor, difficultyInstance, mobSpawnType, spawnGroupData);

    }

    @Override
    public void setId(int pId) {
        super.setId(pId);

        // Part ids follow the fish id, so they land inside the block the constructor reserved.
        for (int i = 0; i < subEntities.length; i++) {
            subEntities[i].setId(pId + i + 1);
        }
    }

    protected void registerGoals() {
        super.registerGoals();
        this.goalSelector.addGoal(0, new TryFindWaterGoal(this));
        // The charge goal (priority 2) claims MOVE and LOOK, so while it runs it displaces the
        // priority-4 wandering goals.
        this.goalSelector.addGoal(2, new BarracudaChargeGoal(this));
        this.goalSelector.addGoal(4, new RandomSwimmingGoal(this, 3, 1));
        this.goalSelector.addGoal(4, new RandomLookAroundGoal(this));
        // Being hurt targets the attacker and alerts nearby barracudas; otherwise the fish targets
        // the nearest visible living entity whose type carries the HUNTED_BY_BARRACUDAS tag.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this).setAlertOthers(Barracuda.class));
        this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, true, false,
                livingEntity -> livingEntity.getType().is(SpawnTags.HUNTED_BY_BARRACUDAS)));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 16.0D)
                .add(Attributes.ATTACK_DAMAGE, 8.0D);
    }

    protected void defineSynchedData(SynchedEntityData.@NotNull Builder builder) {
        super.defineSynchedData(builder);
        // The default variant is stored as a string so that getVariant always has something to
        // parse, even before a variant is assigned.
        builder.define(DATA_VARIANT, getDefaultVariant().toString());
        builder.define(HAS_BEEN_CAUGHT, false);
    }

    public void addAdditionalSaveData(@NotNull CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // Uses the same "Variant" key as the catch tag, so readAdditionalSaveData and
        // loadDataFromTag read the value the same way.
        tag.putString("Variant", getVariant().toString());
        tag.putBoolean("HasBeenCaught", this.hasBeenCaught());
    }

    public void readAdditionalSaveData(@NotNull CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        this.setHasBeenCaught(tag.getBoolean("HasBeenCaught"));
        loadOrAssignVariant(this, tag, "Variant");
    }

    @Override
    public void saveDataToTag(Mob entity, CompoundTag tag) {
        Catchable.super.saveDataToTag(entity, tag);
        // Adds the variant on top of the Catchable defaults; loadDataFromTag reads it back under
        // the same key.
        tag.putString("Variant", getVariant().toString());
    }

    @Override
    public void loadDataFromTag(Mob entity, CompoundTag tag) {
        Catchable.super.loadDataFromTag(entity, tag);
        loadOrAssignVariant(this, tag, "Variant");
    }

    public void aiStep() {
        // When stranded on ground with a vertical collision, the fish hops: 0.6 upward plus a
        // random horizontal nudge in [-0.05, 0.05] on X and Z, and it plays the flop sound.
        if (!this.isInWater() && this.onGround() && this.verticalCollision) {
            this.setDeltaMovement(this.getDeltaMovement().add((this.random.nextFloat() * 2.0F - 1.0F) * 0.05F, 0.6F, (this.random.nextFloat() * 2.0F - 1.0F) * 0.05F));
            this.setOnGround(false);
            this.hasImpulse = true;
            this.playSound(this.getFlopSound(), this.getSoundVolume(), this.getVoicePitch());
        }

        super.aiStep();
    }

    @Override
    public boolean isMultipartEntity() {
        return true;
    }

    @Override
    public PartEntity<?> @NotNull [] getParts() {
        return subEntities;
    }

    /**
     * Damage to any segment goes to the fish's own hurt, so all three parts share one health pool.
     */
    public boolean hurtPart(BarracudaPart part, DamageSource source, float amount) {
        return this.hurt(source, amount);
    }

    @Override
    public void tick() {
        super.tick();

        // Advancing first makes trailIndex point at the sample just written, which is the delay-0
        // reference for the parts.
        trailIndex = (trailIndex + 1) % TRAIL_SIZE;
        headTrail[trailIndex] = this.position();
        yawTrail[trailIndex] = this.getYRot();
        pitchTrail[trailIndex] = this.getXRot();

        // Delays of 0, 3 and 6 ticks put the head on the current pose and the body and tail on
        // progressively older points of the path.
        placeSegmentInterpolated(headPart, 0);
        placeSegmentInterpolated(bodyPart, 3);
        placeSegmentInterpolated(tailPart, 6);
    }

    private void placeSegmentInterpolated(BarracudaPart part, float delayTicks) {
        // Example: with trailIndex 2 and delay 6, (2 − 6 + 8) % 8 = 4, which is the slot written
        // six ticks ago. Whole-number delays give t = 0, so only idx0 counts. A fractional delay
        // such as 2.5 would blend the 3-tick-old slot with the 2-tick-old slot at t = 0.5.
        float delayedIndex = (trailIndex - delayTicks + TRAIL_SIZE) % TRAIL_SIZE;

        int idx0 = (int) Math.floor(delayedIndex);
        int idx1 = (idx0 + 1) % TRAIL_SIZE;
        float t = delayedIndex - idx0;

        Vec3 interpolatedPos = headTrail[idx0].lerp(headTrail[idx1], t);

        float yaw = Mth.lerp(t, yawTrail[idx0], yawTrail[idx1]);
        float pitch = Mth.lerp(t, pitchTrail[idx0], pitchTrail[idx1]);

        // Offset of each part along the facing direction
        double offset = (part == headPart) ? -0.5 : (part == bodyPart) ? 0.0 : 0.5;

        // Raises the parts to a fraction of the hitbox height
        double upOffset = getBbHeight() * 0.35;

        float yawRad = (float) Math.toRadians(yaw);
        float pitchRad = (float) Math.toRadians(pitch);

        // Unit facing vector in Minecraft's convention: yaw 0 faces +Z, yaw 90 faces −X, and
        // positive pitch tips the vector downward.
        double dirX = -Math.sin(yawRad) * Math.cos(pitchRad);
        double dirY = -Math.sin(pitchRad);
        double dirZ =  Math.cos(yawRad) * Math.cos(pitchRad);

        // Subtracting dir × offset puts the head 0.5 ahead of the sampled point (offset −0.5) and
        // the tail 0.5 behind it.
        double px = interpolatedPos.x - dirX * offset;
        double py = interpolatedPos.y + upOffset - dirY * offset;
        double pz = interpolatedPos.z - dirZ * offset;

        // Reading the part's pose before setPartPos captures where it stood last tick, which is
        // then stored as its old pose.
        part.setOldPartPos(part.getX(), part.getY(), part.getZ(), part.getYRot(), part.getXRot());

        part.setPartPos(px, py, pz, yaw, pitch);
    }

    public BarracudaPart getHeadPart() {
        return this.headPart;
    }
    public BarracudaPart getBodyPart() {
        return this.bodyPart;
    }
    public BarracudaPart getTailPart() {
        return this.tailPart;
    }
    
    protected @Nullable SoundEvent getDeathSound() {
        return SpawnSoundEvents.FISH_DEATH.get();
    }
    protected @NotNull SoundEvent getSwimSound() {
        return SpawnSoundEvents.BIG_FISH_SWIM.get();
    }
    protected @Nullable SoundEvent getAmbientSound() {
        return SoundEvents.EMPTY;
    }
    protected @Nullable SoundEvent getHurtSound(@NotNull DamageSource damageSource) {
        return SpawnSoundEvents.FISH_HURT.get();
    }
    protected SoundEvent getFlopSound() {
        return SpawnSoundEvents.FISH_FLOP.get();
    }
    protected void playStepSound(@NotNull BlockPos blockPos, @NotNull BlockState blockState) {
    }

    @Override
    public boolean requiresCustomPersistence() {
        // A caught fish stays persistent even if the superclass would not require it.
        return super.requiresCustomPersistence() || this.hasBeenCaught();
    }

    @Override
    public boolean removeWhenFarAway(double distanceToClosestPlayer) {
        // The fish may despawn at any distance only while it is neither caught nor named.
        return !this.hasBeenCaught() && !this.hasCustomName();
    }
    @Override
    public boolean canBeCaught(@Nullable ItemStack itemStack, @Nullable Player player, @Nullable InteractionHand interactionHand) {
        // Accepts any item, player and hand, including null ones.
        return true;
    }
    public boolean hasBeenCaught() {
        return this.entityData.get(HAS_BEEN_CAUGHT);
    }
    @Override
    public void setHasBeenCaught(boolean value) {
        this.entityData.set(HAS_BEEN_CAUGHT, value);
    }
    @Override
    public SoundEvent getPickupSound(@Nullable ItemStack itemStack) {
        return SpawnSoundEvents.BARRACUDA_PICKUP.get();
    }
    public SoundEvent getReleaseSound() {
        return SpawnSoundEvents.BARRACUDA_RELEASE.get();
    }

    @Override
    public void setVariant(ResourceLocation variantId) {
        this.entityData.set(DATA_VARIANT, variantId.toString());
    }
    @Override
    public ResourceLocation getVariant() {
        return ResourceLocation.parse(this.entityData.get(DATA_VARIANT));
    }
    public ResourceLocation getDefaultVariant() {
        return ResourceLocation.fromNamespaceAndPath("spawn", "scrap_metal");
    }

    /**
     * Only the head part's box is tested, grown by bonus on every side; the body and tail never
     * register a ram hit.
     */
    public boolean isHeadCollidingWith(Entity other, double bonus) {
        AABB headBox = headPart.getBoundingBox();
        return headBox.inflate(bonus).intersects(other.getBoundingBox());
    }

    @Override
    protected @NotNull PathNavigation createNavigation(@NotNull Level level) {
        return new WaterBoundPathNavigation(this, level);
    }

    @Override
    public void travel(@NotNull Vec3 travelVector) {
        // With effective AI in water, the fish uses its own swim physics: acceleration of 0.02
        // along the travel vector, a move, then 0.9 damping (speed 1.0 becomes 0.9). Without a
        // target it also sinks by 0.005 per tick.
        if(this.isEffectiveAi() && this.isInWater()) {
            this.moveRelative(0.02F, travelVector);
            this.move(MoverType.SELF, this.getDeltaMovement());
            this.setDeltaMovement(this.getDeltaMovement().scale(0.9D));
            if(this.getTarget() == null) this.setDeltaMovement(this.getDeltaMovement().add(0.0D, -0.005D, 0.0D));
        } else {
            super.travel(travelVector);
        }
    }

    @Override
    public boolean renderedInTooltip() {
        return this.isRenderedInTooltip;
    }
    @Override
    public void setRenderedInTooltip(boolean renderedInTooltip) {
        this.isRenderedInTooltip = renderedInTooltip;
    }

    /**
     * Charge attack: a 20-tick wind-up spent turning toward the target, then a single launch, then
     * coasting until the head touches the target, the target dies, or the shared 80-tick budget
     * runs out.
     */
    public static class BarracudaChargeGoal extends Goal {
        private final Barracuda fish;
        private LivingEntity target;
        private int windupTicks;
        private int chargingTicks;
        private boolean charging;

        public BarracudaChargeGoal(Barracuda fish) {
            this.fish = fish;
            this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            LivingEntity target = fish.getTarget();
            if (target == null || !fish.isInWater()) return false;
            double dist = fish.distanceTo(target);

            // Starts only when the target is strictly between 3 and 10 blocks away.
            return dist > 3.0 && dist < 10;
        }

        @Override
        public void start() {
            // The target is captured once here, so later changes to the fish's target do not
            // redirect this charge.
            this.target = fish.getTarget();
            this.windupTicks = 20;
            this.chargingTicks = 80;
            this.charging = false;
            fish.getNavigation().stop();
        }

        @Override
        public boolean canContinueToUse() {
            return this.target != null && this.target.isAlive() && chargingTicks > 0;
        }

        @Override
        public void tick() {
            if (target == null) return;

            Vec3 motion = fish.getDeltaMovement();
            // Adds a further 0.01 downward drift each tick on top of the sinking in travel.
            fish.setDeltaMovement(motion.add(0, -0.01, 0));

            // The budget also counts down during the wind-up, leaving 60 ticks for the charge
            // itself.
            if (chargingTicks > 0) {
                chargingTicks--;
            }

            if (windupTicks > 0) {
                fish.getLookControl().setLookAt(target, 60.0F, 30.0F);
                windupTicks--;
                return;
            }

            // The hit check comes before the launch, so a target already touching the head when
            // the wind-up ends is struck without any launch.
            if (fish.isHeadCollidingWith(target, 0.2)) {
                // Damage is a fixed 6.0 here and is not read from the ATTACK_DAMAGE attribute.
                target.hurt(fish.damageSources().mobAttack(fish), 6.0F);
                // Knockback is half the fish's horizontal velocity, with a fixed 0.2 upward.
                Vec3 knockback = fish.getDeltaMovement().scale(0.5);
                target.push(knockback.x, 0.2, knockback.z);
                fish.playSound(SpawnSoundEvents.BARRACUDA_ATTACK.get(), 1f, 1f);
                // Zeroing chargingTicks makes canContinueToUse fail on the next check.
                this.chargingTicks = 0;
                return;
            }

            if (!charging) {
                charging = true;
                Vec3 dir = target.position().subtract(fish.position()).normalize();
                // A speed of 1.8 toward the target with the vertical part scaled by 0.8; a target
                // straight above would give an upward speed of 1.44.
                Vec3 chargeVec = dir.scale(1.8).multiply(1.0D, 0.8D, 1.0D);

                for (int i = 0; i < 30; i++) {
                    if (fish.level() instanceof ServerLevel serverLevel) {
                        serverLevel.sendParticles(
                                ParticleTypes.BUBBLE,
                                fish.position().x + fish.random.nextGaussian() * 0.5D,
                                fish.position().y - 0.5 + fish.random.nextGaussian() * 0.5D,
                                fish.position().z + fish.random.nextGaussian() * 0.5D,
                                0,
                                0.0, 0.0, 0.0, 0.1F
                        );
                    }
                }

                // dir is a unit vector, so its horizontal squared length is at most 1, which keeps
                // the volume between 1.0 and 1.1.
                fish.playSound(SpawnSoundEvents.BARRACUDA_CHARGE.get(), (float) (1 + dir.horizontalDistanceSqr() / 10), 1f);
                fish.setDeltaMovement(chargeVec);
            }
        }

        @Override
        public void stop() {
            // There is a 40% chance of dropping the target; otherwise the target is kept, and
            // canUse can start a new charge once the distance fits again.
            if (fish.random.nextFloat() < 0.4) {
                fish.setTarget(null);
            }

            this.charging = false;
            this.chargingTicks = 0;
        }
    }
}
