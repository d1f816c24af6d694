/*
 * Runs a hostile mob that starts out falling and marked as burning, then fires a one-time landing
 * shockwave when it first touches ground or water. After landing it fights with melee hits, a
 * delayed beam and a ground slam. tick counts down the shared cooldowns and the beam and slam
 * timers, aiStep picks the beam or the slam, and each attack pushes back the other attacks'
 * cooldowns so they rarely overlap. A slam seeds crack paths, and tickCracks walks them every
 * fifth tick, placing splatter blocks along the way. The server sends byte entity events that
 * handleEntityEvent turns into animation starts, while the landed flag, variant and scale travel
 * as synced data and are saved to NBT.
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
import java.util.Objects;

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
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Firekeeper extends Monster implements JsonVariantHolder, RangedAttackMob {
    /**
     * Starts false, so a new mob stays in the falling state until tick sees ground or water. It is
     * synced so the client can read hasLanded for isOnFire and for the idle animation.
     */
    private static final EntityDataAccessor<Boolean> LANDED = SynchedEntityData.defineId(Firekeeper.class, EntityDataSerializers.BOOLEAN);
    /**
     * Holds the variant's resource location as a string, and getVariant parses it back on every
     * call.
     */
    private static final EntityDataAccessor<String> DATA_VARIANT = SynchedEntityData.defineId(Firekeeper.class, EntityDataSerializers.STRING);
    private static final EntityDataAccessor<Float> DATA_SCALE = SynchedEntityData.defineId(Firekeeper.class, EntityDataSerializers.FLOAT);

    public final AnimationState idleAnimationState = new AnimationState();
    public final AnimationState awakeningAnimationState = new AnimationState();
    public final AnimationState slamAnimationState = new AnimationState();
    public final AnimationState attackAnimationState = new AnimationState();
    public final AnimationState laserAnimationState = new AnimationState();
    /**
     * Entity event ids sent with broadcastEntityEvent and matched in handleEntityEvent to start
     * the matching animation state.
     */
    private static final byte AWAKEN = 67;
    private static final byte LASER = 68;
    private static final byte SLAM = 69;
    /**
     * Client-side countdowns used in setupAnimationStates. The awakening countdown is set to 39 by
     * the AWAKEN event. The idle countdown is reset to 79 and restarts the idle animation when it
     * reaches 0, so the animation restarts every 80 ticks.
     */
    private int awakeningAnimationTimeout = 0;
    private int idleAnimationTimeout = 0;

    /**
     * Set to 40 when the beam winds up. The hit resolves when the countdown reaches 10, thirty
     * decrements later.
     */
    private int shootTimer;
    /**
     * Set to 60 when a slam starts and counted down only on grounded ticks. slam() runs when it
     * reaches 30.
     */
    private int slamTimer = 0;
    /**
     * Cooldowns in ticks that tick decrements to a floor of 0. Each attack raises the others, so
     * one attack delays the rest.
     */
    private int meleeCooldown = 0;
    private int slamCooldown = 0;
    private int laserCooldown = 0;

    /**
     * Active crack paths, replaced by each slam and advanced by tickCracks. New branches are only
     * added while fewer than 16 paths are active.
     */
    private final List<CrackPath> cracks = new ArrayList<>();


    public Firekeeper(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
        // Lets the mob walk up full blocks. requireNonNull throws if the attribute was not
        // registered for this entity type.
        Objects.requireNonNull(this.getAttribute(Attributes.STEP_HEIGHT)).setBaseValue(1.0D);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        // Gating both checks on meleeCooldown makes the mob drop melee pursuit during a wind-up or
        // after a hit. doHurtTarget also refuses hits while the cooldown runs.
        this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1D, true) {
            @Override
            public boolean canContinueToUse() {
                return super.canContinueToUse() && Firekeeper.this.meleeCooldown == 0;
            }
            @Override
            public boolean canUse() {
                return super.canUse() && Firekeeper.this.meleeCooldown == 0;
            }
        });
        this.goalSelector.addGoal(3, new RandomStrollGoal(this, 0.8D, 1));

        // Targets any player; the predicate accepts everyone.
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, livingEntity -> true));
        this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
        // Turtles are chosen only through the baby-on-land selector.
        this.targetSelector.addGoal(5, new NearestAttackableTargetGoal<>(this, Turtle.class, 10, true, false, Turtle.BABY_ON_LAND_SELECTOR));
    }


    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.ATTACK_DAMAGE, 8.0)
                .add(Attributes.MAX_HEALTH, 60.0)
                .add(Attributes.ARMOR, 5)
                .add(Attributes.MOVEMENT_SPEED, 0.2F)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.50);
    }

    @Override
    public @Nullable SpawnGroupData finalizeSpawn(@NotNull ServerLevelAccessor serverLevelAccessor, @NotNull DifficultyInstance difficultyInstance, @NotNull MobSpawnType mobSpawnType, @Nullable SpawnGroupData spawnGroupData) {
        // Picks the naturally occurring variant before the standard spawn finalization runs.
        AnimalVariantManager.getNaturallyOccurringVariant(this);
        return super.finalizeSpawn(serverLevelAccessor, difficultyInstance, mobSpawnType, spawnGroupData);
    }

    @Override
    public void aiStep() {
        super.aiStep();

        LivingEntity target = getTarget();
        if (target != null) {
            double dist = distanceTo(target);

            // ---- Laser Attack ----
            if ((dist > 8.0 || random.nextFloat() < 0.1f) && laserCooldown <= 0) { // long-range or random chance
                performRangedAttack(target, 1F);
            }

            // ---- Slam Attack ----
            else if (slamCooldown <= 0 && this.onGround()) {
                // A 5% roll per eligible tick, so a slam starts on average about 20 ticks after it
                // becomes possible.
                if (random.nextFloat() < 0.05f) {
                    slamAnimationState.start(this.tickCount);
                    playSound(SpawnSoundEvents.FIREKEEPER_SLAM.get(), 3F, 1F);

                    // The impact lands 30 grounded ticks later, when slamTimer hits 30. The next
                    // slam waits 300 to 499 ticks, and the beam is pushed back by 70.
                    slamTimer = 60;
                    level().broadcastEntityEvent(this, SLAM);
                    slamCooldown = 300 + random.nextInt(200);
                    laserCooldown += 70;
                }
            }
        }

        tickCracks();
    }

    @Override
    public void tick() {
        super.tick();

        if (meleeCooldown > 0) --meleeCooldown;
        if (slamCooldown > 0) --slamCooldown;
        if (laserCooldown > 0) --laserCooldown;

        // Airborne ticks do not count, so the impact only lands after 30 ticks on the ground.
        if (slamTimer > 0 && onGround()) {
            --slamTimer;
            if (slamTimer == 30) {
                this.slam();
            }
        }

        // Sets the flag first so the shockwave fires only once. The flag is also saved under
        // Landed, so a reloaded mob does not repeat it.
        if ((this.onGround() || this.isInWater()) && !this.hasLanded()) {
            this.setLanded(true);

            // Uses a box inflated by 25 blocks with linear falloff. An entity 10 blocks away takes
            // 12 × (1 − 10/25) = 7.2 damage, and box corners beyond 25 blocks clamp to 0.
            float dist = 25.0F;
            List<Entity> entities = this.level().getEntities(null, this.getBoundingBox().inflate(dist));

            Spawn.PROXY.screenShake(new ScreenShakeEvent(this.position(), 50, 0.5F, 60.0F, false));
            Spawn.PROXY.screenShake(new ScreenShakeEvent(this.position(), 4, 2.5F, 60.0F, false));

            for (Entity entity : entities) {
                if (entity == this) continue;
                Vec3 dir = entity.position().subtract(this.position());
                float falloff = (float) Math.max(0, 1.0 - dir.length() / dist);
                if (entity instanceof Player || entity instanceof IronGolem || (entity instanceof Turtle turtle && turtle.onGround())) {entity.hurt(damageSources().source(SpawnDamageTypes.VOLCANO_IMPACT), 12.0F * falloff);}
                // Pushes entities outward horizontally by 1.2 along their direction from the mob,
                // plus 1.0 upward. Falling blocks are excluded.
                if (entity.isPushable() && !(entity instanceof FallingBlockEntity)) {entity.push(dir.normalize().x * 1.2, 1.0, dir.normalize().z * 1.2);}
                // Marks each entity so its changed velocity is sent to clients.
                entity.hurtMarked = true;
            }
            this.playSound(SpawnSoundEvents.FIREKEEPER_LAND.get(), 4F, 1F);
            this.level().broadcastEntityEvent(this, AWAKEN);
        }

        // While falling, the mob emits a mid-height particle every tick and keeps resetting its
        // cooldowns. The real countdowns therefore start at landing: 20 for melee, 50 to 99 for
        // the slam and 100 to 249 for the beam.
        if (!this.hasLanded()) {
            this.level().addAlwaysVisibleParticle(SpawnParticles.SUN_BLAST.get(), true, this.position().x, this.position().y + this.getBbHeight() / 2F, this.position().z, 0.0D, 0.0D, 0.0D);
            meleeCooldown = 20;
            slamCooldown = 50 + random.nextInt(50);
            laserCooldown = 100 + random.nextInt(150);
        }

        if (shootTimer > 0) {
            --shootTimer;

            // The beam only resolves if a target is still set and the mob is alive at that moment.
            // Otherwise the wind-up ends with no effect.
            if (shootTimer == 10 && this.getTarget() != null && this.isAlive()) {
                level().playSound(null, this.getTarget().position().x, this.getTarget().position().y, this.getTarget().position().z, SpawnSoundEvents.FIREKEEPER_SHOOT.get(), this.getSoundSource(), 2F, 1F);
                // Deals 12 damage. Ignition for 5 seconds is skipped only when the target is
                // blocking; the damage is applied either way.
                this.getTarget().hurt(damageSources().mobAttack(this), 12F);
                if (!this.getTarget().isBlocking()) this.getTarget().igniteForSeconds(5);

                // Places 10 particles at t = 0, 0.1 … 0.9 along the line from 1.5 above the mob's
                // feet to 1.0 above the target's feet, so the last one sits 10% short of the
                // target.
                Vec3 start = this.position().add(0, 1.5, 0);
                Vec3 end = this.getTarget().position().add(0, 1.0, 0);
                Vec3 dir = end.subtract(start);
                int steps = 10;
                for (int i = 0; i < steps; i++) {
                    double t = (double) i / steps;
                    Vec3 pos = start.add(dir.scale(t));
                    if (this.level() instanceof ServerLevel serverLevel) {
                        serverLevel.sendParticles(
                                SpawnParticles.SUN_BLAST.get(),
                                pos.x,
                                pos.y,
                                pos.z,
                                1,
                                0, 0, 0,
                                0
                        );
                    }
                }
            }
        }

        // Animation states are only driven on the client.
        if (this.level().isClientSide()) {
            setupAnimationStates();
        }
    }

    /**
     * Reports burning while the mob is still falling, whatever its actual fire state. Because
     * fireImmune returns true, this is visual only.
     */
    public boolean isOnFire() {
        return !this.hasLanded();
    }

    private void slam() {
        // Uses a 12-block radius with the same linear falloff, so an entity 6 blocks away takes 12
        // × (1 − 6/12) = 6. The upward push of 0.8 is weaker than the landing's 1.0.
        float dist = 12.0F;
        List<Entity> entities = this.level().getEntities(null, this.getBoundingBox().inflate(dist));
        for (Entity entity : entities) {
            if (entity == this) continue;
            Vec3 dir = entity.position().subtract(this.position());
            float falloff = (float) Math.max(0, 1.0 - dir.length() / dist);
            if (   entity instanceof Player
                    || entity instanceof IronGolem
                    || entity instanceof Turtle turtle && turtle.onGround()) {
                entity.hurt(this.damageSources().source(SpawnDamageTypes.VOLCANO_IMPACT), 12.0F * falloff);
            }
            if (entity.isPushable() && !(entity instanceof FallingBlockEntity)) {entity.push(dir.normalize().x * 1.2, 0.8, dir.normalize().z * 1.2);}
            entity.hurtMarked = true;
        }

        // Shakes the screen with the same two events as landing, but with 45 as the fourth
        // argument instead of 60.
        Spawn.PROXY.screenShake(new ScreenShakeEvent(this.position(), 50, 0.5F, 45.0F, false));
        Spawn.PROXY.screenShake(new ScreenShakeEvent(this.position(), 4, 2.5F, 45.0F, false));

        if (this.level() instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(SpawnParticles.SUN_FLARE.get(), this.position().x, this.position().y + 0.1F, this.position().z, 1, 0, 0, 0,0);
        }

        // Discards any unfinished paths and starts 6 to 11 new ones from the mob's block, each
        // with a random direction.
        this.cracks.clear();
        int count = 6 + random.nextInt(6);
        for (int i = 0; i < count; i++) { this.cracks.add(new CrackPath(this.blockPosition(), random));}
    }

    private void tickCracks() {
        // Advances the paths only every fifth tick and returns at once when none exist.
        if (this.cracks.isEmpty() || this.tickCount % 5 != 0) return;

        // Branches are collected separately and appended after the loop, because adding to cracks
        // while iterating it would throw ConcurrentModificationException.
        List<CrackPath> newCracks = new ArrayList<>();

        Iterator<CrackPath> it = this.cracks.iterator();
        while (it.hasNext()) {
            CrackPath crack = it.next();

            // Compares before decrementing, so a path advances as many times as its starting life.
            // For example, life 4 advances at 4, 3, 2 and 1, and is removed when it reads 0.
            if (crack.life-- <= 0) {
                it.remove();
                continue;
            }

            // Wobble direction slightly
            crack.dx += (random.nextDouble() - 0.5) * 0.3;
            crack.dz += (random.nextDouble() - 0.5) * 0.3;

            // Normalize direction
            double mag = Math.sqrt(crack.dx * crack.dx + crack.dz * crack.dz);
            crack.dx /= mag;
            crack.dz /= mag;

            crack.x += crack.dx;
            crack.z += crack.dz;

            // Only x and z matter here. The heightmap lookup returns the first position above the
            // column's motion-blocking surface, ignoring leaves.
            BlockPos pos = BlockPos.containing(crack.x, 0, crack.z); // Y = 0 for heightmap
            BlockPos ground = level().getHeightmapPos(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, pos);

            // Builds the splatter state with each side flag true where the neighbour presents a
            // sturdy face toward this block. DOWN is set true and persistence false.
            BlockState magma = SpawnBlocks.MAGMATIC_SPLATTER.get().defaultBlockState()
                    .setValue(BlockStateProperties.PERSISTENT, false)
                    .setValue(BlockStateProperties.NORTH, level().getBlockState(ground.north()).isFaceSturdy(level(), ground.north(), Direction.SOUTH))
                    .setValue(BlockStateProperties.EAST, level().getBlockState(ground.east()).isFaceSturdy(level(), ground.east(), Direction.WEST))
                    .setValue(BlockStateProperties.WEST, level().getBlockState(ground.west()).isFaceSturdy(level(), ground.west(), Direction.EAST))
                    .setValue(BlockStateProperties.SOUTH, level().getBlockState(ground.south()).isFaceSturdy(level(), ground.south(), Direction.NORTH))
                    .setValue(BlockStateProperties.UP, level().getBlockState(ground.above()).isFaceSturdy(level(), ground.above(), Direction.DOWN))
                    .setValue(BlockStateProperties.DOWN, true);

            // Places the block only if the spot is replaceable and the state can survive there.
            // Otherwise the path still moves on, just without placing anything this step.
            if (this.level().getBlockState(ground).canBeReplaced() && magma.canSurvive(this.level(), ground)) {
                this.level().setBlock(ground, magma, Block.UPDATE_ALL);
                level().playSound(null, ground, magma.getSoundType(level(), ground, null).getPlaceSound(), SoundSource.BLOCKS, 0.25F, 1F);
                if (this.level() instanceof ServerLevel serverLevel) {
                    serverLevel.sendParticles(ParticleTypes.SCULK_CHARGE_POP, ground.getX() + 0.5, ground.getY() + 0.1D, ground.getZ() + 0.5D, 6, 0.3D, 0.0D, 0.3D, 0.0D);
                }
            }

            // Occasionally branch into a new crack
            if (cracks.size() < 16 && random.nextFloat() < 0.08f) {newCracks.add(new CrackPath(BlockPos.containing(crack.x, ground.getY(), crack.z), random));}
        }

        this.cracks.addAll(newCracks);
    }

    private void setupAnimationStates() {
        if (this.awakeningAnimationTimeout > 0) {
            // Emits the flare once, when the countdown reads 12, which is 27 ticks after the
            // AWAKEN event set it to 39.
            if (this.awakeningAnimationTimeout == 12 ) {this.level().addAlwaysVisibleParticle(SpawnParticles.SUN_FLARE.get(),true,this.position().x,this.position().y + 0.1F,this.position().z,0.0D,0.0D,0.0D);}
            --this.awakeningAnimationTimeout;
        } else {
            // Once awakening ends, the idle loop runs only for a landed mob.
            if (awakeningAnimationState.isStarted()) {
                awakeningAnimationState.stop();
            }
            if (hasLanded()) {
                if (idleAnimationTimeout == 0) {
                    this.idleAnimationTimeout = 79;
                    idleAnimationState.start(this.tickCount);
                } else {
                    --idleAnimationTimeout;
                }
            }
        }
    }

    public void performRangedAttack(@NotNull LivingEntity target, float distanceFactor) {
        // Checks the cooldown again here because this method is also the RangedAttackMob entry
        // point, not only reached from aiStep.
        if (laserCooldown > 0) return;

        // Starts the wind-up: plays a sound, broadcasts the LASER event and sets shootTimer to 40.
        // It also adds 40 to the slam cooldown and 20 to the melee cooldown, and rolls a new beam
        // cooldown of 100 to 199.
        this.playSound(SpawnSoundEvents.FIREKEEPER_PREPARE_SHOOT.get(), 1F, 1F);
        this.level().broadcastEntityEvent(this, LASER);
        shootTimer = 40;

        slamCooldown += 40;
        meleeCooldown += 20;
        laserCooldown = 100 + random.nextInt(100);
    }

    @Override
    public boolean doHurtTarget(@NotNull Entity entity) {
        // Returning false while the cooldown runs makes the melee goal's swing do nothing.
        if (this.meleeCooldown > 0) return false;

        this.level().broadcastEntityEvent(this, (byte)4);

        float attackDamage = (float)this.getAttributeValue(Attributes.ATTACK_DAMAGE);
        // With attack 8 this gives 4 + nextInt(8), so 4 to 11 damage. An attack value under 1
        // truncates to 0 and is used as is, which avoids nextInt(0), since that throws.
        float damage = (int)attackDamage > 0 ? attackDamage / 2.0F + (float)this.random.nextInt((int)attackDamage) : attackDamage;
        boolean hurt = entity.hurt(this.damageSources().mobAttack(this), damage);

        if (hurt) {
            // A successful hit lifts the target by 0.2 scaled by (1 − knockback resistance).
            // Resistance 0.5 gives 0.1, and 1 or more gives 0.
            double knockbackResistance = entity instanceof LivingEntity livingEntity ? livingEntity.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE) : 0D;
            entity.setDeltaMovement(entity.getDeltaMovement().add(0,0.2F * (Math.max(0.0, 1.0 - knockbackResistance)), 0));
        }


        this.playSound(SpawnSoundEvents.FIREKEEPER_ATTACK.get(), 1F, 1F);

        // The sound and the cooldowns apply even when the hit fails. Melee rests 20 to 29 ticks,
        // and the slam and beam each gain 20.
        this.meleeCooldown = 20 + random.nextInt(10);
        this.slamCooldown += 20;
        this.laserCooldown += 20;

        return hurt;
    }

    @Override
    public boolean fireImmune() {
        return true;
    }

    @Override
    public void handleEntityEvent(byte id) {
        // Runs for the event ids the server broadcasts, starting the matching animation states on
        // this side.
        if (id == 4) {
            attackAnimationState.start(this.tickCount);
            this.playSound(SpawnSoundEvents.FIREKEEPER_ATTACK.get(), 1F, 1F);
        }
        if (id == AWAKEN) {
            // Gives the awakening animation 39 ticks of countdown before setupAnimationStates
            // hands over to the idle loop.
            awakeningAnimationTimeout = 39;
            awakeningAnimationState.start(this.tickCount);
        }
        if (id == LASER) {
            laserAnimationState.start(this.tickCount);
        }
        if (id == SLAM) {
            slamAnimationState.start(this.tickCount);
        } else {
            super.handleEntityEvent(id);
        }
    }

    // ---- Data Methods ----

    @Override
    protected void defineSynchedData(SynchedEntityData.@NotNull Builder builder) {
        super.defineSynchedData(builder);
        builder.define(LANDED, false);
        // A fresh entity starts with the default variant's string, a scale of 1.0 and the landed
        // flag false.
        builder.define(DATA_VARIANT, this.getDefaultVariant().toString());
        builder.define(DATA_SCALE, 1.0F);
    }

    @Override
    public void addAdditionalSaveData(@NotNull CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // Saving the landed flag keeps a reloaded mob from replaying the landing.
        tag.putBoolean("Landed", this.hasLanded());
        tag.putString("Variant", this.getVariant().toString());
        // Scale is only written when it differs from 1.0, and readAdditionalSaveData only applies
        // it when present, so the synced default of 1.0 otherwise stays.
        if (this.getVariantScale() != 1.0F) tag.putFloat("VariantScale", this.getVariantScale());
    }

    @Override
    public void readAdditionalSaveData(@NotNull CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        this.setLanded(tag.getBoolean("Landed"));
        // Delegates reading the Variant key to loadOrAssignVariant from JsonVariantHolder.
        loadOrAssignVariant(this, tag, "Variant");
        if (tag.contains("VariantScale")) this.setVariantScale(tag.getFloat("VariantScale"));
    }
    
    public void setLanded(boolean landed) {this.entityData.set(LANDED, landed);}

    public boolean hasLanded() {return this.entityData.get(LANDED);}

    @Override public void setVariantScale(float scale) {this.entityData.set(DATA_SCALE, scale);}
    @Override public float getVariantScale() {return this.entityData.get(DATA_SCALE).floatValue();}
    @Override public void setVariant(ResourceLocation resourceLocation) {this.entityData.set(DATA_VARIANT, resourceLocation.toString());}
    @Nullable protected SoundEvent getAmbientSound() {return SpawnSoundEvents.FIREKEEPER_IDLE.get();}
    @Override protected @NotNull SoundEvent getHurtSound(@NotNull DamageSource damageSource) {return SpawnSoundEvents.FIREKEEPER_HURT.get();}
    @Override protected @NotNull SoundEvent getDeathSound() {return SpawnSoundEvents.FIREKEEPER_DEATH.get();}
    protected void playStepSound(@NotNull BlockPos pos, @NotNull BlockState state){this.playSound(SpawnSoundEvents.FIREKEEPER_STEP.get(), 0.3F, 1F);}
    /**
     * Parses the stored string on each call. It comes from setVariant or from the default defined
     * in defineSynchedData.
     */
    @Override public ResourceLocation getVariant() {return ResourceLocation.parse(this.entityData.get(DATA_VARIANT));}
    @Override public ResourceLocation getDefaultVariant() {return ResourceLocation.fromNamespaceAndPath("spawn", "heliostone");}

    /**
     * Mutable state for one crack: continuous x and z positions starting at the centre of the
     * origin block, a unit direction (dx, dz) and the number of steps left.
     */
    private static class CrackPath {
        double x, z, dx, dz;
        int life;

        public CrackPath(BlockPos origin, RandomSource random) {
            this.x = origin.getX() + 0.5;
            this.z = origin.getZ() + 0.5;

            double angle = random.nextDouble() * Math.PI * 2;
            this.dx = Math.cos(angle);
            this.dz = Math.sin(angle);

            // Gives each path 4 to 9 steps, one every five ticks.
            this.life = 4 + random.nextInt(6);
        }
    }
}
