/*
 * Shared behaviour for iguana mobs, covering synced state for variant, scale, basking, shedding,
 * egg carrying and clinging to a player, plus goals that subclasses can register. Server-side
 * aiStep drives the shed roll, attacks on the current target and the basking countdown. tick
 * updates timers on both sides and, while clinging, copies the player's rotation and takes up the
 * mob the player last hurt as a target. Basking goals call startBasking and stopBasking, which
 * broadcast entity events that handleEntityEvent turns into client animations. Breeding only sets
 * hasEgg, and the lay-egg goal later clears it by placing an egg block.
 */
package com.zenrivo.spawn.server.entity.base;

import com.zenrivo.spawn.Spawn;
import com.zenrivo.spawn.registry.SpawnSoundEvents;
import com.zenrivo.spawn.registry.SpawnTags;
import com.zenrivo.spawn.server.block.IguanaEggBlock;
import com.zenrivo.spawn.server.data.AnimalVariantManager;
import com.zenrivo.spawn.server.entity.mob.MarineIguana;
import com.zenrivo.spawn.server.entity.util.IdleAnimationHolder;
import com.zenrivo.spawn.server.entity.util.JsonVariantHolder;
import com.zenrivo.spawn.server.entity.util.MobUtils;

import java.util.Objects;
import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.OldUsersConverter;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.BodyRotationControl;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractIguana extends Animal implements JsonVariantHolder, IdleAnimationHolder {

    /**
     * The variant is synced as a resource-location string and parsed back in getVariant. The two
     * optional UUIDs hold the player being clung to and the trusted player; an empty Optional
     * means none.
     */
    private static final EntityDataAccessor<String> DATA_VARIANT = SynchedEntityData.defineId(AbstractIguana.class, EntityDataSerializers.STRING);
    private static final EntityDataAccessor<Float> DATA_SCALE = SynchedEntityData.defineId(AbstractIguana.class, EntityDataSerializers.FLOAT);
    private static final EntityDataAccessor<Optional<UUID>> CLINGING_TO_PLAYER = SynchedEntityData.defineId(AbstractIguana.class, EntityDataSerializers.OPTIONAL_UUID);
    private static final EntityDataAccessor<Optional<UUID>> DATA_TRUSTED_ID = SynchedEntityData.defineId(AbstractIguana.class, EntityDataSerializers.OPTIONAL_UUID);
    private static final EntityDataAccessor<Boolean> HAS_EGG = SynchedEntityData.defineId(AbstractIguana.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Boolean> BASKING = SynchedEntityData.defineId(AbstractIguana.class, EntityDataSerializers.BOOLEAN);
    /**
     * Ticks left before basking may start again, or, while basking, before it ends; aiStep counts
     * it down only while out of water.
     */
    private static final EntityDataAccessor<Integer> BASKING_COOLDOWN = SynchedEntityData.defineId(AbstractIguana.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Boolean> OVERCHARGED = SynchedEntityData.defineId(AbstractIguana.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Boolean> HAS_TO_SHED = SynchedEntityData.defineId(AbstractIguana.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Integer> SHED_TIMES = SynchedEntityData.defineId(AbstractIguana.class, EntityDataSerializers.INT);

    public final AnimationState waterAnimationState = new AnimationState();
    public final AnimationState baskAnimationState = new AnimationState();
    public final AnimationState stopBaskingAnimationState = new AnimationState();
    public final AnimationState stretchAnimationState = new AnimationState();
    public final AnimationState shakeAnimationState = new AnimationState();
    public final AnimationState attackAnimationState = new AnimationState();

    /**
     * Entity event ids sent through broadcastEntityEvent and matched in handleEntityEvent to start
     * client animations; an id matched there never reaches the superclass handler.
     */
    public static final byte BASK = (byte) 67;
    public static final byte STOP_BASKING = (byte) 68;
    public static final byte STRETCH = (byte) 69;
    public static final byte SHAKE = (byte) 70;
    public static final byte ATTACK = 71;

    /**
     * Client-side countdown that restarts the water animation every 40 ticks while swimming.
     */
    private int waterTimer;
    /**
     * cannotMoveTicks freezes horizontal movement in travel while above zero. animationCooldown
     * counts down in tick and attackCooldown in aiStep, and aiStep attacks a target only when
     * attackCooldown is zero.
     */
    public int cannotMoveTicks;
    public int animationCooldown;
    public int attackCooldown;

    public AbstractIguana(EntityType<? extends Animal> type, Level level) {
        super(type, level);

        // A zero malus lets pathfinding treat water, its edges and fire-damage blocks like
        // ordinary ground, which matches fireImmune. Step height 1 lets it walk up full blocks,
        // and required persistence keeps it from despawning.
        this.setPathfindingMalus(PathType.WATER, 0.0F);
        this.setPathfindingMalus(PathType.WATER_BORDER, 0.0F);
        this.setPathfindingMalus(PathType.DAMAGE_FIRE, 0.0F);
        Objects.requireNonNull(this.getAttribute(Attributes.STEP_HEIGHT)).setBaseValue(1);
        this.setPersistenceRequired();
    }

    @NotNull @Override
    public SpawnGroupData finalizeSpawn(@NotNull ServerLevelAccessor level, @NotNull DifficultyInstance difficulty, @NotNull MobSpawnType reason, @Nullable SpawnGroupData spawnData) {
        // Assigns a naturally occurring variant before the superclass finishes spawning.
        AnimalVariantManager.getNaturallyOccurringVariant(this);
        return super.finalizeSpawn(level, difficulty, reason, spawnData);
    }

    protected boolean canStretch(Entity entity) {
        // A basking iguana never stretches; any other entity may stretch only while on the ground.
        if (entity instanceof AbstractIguana iguana && iguana.isBasking()) return false;
        return entity.onGround();
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 16.0)
                .add(Attributes.MOVEMENT_SPEED, 0.17)
                .add(Attributes.ATTACK_DAMAGE, 4);
    }

    @NotNull @Override
    public InteractionResult mobInteract(Player player, @NotNull InteractionHand hand) {
        // Checks run in order and the first match wins. A creative player with a brush grants
        // trust at once, and a brush on a baby that needs shedding counts a shed. A non-food item
        // tries to make the iguana cling, and anything else, food included, goes to the
        // superclass.
        ItemStack stack = player.getItemInHand(hand);
        // Particles appear at the bounding-box height divided by 0.75 above the feet; for example,
        // a 0.6-high box puts them 0.8 up.
        Vec3 vec3 = this.position().add(0, this.getBbHeight() / 0.75, 0);
        if (player.isCreative() && stack.is(Items.BRUSH) && this.level() instanceof ServerLevel serverLevel) {
            this.setTrustedPlayerUUID(player.getUUID());
            serverLevel.sendParticles(ParticleTypes.HEART, vec3.x(), vec3.y(), vec3.z(), 3, 0.3F, 0.1F, 0.3F, 0.0);
            return InteractionResult.SUCCESS;
        }
        if (stack.is(Items.BRUSH) && this.isBaby() && this.hasToShed() && this.level() instanceof ServerLevel serverLevel) {
            // Each shed costs 10 brush durability. The counter is raised before the check below,
            // so the third brush (count 3 > 2) makes the brushing player trusted.
            stack.hurtAndBreak(10, player, LivingEntity.getSlotForHand(hand));
            this.setHasToShed(false);
            this.setShedTimes(this.getShedTimes() + 1);
            serverLevel.sendParticles(ParticleTypes.CLOUD, vec3.x(), vec3.y(), vec3.z(), 3, 0.3F, 0.1F, 0.3F, 0.0);
            this.playSound(SpawnSoundEvents.IGUANA_BRUSH.get());
            if (this.getShedTimes() > 2) {
                this.setTrustedPlayerUUID(player.getUUID());
                this.playSound(SpawnSoundEvents.IGUANA_TAME.get(), 1.0f, 1.0f);
                serverLevel.sendParticles(ParticleTypes.HEART, vec3.x(), vec3.y(), vec3.z(), 3, 0.3F, 0.1F, 0.3F, 0.0);
            }
            return InteractionResult.SUCCESS;
        }
        // Food is excluded so that feeding still reaches the superclass breeding logic.
        // startClinging refuses unless this player is trusted and the iguana is an adult.
        if (!this.isFood(stack) && !this.isPassengerOfSameVehicle(player) && this.startClinging(player)) {
            if (this.isBasking()) this.setBasking(false);
            // Action-bar hint that includes the shift keybind; holding shift while airborne is one
            // of the release conditions in shouldDismountPlayer.
            player.displayClientMessage(Component.translatable("spawn.mob_perching.onboard", Spawn.PROXY.getShiftKeybindComponent(), this.getDisplayName()), true);
            return InteractionResult.SUCCESS;
        }
        return super.mobInteract(player, hand);
    }

    @Override
    public void aiStep() {
        super.aiStep();
        // Everything below is server logic and is skipped for AI-less, dead or client-side
        // entities.
        if (this.isNoAi() || !this.isAlive() || this.level().isClientSide()) return;

        if (this.attackCooldown > 0) this.attackCooldown--;
        // Only untrusted babies start to need a shed. One roll every 20 ticks at 1 in 400 gives
        // about one shed every 8000 ticks on average, and no new shed is requested once a player
        // is trusted.
        if (this.isBaby() && !this.hasToShed() && this.getTrustedPlayerUUID() == null && this.tickCount % 20 == 0 && this.random.nextInt(400) == 0)
            this.setHasToShed(true);

        LivingEntity target = this.getTarget();
        // Attacks only within getAttackRange (4 blocks) and only when attackCooldown is zero; the
        // attack itself is left to subclasses.
        if (target != null && target.isAlive() && this.distanceTo(target) < this.getAttackRange() && this.attackCooldown == 0)
            this.performPassiveAttack(target);

        // Basking ends when the countdown reaches zero. stopBasking then sets a 600-tick cooldown,
        // during which the basking goals cannot start.
        if (this.isBasking()) {
            this.baskingTick();
            if (this.getBaskingCooldown() == 0) this.stopBasking();
        }

        // The countdown is paused in water, so a swimming iguana neither finishes basking nor
        // becomes ready to bask.
        if (this.getBaskingCooldown() > 0 && !this.isInWater()) this.setBaskingCooldown(this.getBaskingCooldown() - 1);

        // The flag passed is false only for MarineIguana.
        MobUtils.popOutOfWater(this, this instanceof MarineIguana ? false : true);
    }

    public boolean fireImmune() {
        // Always immune to fire; this pairs with the zero fire-damage path malus set in the
        // constructor.
        return true;
    }

    public int getAttackRange() {
        return 4;
    }


    @Override
    public void tick() {
        super.tick();
        if (this.isAlive() && !this.isNoAi()) {
            if (this.cannotMoveTicks > 0) this.cannotMoveTicks--;
            if (this.animationCooldown > 0) this.animationCooldown--;
            // Runs on both sides, so the client copy also follows the player's rotation while
            // clinging.
            if (this.isClingingToPlayer()) this.clingingToPlayerTick();
        }
        if (this.level().isClientSide()) this.handleAnimations();
    }

    @Override
    protected void ageBoundaryReached() {
        super.ageBoundaryReached();
        // Growing up clears the shedding state; save data also stores that state only for babies.
        if (!this.isBaby()) {
            this.setHasToShed(false);
            this.setShedTimes(0);
        }
    }

    private void handleAnimations() {
        // Plays while in water or a bubble column and not riding. The timer is set to 39 at start
        // and counts down to 0, so the animation restarts every 40 ticks. Leaving water resets the
        // timer, so the next entry starts the animation at once.
        if (this.isInWaterOrBubble() && !this.isPassenger()) {
            if (this.waterTimer == 0) {
                this.waterTimer = 39;
                this.waterAnimationState.start(this.tickCount);
            } else {
                this.waterTimer--;
            }
        } else {
            this.waterTimer = 0;
            this.waterAnimationState.stop();
        }

    }

    @Override
    public int getAnimationCooldown(byte animation) {
        // Adds 0 to 1199 random ticks to a base: a stretch waits 800 to 1999 ticks and a shake 400
        // to 1599. Any other id throws, so callers may ask only for these two.
        int cooldown = switch (animation) {
            case STRETCH -> 800;
            case SHAKE -> 400;
            default -> throw new IllegalStateException("Unexpected value: " + animation);
        };
        return cooldown + this.random.nextInt(1200);
    }

    @Override
    public void travel(@NotNull Vec3 vec3) {
        // While frozen or basking on the ground, horizontal velocity and input are zeroed but
        // vertical motion is kept, so the mob can still fall.
        if ((this.getCannotMoveTicks() > 0 || this.isBasking()) && this.onGround()) {
            this.setDeltaMovement(this.getDeltaMovement().multiply(0.0, 1.0, 0.0));
            vec3 = vec3.multiply(0.0, 1.0, 0.0);
        }
        // Custom swimming steers by input at the current speed, moves, then damps velocity by 0.5
        // for babies or 0.7 for adults each tick; an adult moving at 0.2 slows to 0.14 on the next
        // tick. Frozen mobs fall back to normal travel.
        if (this.isEffectiveAi() && this.isInWaterOrBubble() && this.getCannotMoveTicks() == 0) {
            this.moveRelative(this.getSpeed(), vec3);
            this.move(MoverType.SELF, this.getDeltaMovement());
            this.setDeltaMovement(this.getDeltaMovement().scale(this.isBaby() ? 0.5 : 0.7));
        } else {
            super.travel(vec3);
        }
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.@NotNull Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_VARIANT, this.getDefaultVariant().toString());
        builder.define(DATA_SCALE, 1F);
        builder.define(CLINGING_TO_PLAYER, Optional.empty());
        builder.define(DATA_TRUSTED_ID, Optional.empty());
        builder.define(HAS_EGG, false);
        builder.define(BASKING, false);
        builder.define(OVERCHARGED, false);
        builder.define(HAS_TO_SHED, false);
        builder.define(SHED_TIMES, 0);
        // The starting cooldown is random in 40 to 399 ticks, which spreads out when new iguanas
        // may first bask.
        builder.define(BASKING_COOLDOWN, this.random.nextInt(40, 400));
    }

    @Override
    public void addAdditionalSaveData(@NotNull CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putString("Variant", this.getVariant().toString());
        // Scale is written only when it differs from 1; on load, a missing key leaves the default
        // of 1 from defineSynchedData.
        if (this.getVariantScale() != 1) tag.putFloat("VariantScale", this.getVariantScale());
        tag.putBoolean("HasEgg", this.hasEgg());
        tag.putBoolean("Basking", this.isBasking());
        tag.putInt("BaskingCooldown", this.getBaskingCooldown());
        tag.putBoolean("Overcharged", this.isOvercharged());
        // Shedding state is saved only for babies, matching its reset in ageBoundaryReached.
        if (this.isBaby()) {
            tag.putBoolean("HasToShed", this.hasToShed());
            tag.putInt("ShedTimes", this.getShedTimes());
        }
        // Each UUID is written only when set.
        if (this.getClingingToPlayerUUID() != null) tag.putUUID("ClingingTo", this.getClingingToPlayerUUID());
        if (this.getTrustedPlayerUUID() != null) tag.putUUID("Trusted", this.getTrustedPlayerUUID());
    }

    @Override
    public void readAdditionalSaveData(@NotNull CompoundTag tag) {
        // The superclass reads the age first, so the isBaby check below sees the loaded age.
        super.readAdditionalSaveData(tag);
        loadOrAssignVariant(this, tag, "Variant");
        if (tag.contains("VariantScale")) this.setVariantScale(tag.getFloat("VariantScale"));
        this.setHasEgg(tag.getBoolean("HasEgg"));
        this.setBasking(tag.getBoolean("Basking"));
        this.setBaskingCooldown(tag.getInt("BaskingCooldown"));
        this.setOvercharged(tag.getBoolean("Overcharged"));
        if (this.isBaby()) {
            this.setHasToShed(tag.getBoolean("HasToShed"));
            this.setShedTimes(tag.getInt("ShedTimes"));
        }
        UUID uuid;
        // Without a stored UUID, the value is read as a name string and passed through
        // OldUsersConverter. That needs a server, so requireNonNull throws when none is available.
        if (tag.hasUUID("ClingingTo")) {
            uuid = tag.getUUID("ClingingTo");
        } else {
            String s = tag.getString("ClingingTo");
            uuid = OldUsersConverter.convertMobOwnerIfNecessary(Objects.requireNonNull(this.getServer()), s);
        }
        this.setClingingToPlayerUUID(uuid);
        UUID trustedUUID;
        if (tag.hasUUID("Trusted")) {
            trustedUUID = tag.getUUID("Trusted");
        } else {
            String string = tag.getString("Trusted");
            trustedUUID = OldUsersConverter.convertMobOwnerIfNecessary(Objects.requireNonNull(this.getServer()), string);
        }
        this.setTrustedPlayerUUID(trustedUUID);
    }

    public boolean hasEgg() {
        return this.entityData.get(HAS_EGG);
    }

    public void setHasEgg(boolean hasEgg) {
        this.entityData.set(HAS_EGG, hasEgg);
    }

    public boolean hasToShed() {
        return this.entityData.get(HAS_TO_SHED);
    }

    public void setHasToShed(boolean hasToShed) {
        this.entityData.set(HAS_TO_SHED, hasToShed);
    }

    public int getShedTimes() {
        return this.entityData.get(SHED_TIMES);
    }

    public void setShedTimes(int shedTimes) {
        this.entityData.set(SHED_TIMES, shedTimes);
    }

    public boolean isBasking() {
        return this.entityData.get(BASKING);
    }

    public void setBasking(boolean basking) {
        this.entityData.set(BASKING, basking);
    }

    public boolean isOvercharged() {
        return this.entityData.get(OVERCHARGED);
    }

    public void setOvercharged(boolean overcharged) {
        this.entityData.set(OVERCHARGED, overcharged);
    }

    public int getBaskingCooldown() {
        return this.entityData.get(BASKING_COOLDOWN);
    }

    public void setBaskingCooldown(int baskingCooldown) {
        this.entityData.set(BASKING_COOLDOWN, baskingCooldown);
    }

    @Nullable
    public UUID getClingingToPlayerUUID() {
        return this.entityData.get(CLINGING_TO_PLAYER).orElse(null);
    }

    public boolean isClingingToPlayer() {
        return this.getClingingToPlayerUUID() != null;
    }

    public void setClingingToPlayerUUID(@Nullable UUID clingingTo) {
        this.entityData.set(CLINGING_TO_PLAYER, Optional.ofNullable(clingingTo));
    }

    @Nullable
    public UUID getTrustedPlayerUUID() {
        return this.entityData.get(DATA_TRUSTED_ID).orElse(null);
    }

    public void setTrustedPlayerUUID(@Nullable UUID trusted) {
        this.entityData.set(DATA_TRUSTED_ID, Optional.ofNullable(trusted));
    }

    private void clingingToPlayerTick() {
        // Lets go when the player is not found in this level or shouldDismountPlayer says so.
        // Otherwise it remounts if needed and copies the player's yaw into the current and
        // previous body, head and yaw fields, so interpolation shows no turn.
        UUID uuid = this.getClingingToPlayerUUID();
        if (uuid == null) return;
        Player player = this.level().getPlayerByUUID(uuid);
        // the player may no longer be in this level
        if (player == null || this.shouldDismountPlayer(player)) {
            this.stopClinging();
        } else {
            if (!this.isPassengerOfSameVehicle(Objects.requireNonNull(player))) this.startRiding(player);
            float rot = player.yBodyRot;
            this.setYRot(rot);
            this.setYBodyRot(rot);
            this.setYHeadRot(rot);
            this.yRotO = rot;
            this.yBodyRotO = rot;
            this.setXRot(player.getXRot());
            // Path navigation is halted on the server so the mob does not try to walk while
            // riding.
            if (!this.level().isClientSide()) this.getNavigation().stop();

            // Takes the mob the player last hurt as its target, ignoring dying mobs and itself. A
            // fresh target, where there was none or the old one was dead, gets a 20-tick delay
            // before aiStep may attack.
            LivingEntity lastTarget = player.getLastHurtMob();
            if (lastTarget != null && !lastTarget.isDeadOrDying() && !lastTarget.is(this)) {
                if (this.getTarget() == null || !this.getTarget().isAlive()) {
                    this.attackCooldown = 20;
                }
                this.setTarget(lastTarget);
            }
        }
    }

    protected abstract void performPassiveAttack(LivingEntity target);

    protected boolean shouldDismountPlayer(Player ridingPlayer) {
        // Only an adult iguana that trusts this exact player may stay, and a fall-flying player
        // always causes a dismount. While riding, it also lets go if its vehicle is not this
        // player, the player is dead, or the player holds shift while off the ground. Before
        // mounting, the trusted-adult case returns false, which is what lets startClinging go
        // ahead.
        if (ridingPlayer.isFallFlying()) return true;
        if (this.getTrustedPlayerUUID() != null && (this.getTrustedPlayerUUID().equals(ridingPlayer.getUUID()) && !this.isBaby())) {
            if (!this.isPassenger()) return false;
            assert this.getVehicle() != null;
            return !this.getVehicle().is(ridingPlayer) || !ridingPlayer.isAlive() || ridingPlayer.isShiftKeyDown() && !ridingPlayer.onGround();
        }
        return true;
    }

    @Override
    public boolean canBeSeenByAnyone() {
        // While clinging, the iguana is also excluded from being seen by anyone, from picking,
        // from leashing, and from all damage (see the overrides below).
        return super.canBeSeenByAnyone() && !this.isClingingToPlayer();
    }

    @Override
    public void rideTick() {
        super.rideTick();
        // A clinging iguana is placed by positionToRiderClinging; any other ride uses the
        // vehicle's positionRider.
        if (this.isPassenger()) {
            if (this.isClingingToPlayer()) {
                this.positionToRiderClinging(Objects.requireNonNull(this.getVehicle()));
            } else {
                Objects.requireNonNull(this.getVehicle()).positionRider(this);
            }
        }
    }

    @NotNull
    @Override
    public EntityDimensions getDefaultDimensions(@NotNull Pose pose) {
        // The sitting pose, set while clinging, shrinks the box to 0.4 by 0.5.
        return pose == Pose.SITTING ? EntityDimensions.fixed(0.4F, 0.5F) : super.getDefaultDimensions(pose);
    }

    private void positionToRiderClinging(Entity vehicle) {
        // The offset is rotated by the vehicle's body yaw, converted to radians, and the base
        // height is 0.75 of the vehicle's height. For a 1.8-tall player, the iguana sits 1.35 +
        // 0.3 = 1.65 above the player's feet and 0.6 along the rotated negative z axis.
        float yRot = vehicle instanceof LivingEntity living ? living.yBodyRot : vehicle.getYRot();
        Vec3 vec3 = this.getClingingOffset().yRot((float) (-Math.PI / 180.0 * yRot));
        this.setPos(vehicle.getX() + vec3.x, vehicle.getY() + vehicle.getBbHeight() * 0.75 + vec3.y, vehicle.getZ() + vec3.z);
    }

    public Vec3 getClingingOffset() {
        return new Vec3(0, 0.3, -0.6);
    }

    public boolean startClinging(Player player) {
        // Fails if the player already carries a passenger or is not allowed, as judged by
        // shouldDismountPlayer. It forces the ride, then stores the UUID so tick keeps it
        // clinging, and switches to the sitting pose.
        if (player.isVehicle() || this.shouldDismountPlayer(player)) return false;
        if (this.isBasking()) this.stopBasking();
        this.startRiding(player, true);
        this.setClingingToPlayerUUID(player.getUUID());
        this.setPose(Pose.SITTING);
        return true;
    }

    public void stopClinging() {
        // The UUID is cleared before dismounting so the clinging tick stops acting; the pose goes
        // back to standing.
        this.setClingingToPlayerUUID(null);
        this.stopRiding();
        this.setPose(Pose.STANDING);
    }

    @Override
    protected void tickDeath() {
        super.tickDeath();
        // Runs on every death tick, so a dying iguana lets go of the player.
        this.stopClinging();
    }

    protected void stopBasking() {
        // Acts only while basking: it broadcasts the stop animation, clears the flag and sets a
        // 600-tick cooldown. It is called from goal stops, hurt, startClinging and the aiStep
        // timeout.
        if (this.isBasking()) {
            this.level().broadcastEntityEvent(this, STOP_BASKING);
            this.setBasking(false);
            this.setBaskingCooldown(600);
        }
    }

    /**
     * Hook run on each server tick while basking; it does nothing by default.
     */
    protected void baskingTick() {
    }

    protected void startBasking() {
        // The 600 ticks set here are the basking time counted down in aiStep; stopBasking then
        // reuses the same field as the wait before the next bask.
        if (!this.isBasking()) {
            this.level().broadcastEntityEvent(this, BASK);
            this.setBasking(true);
            this.playSound(SpawnSoundEvents.IGUANA_YAWN.get());
            this.setBaskingCooldown(600);
        }
    }

    @NotNull @Override
    protected BodyRotationControl createBodyControl() {
        return new IguanaBodyRotationControl(this);
    }

    /**
     * Skips the standard body rotation while clinging, so the yaw copied from the player is not
     * overwritten.
     */
    class IguanaBodyRotationControl extends BodyRotationControl {
        public IguanaBodyRotationControl(AbstractIguana iguana) {
            super(iguana);
        }

        @Override
        public void clientTick() {
            if (!AbstractIguana.this.isClingingToPlayer()) super.clientTick();
        }
    }

    @Override
    public boolean isPickable() {
        return !this.isClingingToPlayer() && super.isPickable();
    }

    @Override
    public void setVariant(ResourceLocation resourceLocation) {
        this.entityData.set(DATA_VARIANT, resourceLocation.toString());
    }

    @NotNull @Override
    public ResourceLocation getVariant() {
        return ResourceLocation.parse(this.entityData.get(DATA_VARIANT));
    }

    @Override
    public void setVariantScale(float scale) {
        this.entityData.set(DATA_SCALE, scale);
    }

    @Override
    public float getVariantScale() {
        return this.entityData.get(DATA_SCALE);
    }

    @Override
    public boolean canBeLeashed() {
        return super.canBeLeashed() && !this.isClingingToPlayer();
    }

    @Override
    public boolean isLeashed() {
        return super.isLeashed() && !this.isClingingToPlayer();
    }

    @Override
    public boolean isInvulnerableTo(@NotNull DamageSource damageSource) {
        // While clinging, every damage source is ignored.
        return super.isInvulnerableTo(damageSource) || this.isClingingToPlayer();
    }

    @Override
    public void handleEntityEvent(byte id) {
        // Client response to the event ids above. Bask and stop-bask each stop the other's
        // animation so only one plays, and unknown ids go to the superclass.
        if (id == BASK) {
            this.stopBaskingAnimationState.stop();
            this.baskAnimationState.start(this.tickCount);
        } else if (id == STOP_BASKING) {
            this.baskAnimationState.stop();
            this.stopBaskingAnimationState.start(this.tickCount);
        } else if (id == STRETCH) {
            this.stretchAnimationState.start(this.tickCount);
        } else if (id == SHAKE) {
            this.shakeAnimationState.start(this.tickCount);
        } else if (id == ATTACK) {
            this.attackAnimationState.start(this.tickCount);
        } else {
            super.handleEntityEvent(id);
        }
    }

    @Override
    public int getCannotMoveTicks() {
        return this.cannotMoveTicks;
    }

    @Override
    public void setCannotMoveTicks(int cannotMoveTicks) {
        this.cannotMoveTicks = cannotMoveTicks;
    }

    @Override
    public int getAnimationCooldown() {
        return this.animationCooldown;
    }

    @Override
    public void setAnimationCooldown(int ticks) {
        this.animationCooldown = ticks;
    }

    @Override
    public boolean hurt(@NotNull DamageSource source, float amount) {
        // Damage always ends basking first and is then applied as usual.
        if (this.isBasking()) this.stopBasking();
        return super.hurt(source, amount);
    }

    /**
     * Subclasses supply the egg block state to place; the lay-egg goal finds targets only when its
     * block is an IguanaEggBlock.
     */
    protected abstract BlockState getEggBlock();

    /**
     * Subclasses decide whether the basking goals look for spots without the random roll.
     */
    protected abstract boolean shouldLookForBasking();

    @Nullable @Override
    protected SoundEvent getAmbientSound() {
        // Only babies have an idle sound; adults play none.
        return this.isBaby() ? SpawnSoundEvents.IGUANA_BABY_IDLE.get() : null;
    }

    @NotNull @Override
    protected SoundEvent getHurtSound(@NotNull DamageSource damageSource) {
        return SpawnSoundEvents.IGUANA_HURT.get();
    }

    @NotNull @Override
    protected SoundEvent getDeathSound() {
        return SpawnSoundEvents.IGUANA_DEATH.get();
    }

    @Override
    protected void playStepSound(@NotNull BlockPos pos, @NotNull BlockState state) {
        if (this.isBaby()) {
            this.playSound(SpawnSoundEvents.IGUANA_BABY_STEP.get(), 0.15f, 1.0F);
        } else {
            this.playSound(SpawnSoundEvents.IGUANA_STEP.get(), 0.15f, 1.0F);
        }
    }

    @Override
    public int getAmbientSoundInterval() {
        return 320;
    }

    /**
     * Looking at players is turned off while clinging or basking.
     */
    public class IguanaLookAtPlayerGoal extends LookAtPlayerGoal {
        public IguanaLookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
            super(mob, lookAtType, lookDistance);
        }

        @Override
        public boolean canUse() {
            return super.canUse() && !AbstractIguana.this.isClingingToPlayer() && !AbstractIguana.this.isBasking();
        }

        @Override
        public boolean canContinueToUse() {
            return super.canContinueToUse() && !AbstractIguana.this.isClingingToPlayer() && !AbstractIguana.this.isBasking();
        }
    }

    /**
     * Random looking around is turned off while clinging or basking.
     */
    public class IguanaLookAroundGoal extends RandomLookAroundGoal {

        public IguanaLookAroundGoal(Mob mob) {
            super(mob);
        }

        @Override
        public boolean canUse() {
            return super.canUse() && !AbstractIguana.this.isClingingToPlayer() && !AbstractIguana.this.isBasking();
        }

        @Override
        public boolean canContinueToUse() {
            return super.canContinueToUse() && !AbstractIguana.this.isClingingToPlayer() && !AbstractIguana.this.isBasking();
        }
    }

    /**
     * Searches up to 16 blocks for a solid block in the basking tag that has an empty, sky-visible
     * block above it. It starts only by day, out of water, on the ground, with zero cooldown and
     * when shouldLookForBasking is true.
     */
    public static class IguanaPreferredBaskGoal extends MoveToBlockGoal {
        private final AbstractIguana iguana;
        private int tryTicks;

        public IguanaPreferredBaskGoal(AbstractIguana iguana) {
            super(iguana, 1.0F, 16);
            this.iguana = iguana;
        }

        @Override
        public boolean canUse() {
            return !this.iguana.isBasking() && this.iguana.shouldLookForBasking() && this.iguana.getBaskingCooldown() == 0 && this.iguana.level().isDay() && !this.iguana.isInWater() && this.iguana.onGround() && super.canUse();
        }

        @Override
        public boolean canContinueToUse() {
            // Keeps running while walking, for at most 200 tries unless already basking. After
            // arrival it runs only while basking with time left.
            return super.canContinueToUse() && (this.tryTicks <= 200 || this.iguana.isBasking()) && (!isReachedTarget() || this.iguana.getBaskingCooldown() > 0 && this.iguana.isBasking());
        }

        @Override
        public void start() {
            super.start();
            this.tryTicks = 0;
        }

        @Override
        public void tick() {
            super.tick();
            this.tryTicks++;
            BlockPos blockpos = this.getMoveToTarget();
            // Gives up after 200 ticks of trying unless basking has begun; basking starts once
            // within 1.5 blocks of the target's centre.
            if (this.tryTicks > 200 && !this.iguana.isBasking()) this.stop();
            if (blockpos.closerToCenterThan(this.mob.position(), 1.5) && !this.iguana.isBasking()) this.iguana.startBasking();
        }

        /**
         * Ending the goal for any reason also ends basking. The try counter is reset on start.
         */
        @Override
        public void stop() {
            this.iguana.stopBasking();
        }

        public double acceptedDistance() {
            return 1F;
        }

        protected boolean isValidTarget(LevelReader level, @NotNull BlockPos pos) {
            return (level.getBlockState(pos).calculateSolid() && this.mob.level().getBlockState(pos).is(SpawnTags.IGUANA_BASKING_BLOCKS)) && level.isEmptyBlock(pos.above()) && level.canSeeSky(pos.above());
        }
    }

    /**
     * Fallback basking goal: any spot within 8 blocks with an empty, sky-visible block above it
     * qualifies. It may start without shouldLookForBasking on a 1-in-200 roll per check.
     */
    public static class IguanaBaskGoal extends MoveToBlockGoal {
        private final AbstractIguana iguana;

        public IguanaBaskGoal(AbstractIguana iguana) {
            super(iguana, 1.0F, 8);
            this.iguana = iguana;
        }

        @Override
        public boolean canUse() {
            return !this.iguana.isBasking() && (this.iguana.shouldLookForBasking() || this.iguana.random.nextInt(200) == 0) && this.iguana.getBaskingCooldown() == 0 && this.iguana.level().isDay() && !this.iguana.isInWater() && this.iguana.onGround() && super.canUse();
        }

        @Override
        public boolean canContinueToUse() {
            // After arrival it keeps running only while basking with time left on the countdown.
            return super.canContinueToUse() && (!isReachedTarget() || this.iguana.getBaskingCooldown() > 0 && this.iguana.isBasking());
        }

        @Override
        public void tick() {
            super.tick();
            if (this.isReachedTarget() && !this.iguana.isBasking()) this.iguana.startBasking();
        }

        @Override
        public void stop() {
            this.iguana.stopBasking();
        }

        public double acceptedDistance() {
            return 1.5;
        }

        protected boolean isValidTarget(LevelReader level, BlockPos pos) {
            return level.isEmptyBlock(pos.above()) && level.canSeeSky(pos.above());
        }
    }

    /**
     * Breeding is blocked while this iguana already carries an egg.
     */
    public static class IguanaBreedGoal extends BreedGoal {
        private final AbstractIguana iguana;

        public IguanaBreedGoal(AbstractIguana iguana, double speedModifier) {
            super(iguana, speedModifier);
            this.iguana = iguana;
        }

        @Override
        public boolean canUse() {
            return super.canUse() && !this.iguana.hasEgg();
        }

        protected void breed() {
            // No baby is spawned here; only this goal's iguana gets hasEgg. Stats go to whichever
            // parent has a love cause, both parents get age 6000, and when mob loot is on an orb
            // worth 1 to 7 experience drops.
            ServerPlayer serverplayer = this.animal.getLoveCause();
            if (serverplayer == null && Objects.requireNonNull(this.partner).getLoveCause() != null) {
                serverplayer = this.partner.getLoveCause();
            }

            if (serverplayer != null) {
                serverplayer.awardStat(Stats.ANIMALS_BRED);
                CriteriaTriggers.BRED_ANIMALS.trigger(serverplayer, this.animal, Objects.requireNonNull(this.partner), null);
            }

            this.iguana.setHasEgg(true);
            this.animal.setAge(6000);
            this.partner.setAge(6000);
            this.animal.resetLove();
            this.partner.resetLove();
            RandomSource randomsource = this.animal.getRandom();
            if (this.level.getGameRules().getBoolean(GameRules.RULE_DOMOBLOOT)) {
                this.level.addFreshEntity(new ExperienceOrb(this.level, this.animal.getX(), this.animal.getY(), this.animal.getZ(), randomsource.nextInt(7) + 1));
            }
        }
    }

    /**
     * Runs only while hasEgg is set and walks up to 16 blocks to a solid block in the egg block's
     * tag with empty space above it.
     */
    public static class IguanaLayEggGoal extends MoveToBlockGoal {
        private final AbstractIguana iguana;
        public IguanaLayEggGoal(AbstractIguana iguana, double speedModifier) {
            super(iguana, speedModifier, 16);
            this.iguana = iguana;
        }

        @Override
        public boolean canUse() {
            return this.iguana.hasEgg() && super.canUse();
        }

        @Override
        public boolean canContinueToUse() {
            return super.canContinueToUse() && this.iguana.hasEgg();
        }

        @Override
        public void tick() {
            super.tick();
            BlockPos pos = this.iguana.blockPosition();
            // Lays only out of water, once the target is reached, and only on the server.
            if (!this.iguana.isInWater() && this.isReachedTarget()) {
               if (!this.iguana.level().isClientSide()) {
                    Level level = this.iguana.level();
                    level.playSound(null, pos, SpawnSoundEvents.IGUANA_LAY_EGG.get(), SoundSource.BLOCKS, 0.3F, 0.9F + level.random.nextFloat() * 0.2F);
                    BlockPos layPos = this.blockPos.above();
                    // The egg is marked underground when the block beneath it matches the egg
                    // block's tag; a clutch holds 1 to 4 eggs.
                    boolean underground = this.iguana.getEggBlock().getBlock() instanceof IguanaEggBlock block && level.getBlockState(layPos.below()).is(block.getBlockTag());
                    int amount = this.iguana.random.nextInt(4) + 1;
                    BlockState blockstate = iguana.getEggBlock().setValue(IguanaEggBlock.EGGS, amount).setValue(IguanaEggBlock.UNDERGROUND, underground);

                    level.setBlock(layPos, blockstate, Block.UPDATE_ALL);
                    level.gameEvent(GameEvent.BLOCK_PLACE, layPos, GameEvent.Context.of(iguana, blockstate));

                    // Clearing hasEgg ends the goal through canContinueToUse and allows breeding
                    // again; the iguana is also given 600 ticks of love time.
                    this.iguana.setHasEgg(false);
                    this.iguana.setInLoveTime(600);
                    this.stop();
                }
            }
        }

        public double acceptedDistance() {
            return 1.5;
        }

        protected boolean isValidTarget(LevelReader level, @NotNull BlockPos pos) {
            // The target must be solid, have empty space above it and match the tag of an
            // IguanaEggBlock; any other egg block leaves no valid target.
            return level.getBlockState(pos).calculateSolid() && level.isEmptyBlock(pos.above()) && iguana.getEggBlock().getBlock() instanceof IguanaEggBlock block && level.getBlockState(pos).is(block.getBlockTag());
        }
    }
}
