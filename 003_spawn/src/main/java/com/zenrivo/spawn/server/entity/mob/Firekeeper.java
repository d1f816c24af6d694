/*
 * A hostile mob that stays in an unlanded state until it touches ground or water, then does a
 * one-time landing shockwave and awakening. After landing it picks among three attacks, each gated
 * by its own cooldown counter: a delayed beam driven by shootTimer, a ground slam driven by
 * slamTimer, and a melee hit. Using any attack pushes back the cooldowns of the others. The slam
 * seeds CrackPath walkers, and tickCracks advances them to lay magmatic splatter blocks across the
 * surface. Byte ids go to the level through m_7605_, and m_7822_ starts the matching animation
 * states for the same ids.
 */
package com.zenrivo.spawn.server.entity.mob;

import com.zenrivo.spawn.Spawn;
import com.zenrivo.spawn.registry.SpawnBlocks;
import com.zenrivo.spawn.registry.SpawnDamageTypes;
import com.zenrivo.spawn.registry.SpawnParticles;
import com.zenrivo.spawn.registry.SpawnSoundEvents;
import com.zenrivo.spawn.server.data.AnimalVariantManager;
import com.zenrivo.spawn.server.entity.util.JsonVariantHolder;
import com.zenrivo.spawn.server.gui.ScreenShakeEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Turtle;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

import org.checkerframework.checker.nullness.qual.Nullable;

public class Firekeeper extends Monster implements JsonVariantHolder, RangedAttackMob {

    /**
     * Synced landing flag: false from m_8097_, set once by the landing branch of m_8119_, and
     * restored from the "Landed" tag.
     */
    private static final EntityDataAccessor<Boolean> LANDED = SynchedEntityData.m_135353_(Firekeeper.class, EntityDataSerializers.f_135035_);
    /**
     * Held as the string form of a ResourceLocation; getVariant parses it back, and m_8097_ seeds
     * it with getDefaultVariant.
     */
    private static final EntityDataAccessor<String> DATA_VARIANT = SynchedEntityData.m_135353_(Firekeeper.class, EntityDataSerializers.f_135030_);
    /**
     * Defaults to 1.0 in m_8097_; m_7380_ writes it to the tag only when it differs from 1.0.
     */
    private static final EntityDataAccessor<Float> DATA_SCALE = SynchedEntityData.m_135353_(Firekeeper.class, EntityDataSerializers.f_135029_);

    /**
     * Started by m_7822_ and setupAnimationStates; slamAnimationState is also started directly in
     * m_8107_.
     */
    public final AnimationState idleAnimationState = new AnimationState();
    public final AnimationState awakeningAnimationState = new AnimationState();
    public final AnimationState slamAnimationState = new AnimationState();
    public final AnimationState attackAnimationState = new AnimationState();
    public final AnimationState laserAnimationState = new AnimationState();

    /**
     * Event ids passed to m_7605_ and matched in m_7822_, next to the id 4 that melee uses.
     */
    private static final byte AWAKEN = 67;
    private static final byte LASER = 68;
    private static final byte SLAM = 69;

    /**
     * Set to 39 by the AWAKEN event and counted down in setupAnimationStates; the idle loop only
     * runs once it is 0.
     */
    private int awakeningAnimationTimeout = 0;
    private int idleAnimationTimeout = 0;
    /**
     * Set to 40 by m_6504_; the beam lands when it has counted down to 10, so 30 calls after
     * firing.
     */
    private int shootTimer;
    /**
     * Set to 60 when a slam starts; the shockwave fires when it reaches 30.
     */
    private int slamTimer = 0;

    /**
     * The three cooldowns mean "ready" at 0 or below and drop by one per m_8119_ call; each attack
     * raises the others.
     */
    private int meleeCooldown = 0;
    private int slamCooldown = 0;
    private int laserCooldown = 0;

    /**
     * Filled by slam(), advanced and branched by tickCracks, and cleared at the start of each new
     * slam.
     */
    private final List<CrackPath> cracks = new ArrayList<>();



    public Firekeeper(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.m_274367_(1.0F);
    }

    /**
     * Melee is priority 1 and wandering priority 3; targets are players first, then iron golems,
     * then turtles.
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Both overrides add meleeCooldown == 0 to the base conditions, so the goal won't start
        // and drops out while the cooldown runs.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0D, true) {
            @Override
            public boolean m_8036_() {
                return super.m_8036_() && meleeCooldown == 0;
            }
            @Override
            public boolean m_8045_() {
                return super.m_8045_() && meleeCooldown == 0;
            }
            @Override
            protected double m_6639_(LivingEntity attackTarget) {
                // Reach grows with the square of this mob's m_20205_ value: with 2.0 for this mob
                // and 0.6 for the target, it is 2 × 2 × 2 + 0.6 = 8.6.
                return this.f_25540_.m_20205_() * 2.0F * this.f_25540_.m_20205_() + attackTarget.m_20205_();
            }
        });
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 0.8D, 1));

        // The predicate accepts every player in range.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, mob -> true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
        this.f_21346_.m_25352_(5, new NearestAttackableTargetGoal<>(this, Turtle.class, 10, true, false, Turtle.f_30122_));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // m_7327_ reads f_22281_ (8.0 here) as attack damage; it reads f_22278_ as knockback
        // resistance, but on the target, not on this mob.
        return Mob.m_21552_().m_22268_(Attributes.f_22281_, 8.0D).m_22268_(Attributes.f_22276_, 60.0D).m_22268_(Attributes.f_22284_, 5.0D).m_22268_(Attributes.f_22279_, 0.2F).m_22268_(Attributes.f_22278_, 0.5D);
    }

    @Override
    public @Nullable SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pSpawnType, @Nullable SpawnGroupData pSpawnGroupData, @Nullable CompoundTag pDataTag) {
        // The variant is assigned before the superclass finishes the spawn setup.
        AnimalVariantManager.getNaturallyOccurringVariant(this);
        return super.m_6518_(pLevel, pDifficulty, pSpawnType, pSpawnGroupData, pDataTag);
    }

    public void m_8107_() {
        super.m_8107_();
        LivingEntity target = this.m_5448_();
        if (target != null) {
            double dist = this.m_20270_(target);
            // Beam when the target is more than 8 away, or on a 10% roll, provided laserCooldown
            // is spent. Otherwise a 5% roll starts a slam if slamCooldown is spent and m_20096_ is
            // true.
            if ((dist > 8.0 || this.f_19796_.m_188501_() < 0.1F) && this.laserCooldown <= 0) {
                this.m_6504_(target, 1.0F);
            } else if (this.slamCooldown <= 0 && this.m_20096_() && this.f_19796_.m_188501_() < 0.05F) {
                // The slam animation is started here as well as through the SLAM event.
                slamAnimationState.m_216977_(this.f_19797_);

                this.m_5496_(SpawnSoundEvents.FIREKEEPER_SLAM.get(), 3.0F, 1.0F);
                // m_8119_ counts this down and runs slam() at 30, so the hit lands partway through
                // the animation.
                this.slamTimer = 60;
                this.m_9236_().m_7605_(this, SLAM);
                // The next slam waits 300 to 499 calls, and the beam is delayed by 70 more.
                this.slamCooldown = 300 + this.f_19796_.m_188503_(200);
                this.laserCooldown += 70;
            }
        }

        // Runs whether or not there is a target, so cracks from a slam keep spreading after the
        // target is lost.
        this.tickCracks();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (meleeCooldown > 0) meleeCooldown--;
        if (slamCooldown > 0) slamCooldown--;
        if (laserCooldown > 0) laserCooldown--;
        // slamTimer only counts while m_20096_ is true, so being airborne pauses a slam in
        // progress; after the hit at 30 it runs out with no further effect.
        if (slamTimer > 0 && this.m_20096_()) {
            slamTimer--;
            if (slamTimer == 30) {
                this.slam();
            }
        }

        // LANDED is set before the shockwave, so this block runs only once per entity; a loaded
        // tag with Landed true skips it.
        if ((this.m_20096_() || this.m_20069_()) && !this.hasLanded()) {
            this.setLanded(true);
            // 25 serves both as the box inflation and as the falloff divisor. An entity 10 away
            // gets 1 − 10/25 = 0.6, so 7.2 damage. Corners of the box beyond 25 clamp to 0.
            float dist = 5.0F * 5.0F;
            List<Entity> entities = this.m_9236_().m_45933_(null, this.m_20191_().m_82400_(dist));
            Spawn.PROXY.screenShake(new ScreenShakeEvent(this.m_20182_(), 50, 0.5F, 60.0F, false));
            Spawn.PROXY.screenShake(new ScreenShakeEvent(this.m_20182_(), 4, 2.5F, 60.0F, false));
            for (Entity entity : entities) {
                if (entity == this) continue;
                Vec3 dir = entity.m_20182_().m_82546_(this.m_20182_());
                float falloff = (float) Math.max(0, 1 - (dir.m_82553_() / dist));
                // Only players, iron golems and turtles for which m_20096_ is true take damage;
                // every other entity in range is at most pushed.
                if (entity instanceof Player || entity instanceof IronGolem || (entity instanceof Turtle turtle && turtle.m_20096_())) {
                    entity.m_6469_(this.m_269291_().m_269079_(SpawnDamageTypes.VOLCANO_IMPACT), 12.0F * falloff);
                }
                // The push is the normalized horizontal direction × 1.2 with a fixed vertical 1;
                // falling blocks are excluded.
                if (entity.m_6094_() && !(entity instanceof FallingBlockEntity)) {
                    entity.m_5997_(dir.m_82541_().f_82479_ * 1.2, 1, dir.m_82541_().f_82481_ * 1.2);
                }
                // Set on every entity in the box except this one, whether or not it was pushed.
                entity.f_19864_ = true;
            }
            this.m_5496_(SpawnSoundEvents.FIREKEEPER_LAND.get(), 4.0F, 1.0F);
            this.m_9236_().m_7605_(this, AWAKEN);
        }

        // While unlanded, every call emits a particle and re-rolls all cooldowns. After landing,
        // melee therefore waits 20, the slam 50 to 99 and the beam 100 to 249.
        if (!hasLanded()) {
            this.m_9236_().m_6485_(SpawnParticles.SUN_BLAST.get(), true, this.m_20182_().f_82479_, this.m_20182_().f_82480_ + (double) (this.m_20206_() / 2.0F), this.m_20182_().f_82481_, 0, 0, 0);
            meleeCooldown = 20;
            slamCooldown = 50 + this.f_19796_.m_188503_(50);
            laserCooldown = 100 + this.f_19796_.m_188503_(150);
        }

        if (shootTimer > 0) {
            shootTimer--;
            // The hit needs the target to still exist and m_6084_ to be true at the moment the
            // countdown reaches 10; otherwise that shot does nothing.
            if (shootTimer == 10 && this.m_5448_() != null && this.m_6084_()) {
                this.m_9236_().m_6263_(null, this.m_5448_().m_20182_().f_82479_, this.m_5448_().m_20182_().f_82480_, this.m_5448_().m_20182_().f_82481_, SpawnSoundEvents.FIREKEEPER_SHOOT.get(), this.m_5720_(), 2.0F, 1.0F);
                this.m_5448_().m_6469_(this.m_269291_().m_269333_(this), 12.0F);
                // The target is set on fire for 5 unless its m_21254_ check returns true.
                if (!this.m_5448_().m_21254_()) {
                    this.m_5448_().m_20254_(5);
                }
                Vec3 start = this.m_20182_().m_82520_(0, 1.5, 0);
                Vec3 end = this.m_5448_().m_20182_().m_82520_(0, 1, 0);
                Vec3 dir = end.m_82546_(start);
                // Ten particles at t = 0, 0.1 … 0.9 along the line from 1.5 above this mob to 1
                // above the target; the endpoint itself gets none.
                int steps = 10;
                for (int i = 0; i < steps; i++) {
                    double t = i / (double)steps;
                    Vec3 pos = start.m_82549_(dir.m_82490_(t));
                    if (this.m_9236_() instanceof ServerLevel serverLevel) {
                        serverLevel.m_8767_(SpawnParticles.SUN_BLAST.get(), pos.f_82479_, pos.f_82480_, pos.f_82481_, 1, 0.0, 0.0, 0.0, 0.0);
                    }
                }
            }
        }

        // Animation bookkeeping runs only when m_5776_ is true.
        if (this.m_9236_().m_5776_()) setupAnimationStates();
    }

    @Override
    public boolean m_6060_() {
        // True exactly until the landing has happened.
        return !hasLanded();
    }

    /**
     * Radius 12 (6 × 2). A player 3 away gets falloff 1 − 3/12 = 0.75, so 9 damage. The upward
     * push here is 0.8 against the landing's 1, and the shakes use 45 instead of 60.
     */
    private void slam() {
        float dist = 6.0F * 2.0F;
        List<Entity> entities = this.m_9236_().m_45933_(null, this.m_20191_().m_82400_(dist));
        for (Entity entity : entities) {
            if (entity == this) continue;
            Vec3 dir = entity.m_20182_().m_82546_(this.m_20182_());
            float falloff = (float) Math.max(0, 1 - (dir.m_82553_() / dist));
            if (entity instanceof Player || entity instanceof IronGolem || (entity instanceof Turtle turtle && turtle.m_20096_())) {
                entity.m_6469_(this.m_269291_().m_269079_(SpawnDamageTypes.VOLCANO_IMPACT), 12.0F * falloff);
            }
            if (entity.m_6094_() && !(entity instanceof FallingBlockEntity)) {
                entity.m_5997_(dir.m_82541_().f_82479_ * 1.2, 0.8, dir.m_82541_().f_82481_ * 1.2);
            }
            entity.f_19864_ = true;
        }
        Spawn.PROXY.screenShake(new ScreenShakeEvent(this.m_20182_(), 50, 0.5F, 45.0F, false));
        Spawn.PROXY.screenShake(new ScreenShakeEvent(this.m_20182_(), 4, 2.5F, 45.0F, false));
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(SpawnParticles.SUN_FLARE.get(), this.m_20182_().f_82479_, this.m_20182_().f_82480_ + 0.1F, this.m_20182_().f_82481_, 1, 0.0, 0.0, 0.0, 0.0);
        }
        // A new slam discards cracks still running and seeds 6 to 11 from this mob's block
        // position.
        cracks.clear();
        int count = 6 + this.f_19796_.m_188503_(6);
        for (int i = 0; i < count; i++) {
            cracks.add(new CrackPath(this.m_20183_(), this.f_19796_));
        }
    }

    private void tickCracks() {
        // Cracks advance only on calls where f_19797_ is a multiple of 5.
        if (cracks.isEmpty() || this.f_19797_ % 5 != 0) return;
        List<CrackPath> newCracks = new ArrayList<>();
        Iterator<CrackPath> it = cracks.iterator();
        while (it.hasNext()) {
            CrackPath crack = it.next();
            // Post-decrement: a crack with life 4 passes at 4, 3, 2 and 1, moving four times, and
            // is removed when it reads 0.
            if (crack.life-- <= 0) {
                it.remove();
                continue;
            }
            // Each axis is nudged by up to ±0.15 and the vector is rescaled to length 1, so each
            // step moves one block of distance while slowly curving.
            crack.dx += (this.f_19796_.m_188500_() - 0.5) * 0.3;
            crack.dz += (this.f_19796_.m_188500_() - 0.5) * 0.3;
            double mag = Math.sqrt(crack.dx * crack.dx + crack.dz * crack.dz);
            crack.dx /= mag;
            crack.dz /= mag;
            crack.x += crack.dx;
            crack.z += crack.dz;
            // Only the X and Z of the crack are used; the Y comes from the
            // MOTION_BLOCKING_NO_LEAVES heightmap via m_5452_.
            BlockPos pos = BlockPos.m_274561_(crack.x, 0, crack.z);
            BlockPos ground = this.m_9236_().m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, pos);
            // Five properties are set from the m_60783_ test of a neighbouring block against the
            // face pointing back toward this position; one property is set false and one true.
            BlockState magma = SpawnBlocks.MAGMATIC_SPLATTER.get().m_49966_()
                    .m_61124_(BlockStateProperties.f_61447_, false)
                    .m_61124_(BlockStateProperties.f_61368_, this.m_9236_().m_8055_(ground.m_122012_()).m_60783_(this.m_9236_(), ground.m_122012_(), Direction.SOUTH))
                    .m_61124_(BlockStateProperties.f_61369_, this.m_9236_().m_8055_(ground.m_122029_()).m_60783_(this.m_9236_(), ground.m_122029_(), Direction.WEST))
                    .m_61124_(BlockStateProperties.f_61371_, this.m_9236_().m_8055_(ground.m_122024_()).m_60783_(this.m_9236_(), ground.m_122024_(), Direction.EAST))
                    .m_61124_(BlockStateProperties.f_61370_, this.m_9236_().m_8055_(ground.m_122019_()).m_60783_(this.m_9236_(), ground.m_122019_(), Direction.NORTH))
                    .m_61124_(BlockStateProperties.f_61366_, this.m_9236_().m_8055_(ground.m_7494_()).m_60783_(this.m_9236_(), ground.m_7494_(), Direction.DOWN))
                    .m_61124_(BlockStateProperties.f_61367_, true);
            // A block is placed only where the existing block passes m_247087_ and the new state
            // passes m_60710_. Otherwise the crack still moves and may branch.
            if (this.m_9236_().m_8055_(ground).m_247087_() && magma.m_60710_(this.m_9236_(), ground)) {
                this.m_9236_().m_7731_(ground, magma, 3);
                this.m_9236_().m_5594_(null, ground, magma.m_60827_().m_56777_(), SoundSource.BLOCKS, 0.25F, 1.0F);
                if (this.m_9236_() instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(
                            ParticleTypes.f_235900_,
                            ground.m_123341_() + 0.5, ground.m_123342_() + 0.1, ground.m_123343_() + 0.5,
                            6, 0.3, 0.0, 0.3, 0.0
                    );
                }
            }
            // 8% branch chance per step while fewer than 16 cracks are listed. Branches gathered
            // in this pass are not counted yet, so one pass can go past 16.
            if (cracks.size() < 16 && this.f_19796_.m_188501_() < 0.08F) {
                newCracks.add(new CrackPath(BlockPos.m_274561_(crack.x, ground.m_123342_(), crack.z), this.f_19796_));
            }
        }
        // Branches are added after the loop because adding to the list while iterating it would
        // break the iterator.
        cracks.addAll(newCracks);
    }

    private void setupAnimationStates() {
        // The flare particle appears when the awakening countdown reads 12, 27 calls after the
        // AWAKEN event.
        if (this.awakeningAnimationTimeout > 0) {
            if (awakeningAnimationTimeout == 12) {
                this.m_9236_().m_6485_(SpawnParticles.SUN_FLARE.get(), true, this.m_20182_().f_82479_, this.m_20182_().f_82480_ + 0.1F, this.m_20182_().f_82481_, 0, 0, 0);
            }
            awakeningAnimationTimeout--;
        } else {
            // Once the countdown ends, the awakening animation is stopped so the idle loop can
            // take over.
            if (awakeningAnimationState.m_216984_()) {
                awakeningAnimationState.m_216973_();
            }

            if (this.hasLanded()) {
                // The idle loop restarts every 80 calls: it is set to 79, counts down to 0, and
                // then restarts.
                if (this.idleAnimationTimeout == 0) {
                    this.idleAnimationTimeout = 79;
                    this.idleAnimationState.m_216977_(this.f_19797_);
                } else {
                    --this.idleAnimationTimeout;
                }
            }
        }
    }

    @Override
    public void m_6504_(LivingEntity pTarget, float pDistanceFactor) {
        // Repeats the cooldown check from m_8107_, so any other caller also respects it.
        if (laserCooldown > 0) return;
        this.m_5496_(SpawnSoundEvents.FIREKEEPER_PREPARE_SHOOT.get(), 1.0F, 1.0F);
        this.m_9236_().m_7605_(this, LASER);
        // The beam resolves 30 calls later in m_8119_. Melee and the slam are pushed back, and the
        // beam re-rolls to 100 to 199.
        this.shootTimer = 40;
        slamCooldown += 40;
        meleeCooldown += 20;
        laserCooldown = 100 + this.f_19796_.m_188503_(100);
    }

    @Override
    public boolean m_7327_(Entity pEntity) {
        // Refused while on cooldown, so the caller sees false and no damage or sound occurs.
        if (this.meleeCooldown > 0) return false;

        this.m_9236_().m_7605_(this, (byte) 4);
        float attackDamage = (float)this.m_21133_(Attributes.f_22281_);
        // With 8 attack damage: 4 + a random 0 to 7, giving 4 to 11. When the integer part is 0,
        // the raw value is used with no random part.
        float damage = (int)attackDamage > 0 ? attackDamage / 2.0F + (float)this.f_19796_.m_188503_((int)attackDamage) : attackDamage;
        boolean hurt = pEntity.m_6469_(this.m_269291_().m_269333_(this), damage);
        if (hurt) {
            // The lift is 0.2 × (1 − knockbackResistance), never below 0. With a resistance of 0.5
            // the target gets 0.1 upward.
            double knockbackResistance = pEntity instanceof LivingEntity livingEntity ? livingEntity.m_21133_(Attributes.f_22278_) : 0.0D;
            double knockbackScale = Math.max(0.0D, 1.0D - knockbackResistance);
            pEntity.m_20256_(pEntity.m_20184_().m_82520_(0.0D, (double)0.2F * knockbackScale, 0.0D));
            this.m_19970_(this, pEntity);
        }
        this.m_5496_(SpawnSoundEvents.FIREKEEPER_ATTACK.get(), 1.0F, 1.0F);
        // Melee then waits 20 to 29, and the slam and the beam each wait 20 more.
        this.meleeCooldown = 20 + this.f_19796_.m_188503_(10);
        this.slamCooldown += 20;
        this.laserCooldown += 20;
        return hurt;
    }

    @Override
    public boolean m_5825_() {
        return true;
    }

    @Override
    public void m_7822_(byte id) {
        // Only SLAM skips the superclass call; ids 4, AWAKEN and LASER are also handed to super
        // after their own handling.
        if (id == 4) {
            this.attackAnimationState.m_216977_(this.f_19797_);
            this.m_5496_(SpawnSoundEvents.FIREKEEPER_ATTACK.get(), 1.0F, 1.0F);
        }
        if (id == AWAKEN) {
            // 39 matches the countdown that setupAnimationStates uses to hold off the idle loop.
            this.awakeningAnimationTimeout = 39;
            this.awakeningAnimationState.m_216977_(this.f_19797_);
        }
        if (id == LASER) {
            this.laserAnimationState.m_216977_(this.f_19797_);
        }
        if (id == SLAM) {
            this.slamAnimationState.m_216977_(this.f_19797_);
        } else {
            super.m_7822_(id);
        }
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // A fresh entity starts unlanded, with the default variant and scale 1.0.
        this.f_19804_.m_135372_(LANDED, false);
        this.f_19804_.m_135372_(DATA_VARIANT, getDefaultVariant().toString());
        this.f_19804_.m_135372_(DATA_SCALE, 1.0F);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("Landed", this.hasLanded());
        tag.m_128359_("Variant", this.getVariant().toString());
        // Scale 1.0 is left out of the tag; on load a missing key leaves the 1.0 set by m_8097_.
        if (this.getVariantScale() != 1.0F) tag.m_128350_("VariantScale", this.getVariantScale());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.setLanded(tag.m_128471_("Landed"));
        loadOrAssignVariant(this, tag, "Variant");
        if (tag.m_128441_("VariantScale")) this.setVariantScale(tag.m_128457_("VariantScale"));
    }

    public void setLanded(boolean landed) {
        f_19804_.m_135381_(LANDED, landed);
    }

    public boolean hasLanded() {
        return f_19804_.m_135370_(LANDED);
    }

    @Override
    public void setVariantScale(float scale) {
        f_19804_.m_135381_(DATA_SCALE, scale);
    }

    @Override
    public float getVariantScale() {
        return f_19804_.m_135370_(DATA_SCALE);
    }

    @Override
    public void setVariant(ResourceLocation resourceLocation) {
        f_19804_.m_135381_(DATA_VARIANT, resourceLocation.toString());
    }

    @javax.annotation.Nullable
    protected SoundEvent m_7515_() {
        return SpawnSoundEvents.FIREKEEPER_IDLE.get();
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return SpawnSoundEvents.FIREKEEPER_HURT.get();
    }

    protected SoundEvent m_5592_() {
        return SpawnSoundEvents.FIREKEEPER_DEATH.get();
    }

    protected void m_7355_(BlockPos pos, BlockState state) {
        this.m_5496_(SpawnSoundEvents.FIREKEEPER_STEP.get(), 0.3F, 1.0F);
    }

    @Override
    public ResourceLocation getVariant() {
        // Parses the string stored by setVariant or m_8097_.
        return ResourceLocation.m_135820_(f_19804_.m_135370_(DATA_VARIANT));
    }

    @Override
    public ResourceLocation getDefaultVariant() {
        // Written into DATA_VARIANT at creation, so getVariant has a value before any variant is
        // assigned.
        return new ResourceLocation("spawn", "heliostone");
    }

    /**
     * A crack walker: it starts at the centre of its origin block, heads in a random unit
     * direction, and lives for 4 to 9 steps.
     */
    private static class CrackPath {
        double x, z, dx, dz;
        int life;

        public CrackPath(BlockPos origin, RandomSource random) {
            this.x = origin.m_123341_() + 0.5;
            this.z = origin.m_123343_() + 0.5;
            double angle = random.m_188500_() * Math.PI * 2;
            this.dx = Math.cos(angle);
            this.dz = Math.sin(angle);
            this.life = 4 + random.m_188503_(6);
        }
    }
}
