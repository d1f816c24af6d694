/*
 * Shared base for iguana mobs: synchronized entity data holds variant, scale, clinging and trusted
 * player UUIDs, egg, basking and shedding state, and NBT save/load mirrors it. On the server each
 * m_8107_ step counts down cooldowns, may flag a shed, fires a passive attack on a close target
 * and counts basking time down out of water. Each m_8119_ tick runs clinging and, on the client,
 * loops the water animation. Brushing with item f_271356_ builds trust, and a trusted player can
 * then have the iguana cling to them. Nested goals gate looking, turn breeding into an egg flag,
 * and move the iguana to bask or lay eggs.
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
import net.minecraft.world.entity.AgeableMob;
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
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;

/**
 * Subclasses supply performPassiveAttack, getEggBlock and shouldLookForBasking; basking, clinging,
 * shedding and egg handling are shared here.
 */
public abstract class AbstractIguana extends Animal implements JsonVariantHolder, IdleAnimationHolder {
    /**
     * The variant is stored as a ResourceLocation string, and getVariant parses it back on every
     * call.
     */
    private static final EntityDataAccessor<String> DATA_VARIANT = SynchedEntityData.m_135353_(AbstractIguana.class, EntityDataSerializers.f_135030_);
    private static final EntityDataAccessor<Float> DATA_SCALE = SynchedEntityData.m_135353_(AbstractIguana.class, EntityDataSerializers.f_135029_);
    /**
     * An empty Optional means not clinging; isClingingToPlayer and many overrides below branch on
     * it.
     */
    private static final EntityDataAccessor<Optional<UUID>> CLINGING_TO_PLAYER = SynchedEntityData.m_135353_(AbstractIguana.class, EntityDataSerializers.f_135041_);
    /**
     * Only the player stored here passes shouldDismountPlayer, so clinging needs trust to be set
     * first.
     */
    private static final EntityDataAccessor<Optional<UUID>> DATA_TRUSTED_ID = SynchedEntityData.m_135353_(AbstractIguana.class, EntityDataSerializers.f_135041_);
    private static final EntityDataAccessor<Boolean> HAS_EGG = SynchedEntityData.m_135353_(AbstractIguana.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> BASKING = SynchedEntityData.m_135353_(AbstractIguana.class, EntityDataSerializers.f_135035_);
    /**
     * Counts ticks, decremented in m_8107_ only while out of water; bask goals need it at 0 to
     * start, and startBasking and stopBasking both set it to 600.
     */
    private static final EntityDataAccessor<Integer> BASKING_COOLDOWN = SynchedEntityData.m_135353_(AbstractIguana.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> HAS_TO_SHED = SynchedEntityData.m_135353_(AbstractIguana.class, EntityDataSerializers.f_135035_);
    /**
     * Counts brushings; once it goes above 2, the brushing player becomes trusted.
     */
    private static final EntityDataAccessor<Integer> SHED_TIMES = SynchedEntityData.m_135353_(AbstractIguana.class, EntityDataSerializers.f_135028_);
    /**
     * Started and stopped on the client by m_7822_ and handleAnimations; renderers read them from
     * outside.
     */
    public final AnimationState waterAnimationState = new AnimationState();
    public final AnimationState baskAnimationState = new AnimationState();
    public final AnimationState stopBaskingAnimationState = new AnimationState();
    public final AnimationState stretchAnimationState = new AnimationState();
    public final AnimationState shakeAnimationState = new AnimationState();
    public final AnimationState attackAnimationState = new AnimationState();

    /**
     * Entity event ids sent through m_7605_ and matched in m_7822_; STRETCH and SHAKE are also the
     * only keys getAnimationCooldown accepts.
     */
    public static final byte BASK = 67;
    public static final byte STOP_BASKING = 68;
    public static final byte STRETCH = 69;
    public static final byte SHAKE = 70;
    public static final byte ATTACK = 71;
    /**
     * Client-side countdown that restarts waterAnimationState every 40 ticks.
     */
    private int waterTimer;
    /**
     * While positive and m_20096_() holds, m_7023_ zeroes horizontal movement; m_8119_ counts it
     * down.
     */
    public int cannotMoveTicks;
    public int animationCooldown;
    /**
     * Ticks left before performPassiveAttack may fire again; m_8107_ decrements it and clinging
     * sets it to 20 when a new target is picked.
     */
    public int attackCooldown;

    public AbstractIguana(EntityType<? extends Animal> entityType, Level level) {
        super(entityType, level);
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
        this.m_21441_(BlockPathTypes.WATER_BORDER, 0.0F);
        this.m_21441_(BlockPathTypes.DAMAGE_FIRE, 0.0F);
        this.m_274367_(1.0F);
        this.m_21530_();
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pSpawnType, @Nullable SpawnGroupData pSpawnGroupData, @Nullable CompoundTag pDataTag) {
        // The return value is discarded, so any variant choice comes from what the manager does to
        // this entity before super finishes spawn setup.
        AnimalVariantManager.getNaturallyOccurringVariant(this);
        return super.m_6518_(pLevel, pDifficulty, pSpawnType, pSpawnGroupData, pDataTag);
    }

    /**
     * A basking iguana is never allowed to stretch; any other entity needs m_20096_() to be true.
     */
    protected boolean canStretch(Entity pEntity) {
        if (pEntity instanceof AbstractIguana iguana && iguana.isBasking()) return false;
        return pEntity.m_20096_();
    }

    // ----- Attributes ----- //
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 16.0D)
                .m_22268_(Attributes.f_22279_, 0.17D)
                .m_22268_(Attributes.f_22281_, 4.0D);
    }

    @Override
    public InteractionResult m_6071_(Player pPlayer, InteractionHand pHand) {
        // The branches run in order and the first match returns, so a m_7500_() player with the
        // item never reaches brushing.
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        // Particles appear above the feet at height divided by 0.75, e.g. a height of 0.6 gives
        // 0.8.
        Vec3 particlePos = this.m_20182_().m_82520_(0, this.m_20206_() / 0.75, 0);

        // Both item branches need a ServerLevel, so on the client control falls through to the
        // clinging branch.
        if (pPlayer.m_7500_() && itemstack.m_150930_(Items.f_271356_) && this.m_9236_() instanceof ServerLevel serverLevel) {
            this.setTrustedPlayerUUID(pPlayer.m_20148_());
            serverLevel.m_8767_(ParticleTypes.f_123750_, particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_, 3, 0.3F, 0.1F, 0.3F, 0.0D);
            return InteractionResult.SUCCESS;
        }

        if (itemstack.m_150930_(Items.f_271356_) && this.m_6162_() && this.hasToShed() && this.m_9236_() instanceof ServerLevel serverLevel) {
            // Brushing costs the stack 10 through m_41622_, whose callback receives the hand used.
            itemstack.m_41622_(10, pPlayer, player -> player.m_21190_(pHand));
            this.setHasToShed(false);
            // The counter is raised before the check, so from 0 the brushings give 1, 2, 3 and the
            // third one passes the test below.
            this.setShedTimes(this.getShedTimes() + 1);
            serverLevel.m_8767_(ParticleTypes.f_123796_, particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_, 3, 0.3F, 0.1F, 0.3F, 0.0D);
            this.m_216990_(SpawnSoundEvents.IGUANA_BRUSH.get());
            // Later brushings also pass this test and set the same player again, or replace an
            // earlier trusted player.
            if (this.getShedTimes() > 2) {
                this.setTrustedPlayerUUID(pPlayer.m_20148_());
                this.m_5496_(SpawnSoundEvents.IGUANA_TAME.get(), 1f, 1f);
                serverLevel.m_8767_(ParticleTypes.f_123750_, particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_, 3, 0.3F, 0.1F, 0.3F, 0.0D);
            }
            return InteractionResult.SUCCESS;
        }

        // startClinging itself rejects untrusted players through shouldDismountPlayer, so
        // untrusted players go on to super.
        if (!this.m_6898_(itemstack) && !this.m_20365_(pPlayer) && this.startClinging(pPlayer)) {
            if (this.isBasking()) this.setBasking(false);
            pPlayer.m_5661_(Component.m_237110_("spawn.mob_perching.onboard", Spawn.PROXY.getShiftKeybindComponent(), this.m_5446_()), true);
            return InteractionResult.SUCCESS;
        }

        return super.m_6071_(pPlayer, pHand);
    }

    // ----- Ticking ----- //
    @Override
    public void m_8107_() {
        super.m_8107_();
        // The server-side logic runs only while m_21525_() is false and m_6084_() is true.
        if (!this.m_21525_() && this.m_6084_() && !this.m_9236_().f_46443_) {
            if (this.attackCooldown > 0) this.attackCooldown--;

            // A shed is only flagged while m_6162_() holds and no one is trusted. A 1 in 400 roll
            // every 20 ticks averages 400 rolls, about 8000 ticks.
            if (this.m_6162_() && !this.hasToShed() && this.getTrustedPlayerUUID() == null) {
                if (this.f_19797_ % 20 == 0 && this.f_19796_.m_188503_(400) == 0) {
                    this.setHasToShed(true);
                }
            }

            LivingEntity lastTarget = this.m_5448_();
            // The attack needs a live current target closer than getAttackRange (4 here) and a
            // cooldown of 0.
            if (lastTarget != null && lastTarget.m_6084_() && this.m_20270_(lastTarget) < this.getAttackRange() && this.attackCooldown == 0) this.performPassiveAttack(lastTarget);

            // baskingTick runs first, and basking ends when the cooldown reaches 0, so
            // startBasking's 600 is also the bask length.
            if (isBasking()) {
                baskingTick();
                if (getBaskingCooldown() == 0) this.stopBasking();
            }

            // This runs whether basking or not but pauses while m_20069_() holds, so time spent in
            // water stretches both the bask and the wait.
            if (getBaskingCooldown() > 0 && !this.m_20069_()) {
                this.setBaskingCooldown(getBaskingCooldown() - 1);
            }

            // The flag passed to popOutOfWater is false only for MarineIguana.
            MobUtils.popOutOfWater(this, !(this instanceof MarineIguana));
        }

    }

    public boolean m_5825_() {
        return true;
    }

    /**
     * m_8107_ compares this against m_20270_ to the target; subclasses may override it.
     */
    public int getAttackRange() {
        return 4;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // There is no side check, so these counters and the clinging tick run on both client and
        // server.
        if (this.m_6084_() && !this.m_21525_()) {
            if (cannotMoveTicks > 0) cannotMoveTicks--;
            if (animationCooldown > 0) animationCooldown--;
            if (this.isClingingToPlayer()) this.clingingToPlayerTick();
        }

        if (this.m_9236_().f_46443_) {
            this.handleAnimations();
        }
    }

    @Override
    protected void m_30232_() {
        // When m_6162_() turns false, shed state is cleared so a flag or count can't carry over;
        // save and load also skip these fields then.
        super.m_30232_();
        if (!this.m_6162_()) {
            this.setHasToShed(false);
            this.setShedTimes(0);
        }
    }

    private void handleAnimations() {
        // The timer is set to 39 when it starts and counts down to 0, so the animation restarts
        // every 40 ticks; leaving the condition resets it at once.
        if (this.m_20072_() && !this.m_20159_()) {
            if (waterTimer == 0) {
                waterTimer = 39;
                this.waterAnimationState.m_216977_(this.f_19797_);
            } else {
                waterTimer--;
            }
        } else {
            waterTimer = 0;
            this.waterAnimationState.m_216973_();
        }
    }

    @Override
    public int getAnimationCooldown(byte pKind) {
        // Any id other than STRETCH or SHAKE throws. With the 0–1199 random bonus, STRETCH gives
        // 800–1999 ticks and SHAKE gives 400–1599.
        int cooldown = switch (pKind) {
            case STRETCH -> 800;
            case SHAKE -> 400;
            default -> throw new IllegalStateException("Unexpected value: " + pKind);
        };
        return cooldown + this.f_19796_.m_188503_(1200);
    }

    @Override
    public void m_7023_(Vec3 pTravelVector) {
        // Only the x and z of velocity and input are zeroed, so a frozen or basking iguana still
        // falls or rises.
        if ((this.getCannotMoveTicks() > 0 || isBasking()) && this.m_20096_()) {
            this.m_20256_(this.m_20184_().m_82542_(0.0D, 1.0D, 0.0D));
            pTravelVector = pTravelVector.m_82542_(0.0D, 1.0D, 0.0D);
        }
        // Movement in this branch applies input through m_19920_ at m_6113_() speed, moves, then
        // damps velocity by 0.5 when m_6162_() holds and by 0.7 otherwise, every tick.
        if (this.m_21515_() && this.m_20072_() && this.getCannotMoveTicks() == 0) {
            this.m_19920_(this.m_6113_(), pTravelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(this.m_6162_() ? 0.5D : 0.7D));
        } else {
            super.m_7023_(pTravelVector);
        }

    }

    // ----- Data ----- //

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // A new entity starts with getDefaultVariant; the spawn or load paths may replace it.
        this.f_19804_.m_135372_(DATA_VARIANT, this.getDefaultVariant().toString());
        this.f_19804_.m_135372_(DATA_SCALE, 1.0f);
        this.f_19804_.m_135372_(CLINGING_TO_PLAYER, Optional.empty());
        this.f_19804_.m_135372_(DATA_TRUSTED_ID, Optional.empty());
        this.f_19804_.m_135372_(HAS_EGG, false);
        this.f_19804_.m_135372_(BASKING, false);
        this.f_19804_.m_135372_(HAS_TO_SHED, false);
        this.f_19804_.m_135372_(SHED_TIMES, 0);
        // The random start cooldown of 40 to 400 ticks spreads out when freshly created iguanas
        // first become eligible to bask.
        this.f_19804_.m_135372_(BASKING_COOLDOWN, this.f_19796_.m_216339_(40, 400));
    }

    // ----- NBT ----- //
    @Override
    public void m_7380_(CompoundTag tag) {
        // Only the values needed are written: VariantScale when it isn't 1, shed fields while
        // m_6162_() holds, and UUIDs when present.
        super.m_7380_(tag);
        tag.m_128359_("Variant", this.getVariant().toString());
        if (this.getVariantScale() != 1f) tag.m_128350_("VariantScale", this.getVariantScale());
        tag.m_128379_("HasEgg", this.hasEgg());
        tag.m_128379_("Basking", this.isBasking());
        tag.m_128405_("BaskingCooldown", this.getBaskingCooldown());
        if (this.m_6162_()) {
            tag.m_128379_("HasToShed", this.hasToShed());
            tag.m_128405_("ShedTimes", this.getShedTimes());
        }
        if (this.getClingingToPlayerUUID() != null) {
            tag.m_128362_("ClingingTo", this.getClingingToPlayerUUID());
        }
        if (this.getTrustedPlayerUUID() != null) {
            tag.m_128362_("Trusted", this.getTrustedPlayerUUID());
        }
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        // super runs first, so the m_6162_() check below sees the loaded state before the shed
        // fields are read.
        super.m_7378_(tag);
        this.loadOrAssignVariant(this, tag, "Variant");
        // With no VariantScale key, the scale stays at its default of 1.
        if (tag.m_128441_("VariantScale")) this.setVariantScale(tag.m_128457_("VariantScale"));
        this.setHasEgg(tag.m_128471_("HasEgg"));
        this.setBasking(tag.m_128471_("Basking"));
        this.setBaskingCooldown(tag.m_128451_("BaskingCooldown"));
        if (this.m_6162_()) {
            this.setHasToShed(tag.m_128471_("HasToShed"));
            this.setShedTimes(tag.m_128451_("ShedTimes"));
        }
        UUID clingingToUUID;
        // A tag not stored as a UUID is read as a string and passed through OldUsersConverter to
        // get a UUID.
        if (tag.m_128403_("ClingingTo")) {
            clingingToUUID = tag.m_128342_("ClingingTo");
        } else {
            String s = tag.m_128461_("ClingingTo");
            clingingToUUID = OldUsersConverter.m_11083_(this.m_20194_(), s);
        }
        this.setClingingToPlayerUUID(clingingToUUID);
        UUID trustedUUID;
        if (tag.m_128403_("Trusted")) {
            trustedUUID = tag.m_128342_("Trusted");
        } else {
            String s = tag.m_128461_("Trusted");
            trustedUUID = OldUsersConverter.m_11083_(this.m_20194_(), s);
        }
        this.setTrustedPlayerUUID(trustedUUID);
    }

    // ----- Booleans ----- //
    public boolean hasEgg() {
        return this.f_19804_.m_135370_(HAS_EGG);
    }

    public void setHasEgg(boolean pHasEgg) {
        this.f_19804_.m_135381_(HAS_EGG, pHasEgg);
    }

    public boolean hasToShed() {
        return this.f_19804_.m_135370_(HAS_TO_SHED);
    }

    public void setHasToShed(boolean pHasToShed) {
        this.f_19804_.m_135381_(HAS_TO_SHED, pHasToShed);
    }

    public int getShedTimes() {
        return this.f_19804_.m_135370_(SHED_TIMES);
    }

    public void setShedTimes(int pShedTimes) {
        this.f_19804_.m_135381_(SHED_TIMES, pShedTimes);
    }

    public boolean isBasking() {
        return this.f_19804_.m_135370_(BASKING);
    }

    public void setBasking(boolean pBasking) {
        this.f_19804_.m_135381_(BASKING, pBasking);
    }

    public int getBaskingCooldown() {
        return this.f_19804_.m_135370_(BASKING_COOLDOWN);
    }

    public void setBaskingCooldown(int pBaskingCooldown) {
        this.f_19804_.m_135381_(BASKING_COOLDOWN, pBaskingCooldown);
    }

    @Nullable
    public UUID getClingingToPlayerUUID() {
        // An empty Optional comes back as null, and isClingingToPlayer relies on that.
        return this.f_19804_.m_135370_(CLINGING_TO_PLAYER).orElse(null);
    }

    public boolean isClingingToPlayer() {
        return this.getClingingToPlayerUUID() != null;
    }

    public void setClingingToPlayerUUID(@Nullable UUID pUUID) {
        this.f_19804_.m_135381_(CLINGING_TO_PLAYER, Optional.ofNullable(pUUID));
    }

    @Nullable
    public UUID getTrustedPlayerUUID() {
        return this.f_19804_.m_135370_(DATA_TRUSTED_ID).orElse(null);
    }

    public void setTrustedPlayerUUID(@Nullable UUID pUUID) {
        this.f_19804_.m_135381_(DATA_TRUSTED_ID, Optional.ofNullable(pUUID));
    }

    /**
     * Each tick the iguana is kept mounted on the player and matched to their rotation, or let go
     * when the dismount rule fires.
     */
    private void clingingToPlayerTick() {
        UUID uuid = this.getClingingToPlayerUUID();
        if (uuid != null) {
            // The lookup may find no player; shouldDismountPlayer checks for null first, so the
            // else branch always has an owner.
            Player owner = this.m_9236_().m_46003_(uuid);
            if (shouldDismountPlayer(owner)) {
                this.stopClinging();
            } else {
                if (!this.m_20365_(owner)) this.m_20329_(owner);
                // The owner's f_20883_ is copied into every rotation field, the previous-tick ones
                // too, so the iguana turns with the body and doesn't lag.
                float f = owner.f_20883_;
                this.m_146922_(f);
                this.m_5616_(f);
                this.m_5618_(f);
                this.f_19859_ = f;
                this.f_20884_ = f;
                this.m_146926_(owner.m_146909_());
                // Navigation is stopped on the server so goals can't drag the iguana away while it
                // is mounted.
                if (!this.m_9236_().f_46443_) this.m_21573_().m_26573_();
                LivingEntity lastTarget = owner.m_21214_();
                // The iguana takes the owner's m_21214_ target unless it is dead or is the iguana
                // itself. Starting without a live target waits 20 ticks before the first attack.
                if (lastTarget != null && !lastTarget.m_21224_() && !lastTarget.m_7306_(this)) {
                    if (this.m_5448_() == null || !this.m_5448_().m_6084_()) {
                        this.attackCooldown = 20;
                    }
                    this.m_6710_(lastTarget);
                }
            }
        }
    }

    protected abstract void performPassiveAttack(LivingEntity pTarget);

    protected boolean shouldDismountPlayer(Player ridingPlayer) {
        // Dismounts when the player is missing or isn't the trusted one, or is m_21255_, not
        // alive, or m_6144_ while off the ground, or when this iguana is m_6162_ or rides
        // something else. The null and trust checks come first so the later calls have a player.
        return ridingPlayer == null || this.getTrustedPlayerUUID() == null || !this.getTrustedPlayerUUID().equals(ridingPlayer.m_20148_()) || ridingPlayer.m_21255_() || this.m_6162_() || (this.m_20159_() && !this.m_20202_().m_7306_(ridingPlayer)) || !ridingPlayer.m_6084_() || (ridingPlayer.m_6144_() && !ridingPlayer.m_20096_());
    }

    @Override
    public boolean m_142065_() {
        return super.m_142065_() && !this.isClingingToPlayer();
    }


    @Override
    public void m_6083_() {
        // While mounted, a clinging iguana places itself with positionToRiderClinging; otherwise
        // the vehicle's m_7332_ positions it.
        super.m_6083_();
        if (this.m_20159_()) {
            if (this.isClingingToPlayer()) {
                positionToRiderClinging(this.m_20202_());
            } else {
                this.m_20202_().m_7332_(this);
            }
        }
    }

    @Override
    public EntityDimensions m_6972_(Pose pPose) {
        // SITTING is the pose startClinging sets, so these 0.4 by 0.5 dimensions apply while
        // clinging.
        return pPose == Pose.SITTING ? EntityDimensions.m_20398_(0.4F, 0.5F) : super.m_6972_(pPose);
    }

    private void positionToRiderClinging(Entity pEntity) {
        // The offset is rotated by the vehicle's body yaw. At yaw 90 the default (0, 0.3, -0.6)
        // becomes (0.6, 0.3, 0), and m_6048_ and m_6049_ are added to the height.
        float f = pEntity instanceof LivingEntity ? ((LivingEntity) pEntity).f_20883_ : pEntity.m_146908_();
        Vec3 vec3 = this.getClingingOffset().m_82524_((float) (-Math.PI / 180.0 * f));
        this.m_6034_(pEntity.m_20185_() + vec3.f_82479_, pEntity.m_20186_() + pEntity.m_6048_() + this.m_6049_() + vec3.f_82480_, pEntity.m_20189_() + vec3.f_82481_);
    }

    public Vec3 getClingingOffset() {
        return new Vec3(0.0D, 0.3D, -0.6D);
    }

    public boolean startClinging(Player player) {
        // This fails if the player is m_20160_ or the dismount rule already applies. On success
        // basking is stopped through stopBasking, which also sends STOP_BASKING and sets the 600
        // cooldown.
        if (!player.m_20160_() && !this.shouldDismountPlayer(player)) {
            if (this.isBasking()) this.stopBasking();
            // The true argument is passed to m_7998_ when mounting; the UUID is stored only after
            // that call.
            this.m_7998_(player, true);
            this.setClingingToPlayerUUID(player.m_20148_());
            this.m_20124_(Pose.SITTING);
            return true;
        } else {
            return false;
        }
    }

    public void stopClinging() {
        // The UUID is cleared before m_8127_, so every check on isClingingToPlayer already sees it
        // as not clinging.
        this.setClingingToPlayerUUID(null);
        this.m_8127_();
        this.m_20124_(Pose.STANDING);
    }

    @Override
    protected void m_6153_() {
        // The iguana also lets go in m_6153_, so the clinging state is cleared there.
        super.m_6153_();
        this.stopClinging();
    }

    protected void stopBasking() {
        // Does nothing when not basking, so repeated calls from m_8041_ or m_6469_ don't resend
        // the event or restart the cooldown.
        if (isBasking()) {
            this.m_9236_().m_7605_(this, STOP_BASKING);
            this.setBasking(false);
            this.setBaskingCooldown(600);
        }
    }

    /**
     * Empty hook called from m_8107_ on each server step while basking.
     */
    protected void baskingTick() {
    }

    protected void startBasking() {
        if (!this.isBasking()) {
            this.m_9236_().m_7605_(this, BASK);
            this.setBasking(true);
            // The 600 set here is the bask length, because m_8107_ ends the bask when the cooldown
            // reaches 0.
            this.m_216990_(SpawnSoundEvents.IGUANA_YAWN.get());
            this.setBaskingCooldown(600);
        }
    }

    // ----- Control ----- //
    protected BodyRotationControl m_7560_() {
        // Installs the nested control that skips its update while clinging.
        return new IguanaBodyRotationControl(this);
    }

    class IguanaBodyRotationControl extends BodyRotationControl {
        public IguanaBodyRotationControl(AbstractIguana pIguana) {
            super(pIguana);
        }

        @Override
        public void m_8121_() {
            // Skipping the update keeps the rotation copied from the player in
            // clingingToPlayerTick from being overwritten.
            if (!AbstractIguana.this.isClingingToPlayer()) {
                super.m_8121_();
            }
        }
    }

    @Override
    public boolean m_6087_() {
        // m_6087_ returns false while clinging, and the same guard applies to m_6573_ and m_21523_
        // below.
        return !isClingingToPlayer() && super.m_6087_();
    }

    // ----- Variants ----- //

    @Override
    public void setVariant(ResourceLocation variant) {
        this.f_19804_.m_135381_(DATA_VARIANT, variant.toString());
    }

    @Override
    public ResourceLocation getVariant() {
        // m_135820_ parses the stored string on every call.
        return ResourceLocation.m_135820_(this.f_19804_.m_135370_(DATA_VARIANT));
    }

    @Override
    public void setVariantScale(float scale) {
        this.f_19804_.m_135381_(DATA_SCALE, scale);
    }

    @Override
    public float getVariantScale() {
        return this.f_19804_.m_135370_(DATA_SCALE);
    }

    // ----- Handles ----- //
    @Override
    public boolean m_6573_(Player pPlayer) {
        return !isClingingToPlayer() && super.m_6573_(pPlayer);
    }

    @Override
    public boolean m_21523_() {
        return !isClingingToPlayer() && super.m_21523_();
    }

    @Override
    public boolean m_6673_(DamageSource pSource) {
        // While clinging, m_6673_ reports true for every DamageSource.
        return super.m_6673_(pSource) || isClingingToPlayer();
    }

    // ----- Bytes ----- //
    @Override
    public void m_7822_(byte pId) {
        // Runs on the client when an event id arrives. BASK and STOP_BASKING each stop the other
        // state so only one bask animation plays.
        if (pId == BASK) {
            this.stopBaskingAnimationState.m_216973_();
            this.baskAnimationState.m_216977_(this.f_19797_);
        } else if (pId == STOP_BASKING) {
            this.baskAnimationState.m_216973_();
            this.stopBaskingAnimationState.m_216977_(this.f_19797_);
        } else if (pId == STRETCH) {
            this.stretchAnimationState.m_216977_(this.f_19797_);
        } else if (pId == SHAKE) {
            this.shakeAnimationState.m_216977_(this.f_19797_);
        } else if (pId == ATTACK) {
            this.attackAnimationState.m_216977_(this.f_19797_);
        } else {
            super.m_7822_(pId);
        }
    }

    // ----- Movement ----- //

    @Override
    public int getCannotMoveTicks() {
        return cannotMoveTicks;
    }

    @Override
    public void setCannotMoveTicks(int ticks) {
        this.cannotMoveTicks = ticks;
    }

    @Override
    public int getAnimationCooldown() {
        return animationCooldown;
    }

    @Override
    public void setAnimationCooldown(int ticks) {
        this.animationCooldown = ticks;
    }

    // ----- Logic ----- //

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Basking ends before super decides whether the damage goes through.
        if (this.isBasking()) this.stopBasking();
        return super.m_6469_(source, amount);
    }

    protected abstract BlockState getEggBlock();

    protected abstract boolean shouldLookForBasking();

    // ----- Sounds ----- //

    @Override
    @Nullable
    protected SoundEvent m_7515_() {
        // Only m_6162_() iguanas have an idle sound; otherwise null is returned and none plays.
        return this.m_6162_() ? SpawnSoundEvents.IGUANA_BABY_IDLE.get() : null;
    }

    @Override
    @org.jetbrains.annotations.Nullable
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SpawnSoundEvents.IGUANA_HURT.get();
    }

    @Override
    @org.jetbrains.annotations.Nullable
    protected SoundEvent m_5592_() {
        return SpawnSoundEvents.IGUANA_DEATH.get();
    }

    protected void m_7355_(BlockPos pPos, BlockState pBlock) {
        // Both step sounds play at volume 0.15 and pitch 1.
        if (this.m_6162_()) {
            this.m_5496_(SpawnSoundEvents.IGUANA_BABY_STEP.get(), 0.15f, 1f);
        } else {
            this.m_5496_(SpawnSoundEvents.IGUANA_STEP.get(), 0.15f, 1f);
        }
    }

    @Override
    public int m_8100_() {
        return 320;
    }

    public class IguanaLookAroundGoal extends RandomLookAroundGoal {
        public IguanaLookAroundGoal(Mob pMob) {
            super(pMob);
        }

        @Override
        public boolean m_8036_() {
            // Neither look goal starts or keeps running while clinging or basking, so they don't
            // turn the head against the copied rotation or the bask pose.
            return super.m_8036_() && !AbstractIguana.this.isClingingToPlayer() && !AbstractIguana.this.isBasking();
        }

        @Override
        public boolean m_8045_() {
            return super.m_8045_() && !AbstractIguana.this.isClingingToPlayer() && !AbstractIguana.this.isBasking();
        }
    }

    public class IguanaLookAtPlayerGoal extends LookAtPlayerGoal {
        public IguanaLookAtPlayerGoal(Mob pMob, Class<? extends LivingEntity> pLookAtType, float pLookDistance) {
            super(pMob, pLookAtType, pLookDistance);
        }

        @Override
        public boolean m_8036_() {
            return super.m_8036_() && !AbstractIguana.this.isClingingToPlayer() && !AbstractIguana.this.isBasking();
        }

        @Override
        public boolean m_8045_() {
            return super.m_8045_() && !AbstractIguana.this.isClingingToPlayer() && !AbstractIguana.this.isBasking();
        }
    }

    /**
     * Breeding gives the egg flag and egg laying instead of a baby.
     */
    public static class IguanaBreedGoal extends BreedGoal {
        private final AbstractIguana iguana;

        public IguanaBreedGoal(AbstractIguana iguana, double speedModifier) {
            super(iguana, speedModifier);
            this.iguana = iguana;
        }

        @Override
        public boolean m_8036_() {
            // An iguana already carrying an egg doesn't start breeding.
            return super.m_8036_() && !this.iguana.hasEgg();
        }

        // Instead of spawning offspring, the iguana becomes pregnant and lays eggs later
        protected void m_8026_() {
            // The stat and trigger go to the player from f_25113_, or from f_25115_ when the first
            // has none.
            ServerPlayer serverplayer = this.f_25113_.m_27592_();
            if (serverplayer == null && this.f_25115_.m_27592_() != null) {
                serverplayer = this.f_25115_.m_27592_();
            }

            if (serverplayer != null) {
                serverplayer.m_36220_(Stats.f_12937_);
                CriteriaTriggers.f_10581_.m_147278_(serverplayer, this.f_25113_, this.f_25115_, (AgeableMob) null);
            }

            // Only this goal's own iguana gets the egg flag; both partners get m_146762_(6000) and
            // m_27594_().
            this.iguana.setHasEgg(true);
            this.f_25113_.m_146762_(6000);
            this.f_25115_.m_146762_(6000);
            this.f_25113_.m_27594_();
            this.f_25115_.m_27594_();
            RandomSource randomsource = this.f_25113_.m_217043_();
            if (this.f_25114_.m_46469_().m_46207_(GameRules.f_46135_)) {
                // When the game rule allows it, an orb worth 1 to 7 spawns at f_25113_'s position.
                this.f_25114_.m_7967_(new ExperienceOrb(this.f_25114_, this.f_25113_.m_20185_(), this.f_25113_.m_20186_(), this.f_25113_.m_20189_(), randomsource.m_188503_(7) + 1));
            }

        }
    }

    /**
     * Moves to a tagged sunny block with range argument 16 and basks there, giving up after 200
     * ticks without basking.
     */
    public static class IguanaPreferredBaskGoal extends MoveToBlockGoal {
        private final AbstractIguana iguana;
        private int tryTicks;

        public IguanaPreferredBaskGoal(AbstractIguana iguana) {
            super(iguana, 1, 16);
            this.iguana = iguana;
        }

        @Override
        public boolean m_8036_() {
            // The goal only starts in daytime (m_46461_), out of water, on the ground, with
            // cooldown 0 and shouldLookForBasking true.
            if (this.iguana.isBasking() || !this.iguana.shouldLookForBasking() || this.iguana.getBaskingCooldown() != 0 || !iguana.m_9236_().m_46461_() || iguana.m_20069_() || !iguana.m_20096_()) return false;
            return super.m_8036_();
        }

        @Override
        public boolean m_8045_() {
            // Keeps going while still on the way, or while basking with cooldown left; a bask ends
            // the goal when m_8107_ stops it at cooldown 0.
            return super.m_8045_() && (!m_25625_() || (this.iguana.getBaskingCooldown() > 0) && this.iguana.isBasking())
                    && (this.tryTicks <= 200 || this.iguana.isBasking());
        }

        @Override
        public void m_8037_() {
            super.m_8037_();
            this.tryTicks++;
            BlockPos blockPos = this.m_6669_();
            // Gives up after 200 ticks without starting to bask, as m_8045_ then ends the goal.
            // m_8041_ also resets tryTicks for the next attempt.
            if (this.tryTicks > 200 && !this.iguana.isBasking()) return;
            // Basking starts when the target passes m_203195_ with 1.5 against the mob's position,
            // not only on an exact arrival.
            if (blockPos.m_203195_(this.f_25598_.m_20182_(), 1.5) && !this.iguana.isBasking()) this.iguana.startBasking();
        }

        @Override
        public void m_8041_() {
            // Any end of the goal calls stopBasking, which resets the cooldown to 600 when a bask
            // was running.
            this.iguana.stopBasking();
            this.tryTicks = 0;
        }

        public double m_8052_() {
            return 1;
        }

        protected boolean m_6465_(LevelReader level, BlockPos pPos) {
            // A target must be m_280296_ and in IGUANA_BASKING_BLOCKS, with the block above
            // passing m_46859_ and m_45527_. The tag check reads the mob's own level, not the
            // reader passed in.
            return level.m_8055_(pPos).m_280296_() && this.f_25598_.m_9236_().m_8055_(pPos).m_204336_(SpawnTags.IGUANA_BASKING_BLOCKS) && level.m_46859_(pPos.m_7494_()) && level.m_45527_(pPos.m_7494_());
        }
    }

    /**
     * Fallback basking with range argument 8 that takes any block with a clear sky-exposed space
     * above.
     */
    public static class IguanaBaskGoal extends MoveToBlockGoal {
        private final AbstractIguana iguana;

        public IguanaBaskGoal(AbstractIguana iguana) {
            super(iguana, 1D, 8);
            this.iguana = iguana;
        }

        @Override
        public boolean m_8036_() {
            // When shouldLookForBasking is false, a 1 in 200 roll on each check can still start
            // it; the other conditions match the preferred goal.
            if (!this.iguana.isBasking()
                    && (this.iguana.shouldLookForBasking() || this.iguana.f_19796_.m_188503_(200) == 0)
                    && this.iguana.getBaskingCooldown() == 0
                    && this.iguana.m_9236_().m_46461_()
                    && !this.iguana.m_20069_()
                    && this.iguana.m_20096_()) return super.m_8036_();
            return false;
        }

        @Override
        public boolean m_8045_() {
            return super.m_8045_() && (!m_25625_() || (this.iguana.getBaskingCooldown() > 0) && this.iguana.isBasking());
        }

        @Override
        public void m_8037_() {
            super.m_8037_();
            // Basking starts only once m_25625_() is true, unlike the preferred goal's 1.5 check.
            if (m_25625_() && !this.iguana.isBasking()) this.iguana.startBasking();
        }

        @Override
        public void m_8041_() {
            // As in the preferred goal, ending the goal always calls stopBasking.
            this.iguana.stopBasking();
        }

        public double m_8052_() {
            return 1.5D;
        }

        protected boolean m_6465_(LevelReader level, BlockPos pPos) {
            return level.m_46859_(pPos.m_7494_()) && level.m_45527_(pPos.m_7494_());
        }
    }

    /**
     * Walks an iguana holding an egg to a suitable block and places egg blocks on top of it.
     */
    public static class IguanaLayEggGoal extends MoveToBlockGoal {
        private final AbstractIguana iguana;

        public IguanaLayEggGoal(AbstractIguana iguana, double speedModifier) {
            super(iguana, speedModifier, 16);
            this.iguana = iguana;
        }

        @Override
        public boolean m_8036_() {
            // hasEgg is checked before super, so the block search runs only for iguanas carrying
            // an egg.
            return this.iguana.hasEgg() && super.m_8036_();
        }

        @Override
        public boolean m_8045_() {
            return super.m_8045_() && this.iguana.hasEgg();
        }

        @Override
        public void m_8037_() {
            super.m_8037_();
            BlockPos blockPos = this.iguana.m_20183_();
            // Eggs are laid only out of water once m_25625_() is true, and only on the server
            // side.
            if (!this.iguana.m_20069_() && this.m_25625_()) {
                if (!this.iguana.m_9236_().m_5776_()) {
                    Level level = this.iguana.m_9236_();
                    // The pitch is 0.9 plus up to 0.2, so it falls between 0.9 and 1.1.
                    level.m_5594_(null, blockPos, SpawnSoundEvents.IGUANA_LAY_EGG.get(), SoundSource.BLOCKS, 0.3F, 0.9F + level.f_46441_.m_188501_() * 0.2f);
                    // The egg block goes in the space above the target, which m_6465_ required to
                    // pass m_46859_.
                    BlockPos layPos = this.f_25602_.m_7494_();
                    // The block under layPos is the target itself, which m_6465_ required to carry
                    // the tag, so this is true unless that block changed since it was chosen.
                    boolean underground = iguana.getEggBlock().m_60734_() instanceof IguanaEggBlock eggBlock && level.m_8055_(layPos.m_7495_()).m_204336_(eggBlock.getBlockTag());
                    // Gives 1 to 4 eggs.
                    int eggAmount = this.iguana.f_19796_.m_188503_(4) + 1;
                    BlockState blockstate = iguana.getEggBlock().m_61124_(IguanaEggBlock.EGGS, eggAmount).m_61124_(IguanaEggBlock.UNDERGROUND, underground);
                    level.m_7731_(layPos, blockstate, 3);
                    level.m_220407_(GameEvent.f_157797_, layPos, GameEvent.Context.m_223719_(this.iguana, blockstate));
                    // Clearing the flag makes m_8045_ false; m_8041_ is also called directly so
                    // the goal's stop logic runs in this same tick.
                    this.iguana.setHasEgg(false);
                    this.iguana.m_27601_(600);
                    this.m_8041_();
                }
            }

        }

        public double m_8052_() {
            return 1.5D;
        }

        protected boolean m_6465_(LevelReader level, BlockPos pPos) {
            // A target must be m_280296_, have a m_46859_ space above, and be in the egg block's
            // tag. If getEggBlock isn't an IguanaEggBlock, no block qualifies.
            return level.m_8055_(pPos).m_280296_()
                    && level.m_46859_(pPos.m_7494_())
                    && iguana.getEggBlock().m_60734_() instanceof IguanaEggBlock eggBlock
                    && level.m_8055_(pPos).m_204336_(eggBlock.getBlockTag());
        }
    }
}
