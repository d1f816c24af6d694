/*
 * A swimming spider-like mob that shoots bubbles from range, bites up close and can be pacified
 * with tagged items. Spawn setup may add a rare rider, a stored bubble effect on hard difficulty
 * and a natural variant. Two goals split combat at a distance of 3 blocks: the ranged goal only
 * starts the SHOOT animation, and tick fires the bubble when that animation reaches tick 20. The
 * synced FERAL flag gates both attack goals and decides leashing, persistence and whether the mob
 * blocks sleep. Server animation state reaches clients through the ANIMATION_SYNC data entry.
 */
package com.zenrivo.spawn.server.entity.mob.arthropod;

import com.zenrivo.spawn.registry.SpawnEntityType;
import com.zenrivo.spawn.registry.SpawnSoundEvents;
import com.zenrivo.spawn.registry.SpawnTags;
import com.zenrivo.spawn.server.entity.misc.CrabBubble;
import com.zenrivo.spawn.server.entity.misc.FrozenCrabBubble;
import com.zenrivo.spawn.server.entity.mob.fictional.Barbed;
import com.zenrivo.teallib.api.common.data.entityvariant.EntityVariantManager;
import com.zenrivo.teallib.api.common.entity.animation.EntityAnimationController;
import com.zenrivo.teallib.api.common.entity.animation.EntityAnimationHolder;
import com.zenrivo.teallib.api.common.entity.variant.JsonVariantHolder;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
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
import net.minecraft.world.entity.ai.control.BodyRotationControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class SpiderCrab extends Spider implements RangedAttackMob, JsonVariantHolder, EntityAnimationHolder {
    /**
     * Holds the variant id as a string; setVariant writes it and getVariant parses it back.
     */
    private static final EntityDataAccessor<String> DATA_VARIANT = SynchedEntityData.defineId(SpiderCrab.class, EntityDataSerializers.STRING);
    /**
     * The server writes the animation controller's sync tag here only when the controller reports
     * a change, and clients apply it in onSyncedDataUpdated.
     */
    private static final EntityDataAccessor<CompoundTag> ANIMATION_SYNC = SynchedEntityData.defineId(SpiderCrab.class, EntityDataSerializers.COMPOUND_TAG);
    /**
     * Starts as true for every new crab and becomes false once a player pacifies it in
     * mobInteract.
     */
    private static final EntityDataAccessor<Boolean> FERAL = SynchedEntityData.defineId(SpiderCrab.class, EntityDataSerializers.BOOLEAN);
    /**
     * One controller per crab, driven on both sides in tick and reached by the static melee goal
     * through crab.animations.
     */
    protected final EntityAnimationController animations = new EntityAnimationController(this);

    public static final ResourceLocation ATTACK = ResourceLocation.fromNamespaceAndPath("spawn", "attack");
    public static final ResourceLocation SHOOT = ResourceLocation.fromNamespaceAndPath("spawn", "shoot");

    public SpiderCrab(EntityType<? extends Spider> entityType, Level level) {
        super(entityType, level);
        // A zero water malus lets the pathfinder route through water at no extra cost; travel
        // supplies the matching swim movement.
        this.setPathfindingMalus(PathType.WATER, 0.0f);
    }

    @Override
    public @Nullable SpawnGroupData finalizeSpawn(@NotNull ServerLevelAccessor level, @NotNull DifficultyInstance difficulty, @NotNull MobSpawnType reason, @Nullable SpawnGroupData spawnData) {
        spawnData = super.finalizeSpawn(level, difficulty, reason, spawnData);
        RandomSource random = level.getRandom();
        // Clears any effects and discards any passenger left by the inherited spawn setup, so only
        // the choices below apply.
        this.removeAllEffects();
        if (this.getFirstPassenger() != null) this.getFirstPassenger().discard();

        // A 1 in 100 chance (nextInt(100) == 0) of a Barbed rider.
        if (random.nextInt(100) == 0) {
            Barbed rider = SpawnEntityType.BARBED.get().create(this.level());
            if (rider != null) {
                rider.moveTo(this.getX(), this.getY(), this.getZ(), this.getYRot(), 0.0F);
                // The rider gets its own spawn setup with no group data before it mounts.
                rider.finalizeSpawn(level, difficulty, reason, null);
                rider.startRiding(this);
            }
        }
        // Only on hard difficulty, with a 20% chance. nextInt(4) picks exactly one of the four
        // entries, so the tag is never empty here. It is saved in persistent data and copied onto
        // every bubble in shoot.
        if (level.getDifficulty() == Difficulty.HARD && random.nextFloat() < 0.2F) {
            CompoundTag effects = new CompoundTag();
            int effectIndex = random.nextInt(4);
            if (effectIndex == 0) effects.putInt("poison", 180);
            if (effectIndex == 1) effects.putInt("weakness", 250);
            if (effectIndex == 2) effects.putInt("hunger", 200);
            if (effectIndex == 3) effects.putInt("slowness", 200);
            if (!effects.isEmpty()) this.getPersistentData().put("BubbleEffect", effects);
        }

        // Bucket spawns skip this, so the variant stays as it already is (by default the cold one
        // from defineSynchedData).
        if (reason != MobSpawnType.BUCKET) {
            EntityVariantManager.getNaturallyOccurringVariant(this);
        }

        return spawnData;
    }

    public static AttributeSupplier.@NotNull Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 16.0)
                .add(Attributes.STEP_HEIGHT, 1.0)
                .add(Attributes.MOVEMENT_SPEED, 0.23999999463558197);
    }

    @Override
    protected void registerGoals() {
        // Ranged attack runs at priority 2, ahead of melee at 4, with speed 0.6, a 50-tick
        // interval and a 20-block radius. Their distance checks exclude each other, so only one
        // applies at a time.
        this.goalSelector.addGoal(2, new SpiderCrabRangedAttackGoal(this, 0.6D, 50, 20F));
        this.goalSelector.addGoal(4, new SpiderCrabMeleeAttackGoal(this));
        this.goalSelector.addGoal(5, new RandomStrollGoal(this, 1.0));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(6, new RandomLookAroundGoal(this));
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new SpiderTargetGoal(this, Player.class));
        this.targetSelector.addGoal(3, new SpiderTargetGoal(this, IronGolem.class));
    }
    @Override
    protected @NotNull InteractionResult mobInteract(Player player, @NotNull InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        if (this.isFeral() && stack.is(SpawnTags.PACIFIES_SPIDER_CRAB)) {
            stack.shrink(1);
            this.setFeral(false);
            this.playSound(SpawnSoundEvents.SPIDER_CRAB_BITE.get());
            return InteractionResult.SUCCESS;
        }

        return super.mobInteract(player, hand);
    }

    @Override
    public void travel(@NotNull Vec3 vec3) {
        // In water the crab moves by its own rules: steer by speed, move, damp velocity to 60%
        // each tick, then sink by 0.05. Outside water, or without effective AI, the inherited
        // movement is used.
        if (this.isEffectiveAi() && this.isInWater()) {
            this.moveRelative(this.getSpeed(), vec3);
            this.move(MoverType.SELF, this.getDeltaMovement());
            this.setDeltaMovement(this.getDeltaMovement().scale(0.6));
            this.setDeltaMovement(this.getDeltaMovement().add(0.0, -0.05, 0.0));
        } else {
            super.travel(vec3);
        }
    }

    // A Barbed rider does not take over the crab's own goals
    protected void updateControlFlags() {
        // Goals stay active when no Mob controls the crab or when the controlling Mob is a Barbed.
        boolean selfControlled = !(this.getControllingPassenger() instanceof Mob) || this.getControllingPassenger().getType() == SpawnEntityType.BARBED.get();
        boolean notInBoat = !(this.getVehicle() instanceof Boat);

        this.goalSelector.setControlFlag(Goal.Flag.MOVE, selfControlled);
        // Jumping is also turned off while the crab rides a boat.
        this.goalSelector.setControlFlag(Goal.Flag.JUMP, selfControlled && notInBoat);
        this.goalSelector.setControlFlag(Goal.Flag.LOOK, selfControlled);
        this.goalSelector.setControlFlag(Goal.Flag.TARGET, selfControlled);
    }

    @Override
    public void tick() {
        super.tick();
        if (this.isAlive() && !isNoAi()) {
            // The shot is timed to tick 20 of the 30-tick SHOOT animation started in
            // performRangedAttack, so the bubble leaves mid-animation. With no target at that
            // moment nothing is fired.
            if (this.animations.getTick(SHOOT) == 20 && this.getTarget() != null) {
                this.shoot(this.getTarget());
            }
        }
        if (this.level().isClientSide) {
            this.animations.tickClient();
        } else {
            this.animations.tickServer();
            // The sync tag is written only when the controller is dirty, so an unchanged animation
            // state sends no update.
            if (this.animations.consumeDirty()) this.entityData.set(ANIMATION_SYNC, this.animations.writeSync());
        }
    }

    @Override
    public void performRangedAttack(@NotNull LivingEntity target, float velocity) {
        // Only starts the animation and sound. The projectile comes later from tick, and the
        // velocity argument is unused.
        this.animations.playOnce(SHOOT, 30);
        this.playSound(SpawnSoundEvents.SPIDER_CRAB_SHOOT.get(), 1.0F, 1.0F);
    }

    private void shoot(LivingEntity target) {
        // The bubble starts 1.6 blocks above the crab's feet.
        FrozenCrabBubble crabBubble = new FrozenCrabBubble(this, this.level(), this.getY() + 1.6);
        if (this.getPersistentData().contains("BubbleEffect")) {
            crabBubble.setStoredEffect(this.getPersistentData().getCompound("BubbleEffect"));
        }
        double dx = target.getX() - this.getX();
        // Aims 2 blocks below the target's feet, measured from the bubble. Example: crab and
        // target at y=64 put the bubble at 65.6, so dy = 64 - 2 - 65.6 = -3.6, a downward aim. It
        // then flies at speed 0.35 with inaccuracy 1.0.
        double dy = target.getY() - 2.0D - crabBubble.getY();
        double dz = target.getZ() - this.getZ();
        crabBubble.shoot(dx, dy, dz, 0.35F, 1.0F);
        this.level().addFreshEntity(crabBubble);
    }

    @Override
    protected void positionRider(Entity passenger, Entity.@NotNull MoveFunction callback) {
        super.positionRider(passenger, callback);
        // After the inherited placement, the rider is moved to 70% of the crab's height at its X
        // and Z.
        callback.accept(passenger, this.getX(), this.getY(0.699999988079071D), this.getZ());
    }

    protected @NotNull BodyRotationControl createBodyControl() {
        return new SpiderCrabBodyRotationControl(this);
    }

    /**
     * Head pitch and yaw are each limited to 20 degrees.
     */
    public int getMaxHeadXRot() {
        return 20;
    }

    public int getMaxHeadYRot() {
        return 20;
    }

    /**
     * Adds no overrides, so it behaves as the base body control; createBodyControl installs it.
     */
    public static class SpiderCrabBodyRotationControl extends BodyRotationControl {
        public SpiderCrabBodyRotationControl(Mob mob) {
            super(mob);
        }
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.@NotNull Builder builder) {
        super.defineSynchedData(builder);
        // New crabs start with the cold variant and as feral, with an empty animation tag.
        builder.define(DATA_VARIANT, this.getDefaultVariant().toString());
        builder.define(FERAL, true);
        builder.define(ANIMATION_SYNC, new CompoundTag());
    }

    @Override
    public void onSyncedDataUpdated(@NotNull EntityDataAccessor<?> key) {
        super.onSyncedDataUpdated(key);
        // Only clients apply incoming animation tags; the server is the one producing them.
        if (ANIMATION_SYNC.equals(key) && this.level().isClientSide) {
            this.animations.readSync(this.entityData.get(ANIMATION_SYNC));
        }
    }

    @Override
    public void addAdditionalSaveData(@NotNull CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putBoolean("Feral", this.isFeral());
        tag.putString("Variant", getVariant().toString());
    }
    public void readAdditionalSaveData(@NotNull CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        loadOrAssignVariant(this, tag, "Variant");
        // A tag without a Feral key reads as false, so such saves load as pacified.
        this.setFeral(tag.getBoolean("Feral"));
    }

    @Override
    public EntityAnimationController animations() {
        return this.animations;
    }

    @Override
    public void setVariant(ResourceLocation resourceLocation) {
        this.entityData.set(DATA_VARIANT, resourceLocation.toString());
    }

    @Override
    public ResourceLocation getVariant() {
        // The stored string must be a valid resource location, or parsing fails; setVariant and
        // the default both write one.
        return ResourceLocation.parse(this.entityData.get(DATA_VARIANT));
    }

    public ResourceLocation getDefaultVariant() {
        return ResourceLocation.fromNamespaceAndPath("spawn", "cold");
    }

    public void setFeral(boolean feral) {
        this.entityData.set(FERAL, feral);
    }

    public boolean isFeral() {
        return this.entityData.get(FERAL);
    }

    /**
     * This is an inner class so it can reach the crab through SpiderCrab.this. It keeps the path
     * built in canUse and the last target position used for repathing.
     */
    public class SpiderCrabRangedAttackGoal extends RangedAttackGoal {
        private Path path;
        private int ticksUntilNextPathRecalculation;
        private double pathedTargetX;
        private double pathedTargetY;
        private double pathedTargetZ;

        public SpiderCrabRangedAttackGoal(RangedAttackMob rangedAttackMob, double speedModifier, int attackInterval, float attackRadius) {
            super(rangedAttackMob, speedModifier, attackInterval, attackRadius);
        }

        @Override
        public void start() {
            super.start();
            // Follows the path that canUse just built, at speed 0.8, and forces a repath check on
            // the first tick.
            SpiderCrab.this.getNavigation().moveTo(this.path, 0.8D);
            this.ticksUntilNextPathRecalculation = 0;
        }

        @Override
        public boolean canUse() {
            LivingEntity target = SpiderCrab.this.getTarget();
            if (target != null) {
                // A fresh path is built on every check; if the target can't be reached, the goal
                // is not used.
                this.path = SpiderCrab.this.getNavigation().createPath(target, 0);
                if (this.path != null) {
                    // Needs a feral crab, a target at least 3 blocks away and not riding a
                    // CrabBubble. Closer or bubbled targets go to the melee goal.
                    return SpiderCrab.this.isFeral() && super.canUse() && SpiderCrab.this.distanceTo(target) >= 3F && !(target.getVehicle() instanceof CrabBubble);
                }
            }
            return false;
        }

        @Override
        public void tick() {
            super.tick();
            LivingEntity target = SpiderCrab.this.getTarget();
            if (target != null) {
                SpiderCrab.this.getLookControl().setLookAt(target, 30.0F, 30.0F);
                double distanceSqr = SpiderCrab.this.distanceToSqr(target);
                // The countdown is clamped at 0 so it never goes negative between repaths.
                this.ticksUntilNextPathRecalculation = Math.max(this.ticksUntilNextPathRecalculation - 1, 0);
                // Repaths only with line of sight and the countdown done. It also needs one of
                // three things: no stored position yet (all zeros), the target moved at least 1
                // block (squared distance ≥ 1), or a 5% random chance.
                if (SpiderCrab.this.getSensing().hasLineOfSight(target) && this.ticksUntilNextPathRecalculation <= 0 && (this.pathedTargetX == 0.0 && this.pathedTargetY == 0.0 && this.pathedTargetZ == 0.0 || target.distanceToSqr(this.pathedTargetX, this.pathedTargetY, this.pathedTargetZ) >= 1.0 || SpiderCrab.this.getRandom().nextFloat() < 0.05F)) {
                    this.pathedTargetX = target.getX();
                    this.pathedTargetY = target.getY();
                    this.pathedTargetZ = target.getZ();
                    // The base wait is 4 to 10 ticks, plus 10 beyond 32 blocks (1024 = 32²) or
                    // plus 5 beyond 16 blocks (256 = 16²). Example: a target 20 blocks away gives
                    // 400 > 256, so 9 to 15 ticks.
                    this.ticksUntilNextPathRecalculation = 4 + SpiderCrab.this.getRandom().nextInt(7);
                    if (distanceSqr > 1024.0) {
                        this.ticksUntilNextPathRecalculation += 10;
                    } else if (distanceSqr > 256.0) {
                        this.ticksUntilNextPathRecalculation += 5;
                    }

                    // If navigation can't start toward the target, the next try is pushed 15 ticks
                    // further out.
                    if (!SpiderCrab.this.getNavigation().moveTo(target, 0.8)) {
                        this.ticksUntilNextPathRecalculation += 15;
                    }

                    this.ticksUntilNextPathRecalculation = this.adjustedTickDelay(this.ticksUntilNextPathRecalculation);
                }
            }
        }

        public void stop() {
            super.stop();
            // Stops navigation so the crab doesn't keep walking the ranged path after the goal
            // ends.
            SpiderCrab.this.getNavigation().stop();
        }

        @Override
        public boolean canContinueToUse() {
            // In light of 0.5 or more, each check has a 1 in 100 chance to drop the target and end
            // the goal.
            float f = SpiderCrab.this.getLightLevelDependentMagicValue();
            if (f >= 0.5F && SpiderCrab.this.getRandom().nextInt(100) == 0) {
                SpiderCrab.this.setTarget(null);
                return false;
            }

            LivingEntity target = SpiderCrab.this.getTarget();
            return SpiderCrab.this.isFeral() && super.canContinueToUse() && target != null && SpiderCrab.this.distanceTo(target) >= 3F && !(target.getVehicle() instanceof CrabBubble);
        }
    }

    /**
     * This class is static, so it reaches the crab by pattern-matching this.mob; the constructor
     * only accepts a SpiderCrab.
     */
    public static class SpiderCrabMeleeAttackGoal extends SpiderAttackGoal {
        public SpiderCrabMeleeAttackGoal(SpiderCrab mob) {
            super(mob);
        }

        @Override
        public boolean canUse() {
            LivingEntity target = this.mob.getTarget();
            // Pacified crabs never start a melee attack.
            if (this.mob instanceof SpiderCrab crab) if (!crab.isFeral()) return false;
            // Melee applies inside 3 blocks, or at any range when the target rides a CrabBubble,
            // the exact opposite of the ranged goal.
            return super.canUse() && target != null && (this.mob.distanceTo(target) < 3F || target.getVehicle() instanceof CrabBubble);
        }

        @Override
        public boolean canContinueToUse() {
            LivingEntity target = this.mob.getTarget();
            if (this.mob instanceof SpiderCrab crab) if (!crab.isFeral()) return false;
            return super.canContinueToUse() && target != null && (this.mob.distanceTo(target) < 3F || target.getVehicle() instanceof CrabBubble);
        }

        /**
         * When an attack is allowed, it resets the cooldown before hitting, then plays the 15-tick
         * ATTACK animation and the bite sound.
         */
        protected void checkAndPerformAttack(@NotNull LivingEntity enemy) {
            if (this.canPerformAttack(enemy)) {
                this.resetAttackCooldown();
                this.mob.doHurtTarget(enemy);
                if (this.mob instanceof SpiderCrab crab) crab.animations.playOnce(ATTACK, 15);
                this.mob.playSound(SpawnSoundEvents.SPIDER_CRAB_BITE.get());
            }
        }
    }

    protected @NotNull SoundEvent getAmbientSound() {
        return SpawnSoundEvents.SPIDER_CRAB_IDLE.get();
    }

    protected @NotNull SoundEvent getHurtSound(@NotNull DamageSource damageSource) {
        return SpawnSoundEvents.SPIDER_CRAB_HURT.get();
    }

    protected @NotNull SoundEvent getDeathSound() {
        return SpawnSoundEvents.SPIDER_CRAB_DEATH.get();
    }

    protected void playStepSound(@NotNull BlockPos pos, @NotNull BlockState block) {
        this.playSound(SpawnSoundEvents.SPIDER_CRAB_STEP.get(), 0.5F, 1.0F);
    }

    @Override
    public boolean requiresCustomPersistence() {
        // Pacified crabs are kept from despawning, in addition to whatever the inherited rule
        // keeps.
        return super.requiresCustomPersistence() || !this.isFeral();
    }

    @Override
    public boolean isPreventingPlayerRest(@NotNull Player player) {
        // Only feral crabs stop nearby players from sleeping.
        return this.isFeral();
    }

    @Override
    public boolean canBeLeashed() {
        // Only pacified crabs can be leashed.
        return !this.isFeral();
    }

    public boolean checkSpawnObstruction(LevelReader level) {
        // Passes when the level reports no obstruction for this entity's box.
        return level.isUnobstructed(this);
    }

    private static boolean isDeepEnoughToSpawn(LevelAccessor level, BlockPos pos) {
        // Strictly more than 5 blocks below sea level: with sea level 63, y = 57 passes and y = 58
        // does not.
        return pos.getY() < level.getSeaLevel() - 5;
    }

    public static boolean checkSpiderCrabSpawnRules(EntityType<SpiderCrab> spiderCrab, ServerLevelAccessor serverLevel, MobSpawnType mobSpawnType, BlockPos pos, RandomSource random) {
        Holder<Biome> holder = serverLevel.getBiome(pos);
        // Never spawns on peaceful difficulty.
        if (serverLevel.getDifficulty() == Difficulty.PEACEFUL) return false;
        // In biomes with this tag, the crab spawns on land at or above sea level. It needs a 1 in
        // 5 roll, solid ground below, air at the spot, darkness and the general mob rules.
        if (holder.is(SpawnTags.SPAWNS_WATER_HOSTILES_ON_LAND)) {
            return pos.getY() >= serverLevel.getSeaLevel()
                    && random.nextInt(5) == 0
                    && serverLevel.getBlockState(pos.below()).calculateSolid()
                    && serverLevel.getBlockState(pos).isAir()
                    && isDarkEnoughToSpawn(serverLevel, pos, random)
                    && checkMobSpawnRules(spiderCrab, serverLevel, mobSpawnType, pos, random);
        }

        // Elsewhere the block below must be water. The rest is a 1 in 20 roll, enough depth,
        // darkness, and water at the spot itself unless the spawn comes from a spawner.
        if (!serverLevel.getFluidState(pos.below()).is(FluidTags.WATER)) return false;
        return random.nextInt(20) == 0
                && isDeepEnoughToSpawn(serverLevel, pos)
                && isDarkEnoughToSpawn(serverLevel, pos, random)
                && (mobSpawnType == MobSpawnType.SPAWNER || serverLevel.getFluidState(pos).is(FluidTags.WATER));
    }
}
