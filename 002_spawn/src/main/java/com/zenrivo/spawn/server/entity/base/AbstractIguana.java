/*
 * Base behaviour for iguana mobs: shedding and brushing of babies that builds trust, clinging to a
 * trusted player's back, basking, passive attacks on a chosen target, and egg laying after
 * breeding. Most state lives in synced entity data, so both client and server read the same flags.
 * The per-tick hooks (aiStep, tick, travel, rideTick) read those flags to choose movement,
 * animation and targeting. The nested goals drive basking, breeding and egg laying through the
 * same setters. Subclasses supply the egg block, the attack itself and whether to seek preferred
 * basking blocks.
 */
package com.zenrivo.spawn.server.entity.base;

import com.zenrivo.spawn.Spawn;
import com.zenrivo.spawn.registry.SpawnSoundEvents;
import com.zenrivo.spawn.registry.SpawnTags;
import com.zenrivo.spawn.server.block.IguanaEggBlock;
import com.zenrivo.spawn.server.entity.mob.reptile.MarineIguana;
import com.zenrivo.spawn.server.entity.util.MobUtils;
import com.zenrivo.teallib.api.common.entity.misc.base.AnimatedVariantAnimal;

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
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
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
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

/**
 * Declares the synced flags and counters shared by the entity's tick logic and its goals, plus the
 * random idle animations and the clinging ride logic.
 */
public abstract class AbstractIguana extends AnimatedVariantAnimal {
    /**
     * UUID of the player this iguana is riding as a clinger. An empty value means it is not
     * clinging, and most of the clinging checks test for that.
     */
    private static final EntityDataAccessor<Optional<UUID>> CLINGING_TO_PLAYER = SynchedEntityData.defineId(AbstractIguana.class, EntityDataSerializers.OPTIONAL_UUID);
    /**
     * Player allowed to carry this iguana. It is set after a baby has been brushed enough times,
     * and shouldDismountPlayer compares the rider against it.
     */
    private static final EntityDataAccessor<Optional<UUID>> DATA_TRUSTED_ID = SynchedEntityData.defineId(AbstractIguana.class, EntityDataSerializers.OPTIONAL_UUID);
    private static final EntityDataAccessor<Boolean> HAS_EGG = SynchedEntityData.defineId(AbstractIguana.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Boolean> BASKING = SynchedEntityData.defineId(AbstractIguana.class, EntityDataSerializers.BOOLEAN);
    /**
     * Dual-purpose counter: while basking it is the remaining bask time, and afterwards it is the
     * wait before basking may start again. It counts down only on dry ticks.
     */
    private static final EntityDataAccessor<Integer> BASKING_COOLDOWN = SynchedEntityData.defineId(AbstractIguana.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Boolean> OVERCHARGED = SynchedEntityData.defineId(AbstractIguana.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Boolean> HAS_TO_SHED = SynchedEntityData.defineId(AbstractIguana.class, EntityDataSerializers.BOOLEAN);
    /**
     * Number of completed brushings while a baby. It is reset when the mob grows up.
     */
    private static final EntityDataAccessor<Integer> SHED_TIMES = SynchedEntityData.defineId(AbstractIguana.class, EntityDataSerializers.INT);

    /**
     * Animation keys passed to animations() to play, loop or stop clips.
     */
    public static final ResourceLocation WATER = ResourceLocation.fromNamespaceAndPath("spawn", "water");
    public static final ResourceLocation BASK = ResourceLocation.fromNamespaceAndPath("spawn", "bask");
    public static final ResourceLocation STOP_BASKING = ResourceLocation.fromNamespaceAndPath("spawn", "stop_basking");
    public static final ResourceLocation STRETCH = ResourceLocation.fromNamespaceAndPath("spawn", "stretch");
    public static final ResourceLocation SHAKE = ResourceLocation.fromNamespaceAndPath("spawn", "shake");
    public static final ResourceLocation ATTACK = ResourceLocation.fromNamespaceAndPath("spawn", "attack");

    /**
     * Server-side gap in ticks between random stretch or shake animations. It is decremented every
     * tick in tick() and blocks new idle animations until it reaches zero.
     */
    public int animationCooldown;

    /**
     * Idle animations need the entity on the ground and, for an iguana, not basking.
     */
    protected boolean canStretch(Entity entity) {
        if (entity instanceof AbstractIguana iguana && iguana.isBasking()) return false;
        return entity.onGround();
    }

    /**
     * Ticks left before the next passive attack. It is decremented in aiStep, and clinging sets it
     * to 20 when a fresh target is adopted.
     */
    public int attackCooldown;

    public AbstractIguana(EntityType<? extends Animal> entityType, Level level) {
        super(entityType, level);
        // A zero malus makes water, its border and fire-damage cells cost nothing extra when
        // pathing; fire is no hazard because fireImmune always returns true.
        this.setPathfindingMalus(PathType.WATER, 0.0F);
        this.setPathfindingMalus(PathType.WATER_BORDER, 0.0F);
        this.setPathfindingMalus(PathType.DAMAGE_FIRE, 0.0F);
        // A step height of 1 lets the mob walk up full blocks without jumping.
        Objects.requireNonNull(this.getAttribute(Attributes.STEP_HEIGHT)).setBaseValue(1.0);
        // Persistence is required so iguanas never despawn, which matters once they carry trust or
        // egg state.
        this.setPersistenceRequired();
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 16.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.17D)
                .add(Attributes.ATTACK_DAMAGE, 4.0D);
    }

    @Override
    public @NotNull InteractionResult mobInteract(Player player, @NotNull InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Particles appear above the head: height divided by 0.75 is about 1.33 times the height.
        // For example, a 0.6 tall baby gets them 0.8 above its feet.
        Vec3 particlePos = this.position().add(0, this.getBbHeight() / 0.75, 0);

        // Brushing only counts for a baby that currently needs to shed, and only on the server,
        // where particles can be sent.
        if (stack.is(Items.BRUSH) && this.isBaby() && this.hasToShed() && this.level() instanceof ServerLevel serverLevel) {
            // Each brushing costs the brush 10 durability.
            stack.hurtAndBreak(10, player, LivingEntity.getSlotForHand(hand));
            this.setHasToShed(false);
            this.setShedTimes(this.getShedTimes() + 1);

            serverLevel.sendParticles(ParticleTypes.CLOUD, particlePos.x, particlePos.y, particlePos.z, 3, 0.3F, 0.1F, 0.3F, 0);
            this.playSound(SpawnSoundEvents.IGUANA_BRUSH.get());

            // The third successful brushing (count 3) makes the brushing player trusted. aiStep
            // stops flagging new sheds once a trusted player exists, so further brushings normally
            // cannot happen.
            if (this.getShedTimes() > 2) {
                this.setTrustedPlayerUUID(player.getUUID());
                this.playSound(SpawnSoundEvents.IGUANA_TAME.get(), 1, 1);
                serverLevel.sendParticles(ParticleTypes.HEART, particlePos.x, particlePos.y, particlePos.z, 3, 0.3F, 0.1F, 0.3F, 0);
            }
            return InteractionResult.SUCCESS;
        }

        // Order matters: food goes to the vanilla breeding and feeding path before startClinging
        // is tried, and startClinging runs only if the player is not already sharing a vehicle
        // with it. startClinging has side effects and returns false on the client, so the client
        // always takes the super path here.
        if (this.isFood(stack) || this.isPassengerOfSameVehicle(player) || !this.startClinging(player))
            return super.mobInteract(player, hand);
        if (this.isBasking()) this.setBasking(false);
        // The action-bar message shows the sneak key and the iguana's name, since sneaking in
        // midair is one of the dismount conditions.
        player.displayClientMessage(Component
                .translatable("spawn.mob_perching.onboard",
                        Spawn.PROXY.getShiftKeybindComponent(),
                        this.getDisplayName()
                ),
                true);
        return InteractionResult.SUCCESS;
    }

    /**
     * Per-tick server AI: attack cooldown, random shedding, passive attacks, and the basking
     * timer. Client-side, dead and AI-less mobs return right after the vanilla step.
     */
    public void aiStep() {
        super.aiStep();
        if (isNoAi() || !this.isAlive() || this.level().isClientSide) return;

        if (this.attackCooldown > 0) {
            this.attackCooldown--;
        }

        // Sheds are only flagged for untrusted babies. The chance is 1 in 400 checked every 20
        // ticks, so on average one shed per 8000 ticks.
        if (this.isBaby() && !this.hasToShed() && this.getTrustedPlayerUUID() == null && this.tickCount % 20 == 0 && this.random.nextInt(400) == 0) {
            this.setHasToShed(true);
        }

        LivingEntity target = this.getTarget();
        // Attacks fire when the live target is closer than getAttackRange (4 by default) and the
        // cooldown is zero. Resetting the cooldown is left to performPassiveAttack.
        if (target != null && target.isAlive() && this.distanceTo(target) < this.getAttackRange() && this.attackCooldown == 0) {
            this.performPassiveAttack(target);
        }

        if (this.isBasking()) {
            this.baskingTick();
            // The stop check runs before the decrement below, so a bask ends on the tick after the
            // counter has reached zero.
            if (this.getBaskingCooldown() == 0) {
                this.stopBasking();
            }
        }

        // The counter pauses in water, so neither a bask nor the rest period between basks
        // advances while swimming.
        if (this.getBaskingCooldown() > 0 && !this.isInWater()) {
            this.setBaskingCooldown(this.getBaskingCooldown() - 1);
        }

        // Every iguana except MarineIguana is passed true here.
        MobUtils.popOutOfWater(this, !(this instanceof MarineIguana));
    }

    @Override
    public boolean fireImmune() {
        return true;
    }

    public int getAttackRange() {
        return 4;
    }

    /**
     * Runs on both sides: random idle animations (started on the server), clinging upkeep, and the
     * swimming loop animation.
     */
    public void tick() {
        super.tick();

        if(this.isAlive() && !isNoAi()) {
            // Separate rolls mean a stretch (0.1% per tick) and a shake (0.5% per tick) can both
            // start on the same tick. A stretch also halts navigation, and travel keeps the mob in
            // place while it plays.
            if(this.animationCooldown > 0) animationCooldown--;

            if(this.animationCooldown == 0 && !this.level().isClientSide) {
                if(random.nextFloat() < 0.001F && canStretch(this)) {
                    this.getNavigation().stop();
                    this.animations().playOnce(STRETCH, 50);
                    this.animationCooldown = 800;
                }
                if(random.nextFloat() < 0.005F && canStretch(this)) {
                    this.animations().playOnce(SHAKE, 40);
                    this.makeSound(SpawnSoundEvents.IGUANA_SHAKE.get());
                    this.animationCooldown = 400;
                }
            }
            // Clinging upkeep runs on the client too, so the rotations it copies from the player
            // apply on both sides.
            if(this.isClingingToPlayer()) this.clingingToPlayerTick();
        }

        // The water loop plays only while swimming unmounted and is stopped once the mob leaves
        // water or mounts. It sits outside the alive check so it also stops for dead mobs.
        if(this.isInWaterOrBubble() && !this.isPassenger()) {
            if(this.animations().isStopped(WATER)) this.animations().playLoop(WATER);
        } else if(this.animations().isPlaying(WATER)) this.animations().stop(WATER);
    }

    @Override
    protected void ageBoundaryReached() {
        super.ageBoundaryReached();
        if(!this.isBaby()) {
            this.setHasToShed(false);
            this.setShedTimes(0);
        }
    }

    /**
     * Subclasses perform the actual attack when aiStep finds the target in range with no cooldown.
     */
    protected abstract void performPassiveAttack(LivingEntity target);

    @Override
    public void travel(@NotNull Vec3 movement) {
        if((animations.isPlaying(STRETCH) || this.isBasking()) && this.onGround()) {
            this.setDeltaMovement(getDeltaMovement().multiply(0, 1, 0));
            movement = movement.multiply(0, 1, 0);
        }
        if (this.isEffectiveAi() && this.isInWaterOrBubble() && animations.isStopped(STRETCH)) {
            this.moveRelative(this.getSpeed(), movement);
            this.move(MoverType.SELF, this.getDeltaMovement());
            this.setDeltaMovement(this.getDeltaMovement().scale(this.isBaby() ? 0.5 : 0.7));
        } else {
            super.travel(movement);
        }
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.@NotNull Builder builder) {
        super.defineSynchedData(builder);
        builder.define(CLINGING_TO_PLAYER, Optional.empty());
        builder.define(DATA_TRUSTED_ID, Optional.empty());
        builder.define(HAS_EGG, false);
        builder.define(BASKING, false);
        builder.define(OVERCHARGED, false);

        builder.define(HAS_TO_SHED, false);
        builder.define(SHED_TIMES, 0);
        // The first bask is delayed by a random 40 to 399 ticks (upper bound exclusive), so newly
        // spawned iguanas do not all start searching at once.
        builder.define(BASKING_COOLDOWN, this.random.nextInt(40, 400));
    }

    /**
     * Shedding fields are saved only for babies, and UUIDs only when set.
     */
    public void addAdditionalSaveData(@NotNull CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putBoolean("HasEgg", this.hasEgg());
        tag.putBoolean("Basking", this.isBasking());
        tag.putInt("BaskingCooldown", this.getBaskingCooldown());
        tag.putBoolean("Overcharged", this.isOvercharged());
        if (this.isBaby()){
            tag.putBoolean("HasToShed", this.hasToShed());
            tag.putInt("ShedTimes", this.getShedTimes());
        }
        if (this.getClingingToPlayerUUID() != null) {
            tag.putUUID("ClingingTo", this.getClingingToPlayerUUID());
        }
        if (this.getTrustedPlayerUUID() != null) {
            tag.putUUID("Trusted", this.getTrustedPlayerUUID());
        }
    }

    /**
     * The super call runs first so the stored age is already loaded when isBaby decides whether to
     * read the shedding fields.
     */
    public void readAdditionalSaveData(@NotNull CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        this.setHasEgg(tag.getBoolean("HasEgg"));
        this.setBasking(tag.getBoolean("Basking"));
        this.setBaskingCooldown(tag.getInt("BaskingCooldown"));
        this.setOvercharged(tag.getBoolean("Overcharged"));
        if (this.isBaby()){
            this.setHasToShed(tag.getBoolean("HasToShed"));
            this.setShedTimes(tag.getInt("ShedTimes"));
        }
        UUID clingingToUUID;
        if (tag.hasUUID("ClingingTo")) {
            clingingToUUID = tag.getUUID("ClingingTo");
        } else {
            // When no UUID is stored, the string form of the tag is handed to the server's
            // converter, and whatever it returns, null included, replaces the current value.
            clingingToUUID = OldUsersConverter.convertMobOwnerIfNecessary(this.getServer(), tag.getString("ClingingTo"));
        }
        this.setClingingToPlayerUUID(clingingToUUID);
        UUID trustedUUID;
        if (tag.hasUUID("Trusted")) {
            trustedUUID = tag.getUUID("Trusted");
        } else {
            trustedUUID = OldUsersConverter.convertMobOwnerIfNecessary(this.getServer(), tag.getString("Trusted"));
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

    public void setHasToShed(boolean toShed) {
        this.entityData.set(HAS_TO_SHED, toShed);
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

    public void setBaskingCooldown(int cooldown) {
        this.entityData.set(BASKING_COOLDOWN, cooldown);
    }

    /**
     * Returns true when this player may not carry the iguana, or can no longer. Fall-flying always
     * dismounts. Otherwise only an adult whose trusted UUID matches the player can stay. While
     * mounted, it dismounts if its vehicle is not that player, the player has died, or the player
     * is sneaking while airborne.
     */
    protected boolean shouldDismountPlayer(Player ridingPlayer) {
        if (ridingPlayer.isFallFlying()) return true;
        if (this.getTrustedPlayerUUID() != null && this.getTrustedPlayerUUID().equals(ridingPlayer.getUUID()) && !this.isBaby()) {
            if (!this.isPassenger()) return false;
            assert this.getVehicle() != null;
            return !this.getVehicle().is(ridingPlayer) || !ridingPlayer.isAlive() || (ridingPlayer.isShiftKeyDown() && !ridingPlayer.onGround());
        } else return true;
    }

    @Override
    public boolean canBeSeenByAnyone() {
        // A clinging iguana is not counted as visible, nor pickable or leashable below. It is also
        // treated as invulnerable, so it takes no damage while on a player's back.
        return super.canBeSeenByAnyone() && !this.isClingingToPlayer();
    }

    /**
     * Clinging passengers are placed by positionToRiderClinging instead of the vehicle's own rider
     * placement.
     */
    public void rideTick() {
        super.rideTick();
        if (this.isPassenger()) {
            if (this.isClingingToPlayer()) this.positionToRiderClinging(Objects.requireNonNull(this.getVehicle()));
            else Objects.requireNonNull(this.getVehicle()).positionRider(this);
        }
    }

    public @NotNull EntityDimensions getDefaultDimensions(@NotNull Pose pose) {
        // The sitting pose set while clinging uses a small fixed box of 0.4 wide by 0.5 tall.
        return pose == Pose.SITTING ? EntityDimensions.fixed(0.4F, 0.5F) : super.getDefaultDimensions(pose);
    }

    /**
     * The clinging offset is rotated by the vehicle's body yaw (degrees converted to radians via
     * π/180) and raised to 75% of the vehicle's height. With the default offset and a 1.8 tall
     * player facing yaw 0, the iguana sits 1.65 above the player's feet and 0.6 along negative z.
     */
    private void positionToRiderClinging(Entity vehicle) {
        float yRot = vehicle instanceof LivingEntity living ? living.yBodyRot : vehicle.getYRot();
        Vec3 offset = this.getClingingOffset().yRot((float) (-0.017453292519943295 * yRot));
        this.setPos(vehicle.getX() + offset.x, vehicle.getY() + vehicle.getBbHeight() * 0.75 + offset.y, vehicle.getZ() + offset.z);
    }

    /**
     * Subclasses may override this to move the clinging spot. The default is 0.3 up and 0.6 along
     * negative z before rotation.
     */
    public Vec3 getClingingOffset() {
        return new Vec3(0.0, 0.3, -0.6);
    }

    /**
     * Succeeds only on the server, when the player carries no passenger and passes
     * shouldDismountPlayer. That means only a trusted adult can cling. Riding is forced, and the
     * sitting pose shrinks the hitbox.
     */
    public boolean startClinging(Player player) {
        if (!this.level().isClientSide && !player.isVehicle() && !this.shouldDismountPlayer(player)) {
            if (this.isBasking()) this.stopBasking();
            this.startRiding(player, true);
            this.setClingingToPlayerUUID(player.getUUID());
            this.setPose(Pose.SITTING);
            return true;
        } else return false;
    }

    /**
     * Clears the clinging state, dismounts and restores the standing pose. tickDeath calls it
     * every death tick so a dying iguana drops off.
     */
    public void stopClinging() {
        this.setClingingToPlayerUUID(null);
        this.stopRiding();
        this.setPose(Pose.STANDING);
    }

    protected void tickDeath() {
        super.tickDeath();
        stopClinging();
    }

    /**
     * Ending a bask also starts a 600-tick rest before basking can begin again, because the same
     * counter is reused.
     */
    protected void stopBasking() {
        if (this.isBasking()) {
            this.animations().playOnce(STOP_BASKING, 20);
            this.setBasking(false);
            this.setBaskingCooldown(600);
        }
    }

    /**
     * Hook run each basking tick from aiStep. It does nothing by default.
     */
    protected void baskingTick(){}

    /**
     * Starting a bask sets the counter to 600, which is the most dry ticks the bask can last
     * before aiStep ends it.
     */
    protected void startBasking() {
        if (!this.isBasking()) {
            this.animations().playOnce(BASK, 30);
            this.setBasking(true);
            this.playSound(SpawnSoundEvents.IGUANA_YAWN.get());
            this.setBaskingCooldown(600);
        }
    }

    protected @NotNull BodyRotationControl createBodyControl() {
        return new IguanaBodyRotationControl(this);
    }

    /**
     * Skips vanilla body rotation while clinging, because clingingToPlayerTick sets the rotations
     * directly from the player.
     */
    class IguanaBodyRotationControl extends BodyRotationControl {
        public IguanaBodyRotationControl(AbstractIguana iguana) {
            super(iguana);
        }

        public void clientTick() {
            if (!AbstractIguana.this.isClingingToPlayer()) {
                super.clientTick();
            }
        }
    }

    @Override
    public boolean isPickable() {
        return !this.isClingingToPlayer() && super.isPickable();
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
        return super.isInvulnerableTo(damageSource) || this.isClingingToPlayer();
    }

    @Override
    public boolean hurt(@NotNull DamageSource source, float amount) {
        // Any damage interrupts basking, which also starts the 600-tick rest.
        if (this.isBasking()) {
            this.stopBasking();
        }

        return super.hurt(source, amount);
    }

    @Nullable
    public UUID getClingingToPlayerUUID() {
        return this.entityData.get(CLINGING_TO_PLAYER).orElse(null);
    }

    public boolean isClingingToPlayer() {
        return this.getClingingToPlayerUUID() != null;
    }

    public void setClingingToPlayerUUID(@Nullable UUID clingingToPlayer) {
        this.entityData.set(CLINGING_TO_PLAYER, Optional.ofNullable(clingingToPlayer));
    }

    @Nullable
    public UUID getTrustedPlayerUUID() {
        return this.entityData.get(DATA_TRUSTED_ID).orElse(null);
    }

    public void setTrustedPlayerUUID(@Nullable UUID uuid) {
        this.entityData.set(DATA_TRUSTED_ID, Optional.ofNullable(uuid));
    }

    /**
     * Keeps a clinging iguana mounted and aligned with its player each tick, and adopts the
     * player's last hurt mob as its target. A missing player or a failed dismount check ends the
     * clinging.
     */
    private void clingingToPlayerTick() {
        UUID uuid = this.getClingingToPlayerUUID();
        if (uuid != null) {
            Player player = this.level().getPlayerByUUID(uuid);
            if (player != null && !this.shouldDismountPlayer(player)) {
                if (!this.isPassengerOfSameVehicle(Objects.requireNonNull(player))) {
                    this.startRiding(player);
                }

                float rot = player.yBodyRot;
                this.setYRot(rot);
                this.setYBodyRot(rot);
                this.setYHeadRot(rot);
                // Setting the previous-tick yaw values too prevents the rotation from being
                // interpolated from an old angle.
                this.yRotO = rot;
                this.yBodyRotO = rot;
                this.setXRot(player.getXRot());

                if (!this.level().isClientSide) this.getNavigation().stop();

                LivingEntity lastTarget = player.getLastHurtMob();
                if (lastTarget != null && !lastTarget.isDeadOrDying() && !lastTarget.is(this)) {
                    // A 20-tick delay is set only when switching from no target or a dead one, so
                    // the first passive attack waits a second.
                    if (this.getTarget() == null || !this.getTarget().isAlive()) this.attackCooldown = 20;
                    this.setTarget(lastTarget);
                }
            } else {
                this.stopClinging();
            }
        }
    }

    /**
     * Block state placed as eggs. It must be an IguanaEggBlock for the lay goal to find targets.
     */
    protected abstract BlockState getEggBlock();
    /**
     * When true, the preferred bask goal may run, and the plain bask goal needs no 1-in-200 roll.
     */
    protected abstract boolean shouldLookForBasking();

    @Nullable
    protected SoundEvent getAmbientSound() {
        // Only babies make idle sounds. Adults return null and stay silent.
        return this.isBaby() ? SpawnSoundEvents.IGUANA_BABY_IDLE.get() : null;
    }

    protected @NotNull SoundEvent getHurtSound(@NotNull DamageSource damageSource) {
        return SpawnSoundEvents.IGUANA_HURT.get();
    }

    protected @NotNull SoundEvent getDeathSound() {
        return SpawnSoundEvents.IGUANA_DEATH.get();
    }
    protected void playStepSound(@NotNull BlockPos pos, @NotNull BlockState state) {
        if(this.isBaby()) this.playSound(SpawnSoundEvents.IGUANA_BABY_STEP.get(), 0.15F, 1.0F);
        else this.playSound(SpawnSoundEvents.IGUANA_STEP.get(), 0.15F, 1.0F);
    }

    @Override
    public int getAmbientSoundInterval() {
        return 320;
    }

    /**
     * Walks to any block within 8 blocks that has open sky-lit air above it, then basks there.
     * Without a preference it starts only on a 1 in 200 roll per check, and only by day, on the
     * ground, out of water and after the rest counter has expired.
     */
    public static class IguanaBaskGoal extends MoveToBlockGoal {
        private final AbstractIguana iguana;

        public IguanaBaskGoal(AbstractIguana iguana) {
            super(iguana, 1.0D, 8);
            this.iguana = iguana;
        }

        @Override
        public boolean canUse() {
            if(!iguana.isBasking() && (iguana.shouldLookForBasking() || iguana.random.nextInt(200) == 0) && iguana.getBaskingCooldown() == 0 && iguana.level().isDay() && !iguana.isInWater() && iguana.onGround()) return super.canUse();
            return false;
        }

        @Override
        public boolean canContinueToUse() {
            // Keeps running while walking to the target. Once there, it continues only while
            // basking with time left, so an expired bask ends the goal.
            return super.canContinueToUse() && (!isReachedTarget() || iguana.getBaskingCooldown() > 0 && iguana.isBasking());
        }

        public void tick(){
            super.tick();

            if(this.isReachedTarget() && !iguana.isBasking()) {
                iguana.startBasking();
            }
        }

        @Override
        public void stop() {
            // Stopping the goal also ends the bask, so interrupting it still starts the rest
            // period.
            iguana.stopBasking();
        }

        @Override
        public double acceptedDistance() {
            return 1.5D;
        }

        @Override
        protected boolean isValidTarget(@NotNull LevelReader level, @NotNull BlockPos pos) {
            return level.isEmptyBlock(pos.above()) && level.canSeeSky(pos.above());
        }
    }

    /**
     * Preferred variant: searches 16 blocks for solid blocks in the basking tag with open sky
     * above. It gives up after 200 ticks if it has not started basking.
     */
    public static class IguanaPreferredBaskGoal extends MoveToBlockGoal {
        private final AbstractIguana iguana;
        private int tryTicks;

        public IguanaPreferredBaskGoal(AbstractIguana iguana) {
            super(iguana, 1.0D, 16);
            this.iguana = iguana;
        }

        @Override
        public boolean canUse() {
            if(!iguana.isBasking() && iguana.shouldLookForBasking() && iguana.getBaskingCooldown() == 0 && iguana.level().isDay() && !iguana.isInWater() && iguana.onGround()) return super.canUse();
            return false;
        }

        @Override
        public boolean canContinueToUse() {
            // The 200-tick limit applies only until basking starts. After that, the bask timer
            // alone decides.
            return super.canContinueToUse() && (!isReachedTarget() || iguana.getBaskingCooldown() > 0 && iguana.isBasking()) && (tryTicks <= 200 || iguana.isBasking());
        }

        public void tick(){
            super.tick();
            tryTicks++;
            BlockPos targetPos = this.getMoveToTarget();
            if(tryTicks > 200 && !iguana.isBasking()) return;

            // Basking starts within 1.5 of the target block's centre, a distance test separate
            // from isReachedTarget.
            if (targetPos.closerToCenterThan(this.mob.position(), 1.5) && !iguana.isBasking()) {
                iguana.startBasking();
            }
        }

        @Override
        public void stop() {
            iguana.stopBasking();
            // The attempt counter is reset here so the next run gets a fresh 200 ticks.
            this.tryTicks = 0;
        }

        @Override
        public double acceptedDistance() {
            return 1.0D;
        }

        @Override
        protected boolean isValidTarget(@NotNull LevelReader level, @NotNull BlockPos pos) {
            return level.getBlockState(pos).calculateSolid() && this.mob.level().getBlockState(pos).is(SpawnTags.IGUANA_BASKING_BLOCKS) && level.isEmptyBlock(pos.above()) && level.canSeeSky(pos.above());
        }
    }

    /**
     * Breeding creates no baby. It marks this iguana as carrying an egg, and the lay goal turns
     * that into an egg block.
     */
    public static class IguanaBreedGoal extends BreedGoal {
        private final AbstractIguana iguana;

        public IguanaBreedGoal(AbstractIguana iguana, double speedModifier) {
            super(iguana, speedModifier);
            this.iguana = iguana;
        }
        public boolean canUse() {
            // An iguana already carrying an egg will not breed again until it has laid it.
            return super.canUse() && !iguana.hasEgg();
        }

        protected void breed() {
            ServerPlayer serverPlayer = this.animal.getLoveCause();
            // Stats and the advancement go to whichever parent was fed by a player, checking this
            // one first.
            if (serverPlayer == null && Objects.requireNonNull(this.partner).getLoveCause() != null) {
                serverPlayer = this.partner.getLoveCause();
            }

            if (serverPlayer != null) {
                serverPlayer.awardStat(Stats.ANIMALS_BRED);
                CriteriaTriggers.BRED_ANIMALS.trigger(serverPlayer, this.animal, Objects.requireNonNull(this.partner), null);
            }

            // Only the iguana running this goal gets the egg, not its partner.
            this.iguana.setHasEgg(true);

            // An age of 6000 on both parents acts as the breeding cooldown.
            this.animal.setAge(6000);
            this.partner.setAge(6000);
            this.animal.resetLove();
            this.partner.resetLove();

            if (this.level.getGameRules().getBoolean(GameRules.RULE_DOMOBLOOT)) {
                // Drops 1 to 7 experience, only when the mob-loot game rule is on.
                this.level.addFreshEntity(new ExperienceOrb(this.level, this.animal.getX(), this.animal.getY(), this.animal.getZ(), this.animal.getRandom().nextInt(7) + 1));
            }
        }
    }

    /**
     * While carrying an egg, walks to a solid block within 16 that matches the egg block's tag and
     * has air above, then places 1 to 4 eggs on top.
     */
    public static class IguanaLayEggGoal extends MoveToBlockGoal {
        private final AbstractIguana iguana;

        public IguanaLayEggGoal(AbstractIguana iguana, double speedModifier) {
            super(iguana, speedModifier, 16);
            this.iguana = iguana;
        }
        public boolean canUse() {
            return this.iguana.hasEgg() && super.canUse();
        }

        public boolean canContinueToUse() {
            return super.canContinueToUse() && this.iguana.hasEgg();
        }

        public void tick() {
            super.tick();
            BlockPos pos = this.iguana.blockPosition();
            // Laying happens only on the server and out of water, once the target is reached.
            if (!this.iguana.isInWater() && this.isReachedTarget() && !this.iguana.level().isClientSide()) {
                Level level = this.iguana.level();
                // The pitch varies randomly between 0.9 and 1.1.
                level.playSound(null, pos, SpawnSoundEvents.IGUANA_LAY_EGG.get(), SoundSource.BLOCKS, 0.3F, 0.9F + level.random.nextFloat() * 0.2F);
                BlockPos layPos = this.blockPos.above();

                // The underground flag depends on whether the block beneath the lay position
                // carries the egg block's tag.
                boolean underground = this.iguana.getEggBlock().getBlock() instanceof IguanaEggBlock block && level.getBlockState(layPos.below()).is(block.getBlockTag());
                int amount = this.iguana.random.nextInt(4) + 1;

                BlockState eggState = this.iguana
                        .getEggBlock()
                        .setValue(IguanaEggBlock.EGGS, amount)
                        .setValue(IguanaEggBlock.UNDERGROUND, underground);

                level.setBlock(layPos, eggState, Block.UPDATE_ALL);
                level.gameEvent(GameEvent.BLOCK_PLACE, layPos, GameEvent.Context.of(this.iguana, eggState));
                this.iguana.setHasEgg(false);
                // Setting love time after laying puts the iguana straight back into breeding mode.
                this.iguana.setInLoveTime(600);
                // Stopping here prevents the goal from laying again before canContinueToUse sees
                // the cleared egg flag.
                this.stop();
            }
        }

        public double acceptedDistance() {
            return 1.5;
        }

        protected boolean isValidTarget(@NotNull LevelReader level, @NotNull BlockPos pos) {
            return level.getBlockState(pos).calculateSolid() && level.isEmptyBlock(pos.above()) && this.iguana.getEggBlock().getBlock() instanceof IguanaEggBlock block && level.getBlockState(pos).is(block.getBlockTag());
        }
    }

    /**
     * Inner class, so it reads the outer iguana's state. Looking at players is suppressed while
     * clinging or basking.
     */
    public class IguanaLookAtPlayerGoal extends LookAtPlayerGoal {
        public IguanaLookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) { super(mob, lookAtType, lookDistance); }

        public boolean canUse() {
            return super.canUse() && !AbstractIguana.this.isClingingToPlayer() && !AbstractIguana.this.isBasking();
        }

        public boolean canContinueToUse() {
            return super.canContinueToUse() && !AbstractIguana.this.isClingingToPlayer() && !AbstractIguana.this.isBasking();
        }
    }

    /**
     * Random looking around is suppressed under the same clinging and basking conditions.
     */
    public class IguanaLookAroundGoal extends RandomLookAroundGoal {
        public IguanaLookAroundGoal(Mob mob) {
            super(mob);
        }

        public boolean canUse() {
            return super.canUse() && !AbstractIguana.this.isClingingToPlayer() && !AbstractIguana.this.isBasking();
        }

        public boolean canContinueToUse() {
            return super.canContinueToUse() && !AbstractIguana.this.isClingingToPlayer() && !AbstractIguana.this.isBasking();
        }
    }
}
