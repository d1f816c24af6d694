/*
 * A hostile mob that arrives falling and burning, lands with an area blast, then fights with melee
 * hits, a delayed laser strike and a ground slam that leaves spreading magma cracks. Three tick
 * counters gate the attacks: tick counts them down, aiStep picks between laser and slam, and each
 * attack adds time to the others so they rarely overlap. Animation ticks set the timing, so the
 * slam lands at tick 30 of SLAM and the laser hits at tick 30 of LASER. A synced, saved landed
 * flag splits the falling phase from the fight, and the crack walkers created by a slam are
 * advanced from aiStep.
 */
package com.zenrivo.spawn.server.entity.mob.fictional;

import com.zenrivo.spawn.Spawn;
import com.zenrivo.spawn.registry.SpawnBlocks;
import com.zenrivo.spawn.registry.SpawnDamageTypes;
import com.zenrivo.spawn.registry.SpawnParticles;
import com.zenrivo.spawn.registry.SpawnSoundEvents;
import com.zenrivo.spawn.server.gui.ScreenShakeEvent;
import com.zenrivo.teallib.api.common.entity.misc.base.AnimatedVariantMonster;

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
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Turtle;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Firekeeper extends AnimatedVariantMonster implements RangedAttackMob {
    /**
     * Synced landing flag, false until the first tick spent on ground or in water; it drives
     * isOnFire, the falling particles, the cooldown reset and the start of the idle loop.
     */
    private static final EntityDataAccessor<Boolean> LANDED = SynchedEntityData.defineId(Firekeeper.class, EntityDataSerializers.BOOLEAN);
    /**
     * Variant kept as the string form of a ResourceLocation; getVariant parses it back and
     * getDefaultVariant supplies the initial value.
     */
    private static final EntityDataAccessor<String> DATA_VARIANT = SynchedEntityData.defineId(Firekeeper.class, EntityDataSerializers.STRING);
    public static final ResourceLocation IDLE = ResourceLocation.fromNamespaceAndPath("spawn", "idle");
    public static final ResourceLocation AWAKEN = ResourceLocation.fromNamespaceAndPath("spawn", "awaken");
    public static final ResourceLocation SLAM = ResourceLocation.fromNamespaceAndPath("spawn", "slam");
    public static final ResourceLocation ATTACK = ResourceLocation.fromNamespaceAndPath("spawn", "attack");
    public static final ResourceLocation LASER = ResourceLocation.fromNamespaceAndPath("spawn", "laser");
    /**
     * Cooldowns in ticks, lowered by one in tick; an attack is ready at zero or below, and each
     * attack adds to the other counters.
     */
    private int meleeCooldown = 0;
    private int slamCooldown = 0;
    private int laserCooldown = 0;
    /**
     * Active crack walkers; slam clears and refills the list and tickCracks moves, branches and
     * removes them.
     */
    private final List<CrackPath> cracks = new ArrayList<>();

    public Firekeeper(EntityType<? extends AnimatedVariantMonster> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        // Melee goal is also gated on meleeCooldown, so the mob stops pressing into melee while it
        // cools down; doHurtTarget checks the same counter again.
        this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1f, true) {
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
        // The predicate accepts every candidate, so any player found by the goal can become the
        // target.
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, (living) -> true));
        this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
        // Only baby turtles on land are chosen, through the vanilla selector.
        this.targetSelector.addGoal(5, new NearestAttackableTargetGoal<>(this, Turtle.class, 10, true, false, Turtle.BABY_ON_LAND_SELECTOR));
    }

    /**
     * Base stats: 60 health, 8 attack damage, 5 armor, half knockback resistance and a one-block
     * step height.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.ATTACK_DAMAGE, 8.0D)
                .add(Attributes.STEP_HEIGHT, 1.0D)
                .add(Attributes.MAX_HEALTH, 60.0D)
                .add(Attributes.ARMOR, 5.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.2F)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.5D);
    }

    /**
     * Picks at most one ranged action per tick: the laser when the target is over 8 blocks away,
     * or on 10% of ticks at any range, once laserCooldown runs out; otherwise a 5% chance per tick
     * of a slam while grounded and ready.
     */
    @Override
    public void aiStep() {
        super.aiStep();
        LivingEntity target = getTarget();
        if (target != null) {
            double dist = this.distanceTo(target);
            if ((dist > 8 || this.random.nextFloat() < 0.1F) && this.laserCooldown <= 0) {
                this.performRangedAttack(target, 1.0f);
            } else if (slamCooldown <= 0 && this.onGround() && this.random.nextFloat() < 0.05f) {
                // Starting the animation only queues the slam; its damage comes from tick when the
                // SLAM animation reaches tick 30.
                this.animations.playOnce(SLAM, 65);
                this.playSound(SpawnSoundEvents.FIREKEEPER_SLAM.get(), 3, 1);
                // Slam cooldown is 300 to 499 ticks, and 70 ticks are added to the laser so it
                // can't fire during the slam.
                slamCooldown = 300 + random.nextInt(200);
                laserCooldown += 70;
            }
        }

        // Runs every aiStep, but tickCracks returns early except on every fifth tick.
        this.tickCracks();
    }

    @Override
    public void tick() {
        super.tick();
        if (meleeCooldown > 0) meleeCooldown--;
        if (slamCooldown > 0) slamCooldown--;
        if (laserCooldown > 0) laserCooldown--;

        // Slam impact happens only if the mob is still grounded at animation tick 30; if it is
        // airborne then, the slam is lost while its cooldown stays spent.
        if (this.onGround() && this.animations.getTick(SLAM) == 30) {
            this.slam();
        }

        // Setting the flag first makes this landing blast fire once; water also counts as landing.
        if ((this.onGround() || this.isInWater()) && !this.hasLanded()) {
            this.setLanded(true);
            float dist = 25;
            List<Entity> entities = this.level().getEntities(null, this.getBoundingBox().inflate(dist));
            Spawn.PROXY.screenShake(new ScreenShakeEvent(this.position(), 50, 0.5F, 60, false));
            Spawn.PROXY.screenShake(new ScreenShakeEvent(this.position(), 4, 2.5F, 60, false));
            for (Entity entity : entities) {
                if (entity == this) continue;
                Vec3 dir = entity.position().subtract(this.position());
                // Damage and push strength fall off linearly with distance: an entity 10 blocks
                // away gets 1 - 10/25 = 0.6, so 7.2 damage; box corners farther than 25 blocks
                // clamp to zero.
                float falloff = (float) Math.max(0.0, 1.0 - dir.length() / dist);
                // Only the same kinds the mob targets take damage; every other pushable entity is
                // just thrown back.
                if (entity instanceof Player
                        || entity instanceof IronGolem
                        || (entity instanceof Turtle turtle && turtle.onGround())) {
                    entity.hurt(this.damageSources().source(SpawnDamageTypes.VOLCANO_IMPACT), 12.0F * falloff);
                }
                if (entity.isPushable() && !(entity instanceof FallingBlockEntity)) {
                    // Pushes away from the mob with horizontal strength 1.2 along the unit
                    // direction and a fixed upward kick of 1.
                    entity.push(dir.normalize().x * 1.2, 1, dir.normalize().z * 1.2);
                }
                // Marks the entity so its changed velocity is sent to clients.
                entity.hurtMarked = true;
            }

            this.playSound(SpawnSoundEvents.FIREKEEPER_LAND.get(), 4, 1);
            this.animations.playOnce(AWAKEN, 40);
        }

        // While falling, the cooldowns are forced each tick, so after landing melee waits 20
        // ticks, the slam 50 to 99 and the laser 100 to 249.
        if (!this.hasLanded()) {
            this.level().addAlwaysVisibleParticle(SpawnParticles.SUN_BLAST.get(), true, this.position().x, this.position().y + this.getBbHeight() / 2, this.position().z, 0, 0, 0);
            meleeCooldown = 20;
            slamCooldown = 50 + random.nextInt(50);
            laserCooldown = 100 + random.nextInt(150);
        }

        // Laser damage lands about 30 ticks after performRangedAttack starts the animation, at
        // whatever spot the target has then: 12 flat damage plus 5 seconds of fire unless the
        // target is blocking.
        if (this.animations.getTick(LASER) == 30 && this.getTarget() != null && this.isAlive()) {
            this.level().playSound(null, this.getTarget().position().x, this.getTarget().position().y, this.getTarget().position().z, SpawnSoundEvents.FIREKEEPER_SHOOT.get(), this.getSoundSource(), 2.0F, 1.0F);
            this.getTarget().hurt(this.damageSources().mobAttack(this), 12.0f);
            if (!this.getTarget().isBlocking()) this.getTarget().igniteForSeconds(5.0f);
            Vec3 start = this.position().add(0, 1.5, 0);
            Vec3 end = this.getTarget().position().add(0, 1.0, 0);
            Vec3 dir = end.subtract(start);
            // i runs from 0 to 9, so t goes from 0 to 0.9 and the last particle sits 90% of the
            // way to the target.
            int steps = 10;
            for (int i = 0; i < steps; i++) {
                double t = (double) i / steps;
                Vec3 pos = start.add(dir.scale(t));
                if (this.level() instanceof ServerLevel serverLevel) {
                    serverLevel.sendParticles(SpawnParticles.SUN_BLAST.get(), pos.x, pos.y, pos.z, 1, 0, 0, 0, 0.0);
                }
            }
        }

        // Flare particle timed to tick 28 of the awaken animation.
        if (this.animations.getTick(AWAKEN) == 28) {
            this.level().addAlwaysVisibleParticle(SpawnParticles.SUN_FLARE.get(), true, this.position().x, this.position().y + 0.1F, this.position().z, 0, 0, 0);
        }

        // The idle loop starts only after awakening ends, once landed, and only if it isn't
        // already playing.
        if (this.animations.isStopped(AWAKEN) && this.hasLanded() && this.animations.isStopped(IDLE)) {
            this.animations.playLoop(IDLE);
        }
    }

    /**
     * Reports burning for the whole fall whatever its fire state, which shows the mob as burning;
     * fireImmune keeps it unharmed.
     */
    @Override
    public boolean isOnFire() {
        return !this.hasLanded();
    }

    /**
     * Same blast as landing but with a 12-block radius and a lighter 0.8 upward push: at 6 blocks
     * the falloff is 0.5, giving 6 damage.
     */
    private void slam() {
        float dist = 12;
        List<Entity> entities = this.level().getEntities(null, this.getBoundingBox().inflate(dist));
        for (Entity entity : entities) {
            if (entity == this) continue;
            Vec3 dir = entity.position().subtract(this.position());
            float falloff = (float) Math.max(0.0, 1.0 - dir.length() / dist);
            if (entity instanceof Player
                    || entity instanceof IronGolem
                    || (entity instanceof Turtle turtle && turtle.onGround())) {
                entity.hurt(this.damageSources().source(SpawnDamageTypes.VOLCANO_IMPACT), 12.0F * falloff);
            }
            if (entity.isPushable() && !(entity instanceof FallingBlockEntity)) {
                entity.push(dir.normalize().x * 1.2, 0.8, dir.normalize().z * 1.2);
            }
            entity.hurtMarked = true;
        }

        Spawn.PROXY.screenShake(new ScreenShakeEvent(this.position(), 50, 0.5F, 45, false));
        Spawn.PROXY.screenShake(new ScreenShakeEvent(this.position(), 4, 2.5F, 45, false));
        if (this.level() instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(SpawnParticles.SUN_FLARE.get(), this.position().x, this.position().y + 0.1F, this.position().z, 1, 0, 0, 0, 0.0);
        }

        // Any cracks still walking from an earlier slam are dropped before 6 to 11 new walkers
        // start from the mob's block.
        this.cracks.clear();
        int count = 6 + random.nextInt(6);
        for (int i = 0; i < count; i++) {
            this.cracks.add(new CrackPath(this.blockPosition(), this.random));
        }
    }

    private void tickCracks() {
        // Walkers step once every 5 ticks, so a walker with life 4 covers 4 blocks over about 20
        // ticks.
        if (this.cracks.isEmpty() || this.tickCount % 5 != 0) return;
        List<CrackPath> newCracks = new ArrayList<>();
        Iterator<CrackPath> it = this.cracks.iterator();
        while (it.hasNext()) {
            CrackPath crack = it.next();
            // Post-decrement checks the old value: life 4 allows steps at 4, 3, 2 and 1, then
            // removal at 0, so life equals the number of steps.
            if (crack.life-- <= 0) {
                it.remove();
                continue;
            }
            // Heading jitters by up to 0.15 per component and is then renormalised, so each step
            // moves one block in a slowly wandering direction.
            crack.dx += (this.random.nextDouble() - 0.5) * 0.3;
            crack.dz += (this.random.nextDouble() - 0.5) * 0.3;
            double mag = Math.sqrt(crack.dx * crack.dx + crack.dz * crack.dz);
            crack.dx /= mag;
            crack.dz /= mag;
            crack.x += crack.dx;
            crack.z += crack.dz;
            // Height is ignored here; the heightmap gives the first free position above the
            // topmost motion-blocking non-leaf block at that column.
            BlockPos pos = BlockPos.containing(crack.x, 0, crack.z);
            BlockPos ground = this.level().getHeightmapPos(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, pos);
            // Splatter is non-persistent, always attached downward, and attached sideways or
            // upward wherever the neighbour's facing side is sturdy.
            BlockState magma = SpawnBlocks.MAGMATIC_SPLATTER.get().defaultBlockState()
                    .setValue(BlockStateProperties.PERSISTENT, false)
                    .setValue(BlockStateProperties.NORTH, this.level().getBlockState(ground.north()).isFaceSturdy(this.level(), ground.north(), Direction.SOUTH))
                    .setValue(BlockStateProperties.EAST, this.level().getBlockState(ground.east()).isFaceSturdy(this.level(), ground.east(), Direction.WEST))
                    .setValue(BlockStateProperties.WEST, this.level().getBlockState(ground.west()).isFaceSturdy(this.level(), ground.west(), Direction.EAST))
                    .setValue(BlockStateProperties.SOUTH, this.level().getBlockState(ground.south()).isFaceSturdy(this.level(), ground.south(), Direction.NORTH))
                    .setValue(BlockStateProperties.UP, this.level().getBlockState(ground.above()).isFaceSturdy(this.level(), ground.above(), Direction.DOWN))
                    .setValue(BlockStateProperties.DOWN, true);
            // Placed only into a replaceable block where the state can survive; otherwise the
            // walker still moves on without leaving a mark.
            if (this.level().getBlockState(ground).canBeReplaced() && magma.canSurvive(this.level(), ground)) {
                this.level().setBlock(ground, magma, Block.UPDATE_ALL);
                this.level().playSound(null, ground, magma.getSoundType(this.level(), ground, null).getPlaceSound(), SoundSource.BLOCKS, 0.25F, 1);
                if (this.level() instanceof ServerLevel serverLevel) {
                    serverLevel.sendParticles(ParticleTypes.SCULK_CHARGE_POP, ground.getX() + 0.5, ground.getY() + 0.1, ground.getZ() + 0.5, 6, 0.3, 0.0, 0.3, 0.0);
                }
            }
            // 8% chance per step of branching while the list holds fewer than 16 walkers; branches
            // start from this walker's cell with a fresh random heading.
            if (this.cracks.size() < 16 && this.random.nextFloat() < 0.08f) {
                newCracks.add(new CrackPath(BlockPos.containing(crack.x, ground.getY(), crack.z), this.random));
            }
        }
        // Branches are added after the loop because adding during iteration would break the
        // iterator.
        this.cracks.addAll(newCracks);
    }

    /**
     * distanceFactor is unused; this only starts the LASER animation and sets the timers, while
     * tick applies the hit. Laser cooldown becomes 100 to 199 ticks.
     */
    @Override
    public void performRangedAttack(@NotNull LivingEntity target, float distanceFactor) {
        if (laserCooldown > 0) return;
        this.playSound(SpawnSoundEvents.FIREKEEPER_PREPARE_SHOOT.get(), 1, 1);
        this.animations.playOnce(LASER, 40);
        slamCooldown += 40;
        meleeCooldown += 20;
        laserCooldown = 100 + random.nextInt(100);
    }

    @Override
    public boolean doHurtTarget(@NotNull Entity entity) {
        // Returns false without effects while melee is cooling down.
        if (meleeCooldown > 0) return false;
        // Event 4 makes clients play the attack sound through handleEntityEvent.
        this.level().broadcastEntityEvent(this, (byte) 4);
        float attackDamage = (float)this.getAttributeValue(Attributes.ATTACK_DAMAGE);
        // With attack damage 8 this is 4 + nextInt(8), so 4 to 11; below 1 the raw value is used,
        // since nextInt needs a positive bound.
        float damage = (int)attackDamage > 0 ? attackDamage / 2.0F + random.nextInt((int)attackDamage) : attackDamage;
        boolean hurt = entity.hurt(this.damageSources().mobAttack(this), damage);
        if (hurt) {
            double knockbackResistance = entity instanceof LivingEntity livingEntity ? livingEntity.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE) : 0.0;
            // Upward knock scaled by the target's knockback resistance: resistance 0.5 gives 0.2 ×
            // 0.5 = 0.1.
            entity.setDeltaMovement(entity.getDeltaMovement().add(0, 0.2F * Math.max(0.0, 1.0 - knockbackResistance), 0));
        }
        this.animations.playOnce(ATTACK, 10);
        // Next melee waits 20 to 29 ticks, and both other attacks are pushed back 20 ticks.
        meleeCooldown = 20 + random.nextInt(10);
        slamCooldown += 20;
        laserCooldown += 20;
        return hurt;
    }

    @Override
    public boolean fireImmune() {
        return true;
    }

    @Override
    public void handleEntityEvent(byte id) {
        // Client side of the event sent by doHurtTarget; other ids go to the default handling.
        if (id == 4) this.playSound(SpawnSoundEvents.FIREKEEPER_ATTACK.get(), 1, 1);
        else super.handleEntityEvent(id);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.@NotNull Builder builder) {
        super.defineSynchedData(builder);
        // Defaults: not landed, default variant.
        builder.define(LANDED, false);
        builder.define(DATA_VARIANT, this.getDefaultVariant().toString());
    }

    @Override
    public void addAdditionalSaveData(@NotNull CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putBoolean("Landed", this.hasLanded());
        tag.putString("Variant", this.getVariant().toString());
    }

    @Override
    public void readAdditionalSaveData(@NotNull CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // Restoring the flag keeps a reloaded, already landed mob from replaying the landing blast
        // and falling phase.
        this.setLanded(tag.getBoolean("Landed"));
        loadOrAssignVariant(this, tag, "Variant");
    }

    public void setLanded(boolean landed) {
        this.entityData.set(LANDED, landed);
    }

    public boolean hasLanded() {
        return this.entityData.get(LANDED);
    }

    public void setVariant(ResourceLocation resourceLocation) {
        this.entityData.set(DATA_VARIANT, resourceLocation.toString());
    }


    @Nullable
    protected SoundEvent getAmbientSound() {
        return SpawnSoundEvents.FIREKEEPER_IDLE.get();
    }

    protected @NotNull SoundEvent getHurtSound(@NotNull DamageSource damageSource) {
        return SpawnSoundEvents.FIREKEEPER_HURT.get();
    }

    protected @NotNull SoundEvent getDeathSound() {
        return SpawnSoundEvents.FIREKEEPER_DEATH.get();
    }

    protected void playStepSound(@NotNull BlockPos pos, @NotNull BlockState state) {
        this.playSound(SpawnSoundEvents.FIREKEEPER_STEP.get(), 0.3f, 1);
    }

    public ResourceLocation getVariant() {
        return ResourceLocation.parse(this.entityData.get(DATA_VARIANT));
    }

    public ResourceLocation getDefaultVariant() {
        return ResourceLocation.fromNamespaceAndPath("spawn", "heliostone");
    }

    /**
     * Crack walker state: horizontal position starting at a block centre, a unit heading, and the
     * number of steps left.
     */
    private static class CrackPath {
        double x, z;
        double dx, dz;
        int life;

        public CrackPath(BlockPos origin, RandomSource random) {
            this.x = origin.getX() + 0.5;
            this.z = origin.getZ() + 0.5;
            double angle = random.nextDouble() * Math.PI * 2;
            this.dx = Math.cos(angle);
            this.dz = Math.sin(angle);
            // Random heading over the full circle and a life of 4 to 9 steps.
            this.life = 4 + random.nextInt(6);
        }
    }
}
