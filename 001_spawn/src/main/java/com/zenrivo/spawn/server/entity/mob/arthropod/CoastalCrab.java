/*
 * Drives an amphibious crab mob that walks on land, swims or walks along the seafloor, buries
 * itself in sand, fires bubbles at attackers, and breeds through a pregnancy timer rather than by
 * spawning a baby directly. Almost all behaviour state lives in synched entity data, so the
 * server-side tick logic and client rendering read the same flags. Each tick, tick() advances the
 * cooldowns and calls handleBurying, then handleSeafloorWalking, then the birthing and walk-mode
 * timers. The swim, seafloor or land mode chosen there gates the goals, travel(), head limits and
 * the nested navigation and node evaluator. The catch methods, the save methods and the bucket tag
 * methods each copy a different subset of this state.
 */
package com.zenrivo.spawn.server.entity.mob.arthropod;

import com.zenrivo.spawn.registry.SpawnEntityType;
import com.zenrivo.spawn.registry.SpawnItems;
import com.zenrivo.spawn.registry.SpawnSoundEvents;
import com.zenrivo.spawn.registry.SpawnTags;
import com.zenrivo.spawn.server.entity.misc.CrabBubble;
import com.zenrivo.spawn.server.entity.util.MobUtils;
import com.zenrivo.teallib.api.common.entity.catchable.Catchable;
import com.zenrivo.teallib.api.common.entity.catchable.CustomInventoryRendering;
import com.zenrivo.teallib.api.common.entity.misc.base.AnimatedVariantAnimal;

import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.stats.Stats;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.PathNavigationRegion;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BrushableBlock;
import net.minecraft.world.level.block.entity.BrushableBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.level.pathfinder.PathfindingContext;
import net.minecraft.world.level.pathfinder.Target;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CoastalCrab extends AnimatedVariantAnimal implements Catchable, RangedAttackMob, CustomInventoryRendering {

    /**
     * Buried state; while true, travel() removes horizontal motion, pushing is disabled, and
     * handleBurying counts down to emerging.
     */
    private static final EntityDataAccessor<Boolean> DATA_BURIED = SynchedEntityData.defineId(CoastalCrab.class, EntityDataSerializers.BOOLEAN);
    /**
     * Ticks until the next bury or emerge toggle. handleBurying only decrements it while the crab
     * has no target.
     */
    private static final EntityDataAccessor<Integer> DATA_BURYING_COOLDOWN = SynchedEntityData.defineId(CoastalCrab.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Boolean> HAS_BEEN_CAUGHT = SynchedEntityData.defineId(CoastalCrab.class, EntityDataSerializers.BOOLEAN);
    /**
     * True while the crab is walking on the seafloor rather than swimming. It only has an effect
     * while the crab is in water or a bubble column.
     */
    private static final EntityDataAccessor<Boolean> IS_WALKING_SEAFLOOR = SynchedEntityData.defineId(CoastalCrab.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Integer> SEAFLOOR_TOGGLE_COOLDOWN = SynchedEntityData.defineId(CoastalCrab.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Boolean> DATA_PREGNANT = SynchedEntityData.defineId(CoastalCrab.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Integer> DATA_BIRTHING_COOLDOWN = SynchedEntityData.defineId(CoastalCrab.class, EntityDataSerializers.INT);
    /**
     * False means sideways walking. Together with DATA_WALK_MODE_TIMER it drives the yaw offset
     * stored in DATA_Y_LOOK_DIRECTION.
     */
    private static final EntityDataAccessor<Boolean> DATA_WALK_FORWARD = SynchedEntityData.defineId(CoastalCrab.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Integer> DATA_WALK_MODE_TIMER = SynchedEntityData.defineId(CoastalCrab.class, EntityDataSerializers.INT);
    /**
     * Yaw offset in radians that is eased each tick toward 0 (forward) or PI/2 (sideways). The
     * previous tick's value is kept alongside it for interpolation.
     */
    private static final EntityDataAccessor<Float> DATA_Y_LOOK_DIRECTION = SynchedEntityData.defineId(CoastalCrab.class, EntityDataSerializers.FLOAT);
    private static final EntityDataAccessor<Float> DATA_Y_LOOK_DIRECTION_OLD = SynchedEntityData.defineId(CoastalCrab.class, EntityDataSerializers.FLOAT);
    public static final ResourceKey<LootTable> LOOT_TABLE = ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.fromNamespaceAndPath("spawn", "archaeology/coastal_crab_sand"));
    public static final ResourceLocation PINCH = ResourceLocation.fromNamespaceAndPath("spawn", "pinch");
    public static final ResourceLocation BURY = ResourceLocation.fromNamespaceAndPath("spawn", "bury");
    public static final ResourceLocation EMERGE = ResourceLocation.fromNamespaceAndPath("spawn", "emerge");
    public static final ResourceLocation SHOOT = ResourceLocation.fromNamespaceAndPath("spawn", "shoot");
    public static final ResourceLocation SWIM = ResourceLocation.fromNamespaceAndPath("spawn", "swim");
    /**
     * Ticks left before the idle pinch may play again. It is not synched or saved.
     */
    private int pinchCooldown;
    /**
     * Set by shoot() so that CrabHurtByTargetGoal stops after one bubble has been fired.
     */
    boolean didShoot;
    boolean renderedInTooltip;
    /**
     * Game time at which the crab was placed by a tide pool, or -1 if it was not. tick() discards
     * a tide-pool crab 18000 ticks after this time.
     */
    private long tidePoolSpawnTime = -1;

    public CoastalCrab(EntityType<? extends Animal> entityType, Level level) {
        super(entityType, level);
        // Turns at up to 85 degrees pitch and 10 degrees yaw per step, uses 0.2 speed in water and
        // full speed outside, and applies no gravity itself.
        this.moveControl = new SmoothSwimmingMoveControl(this, 85, 10, 0.2f, 1f, false);
        this.lookControl = new SmoothSwimmingLookControl(this, 20);
        // Makes water cost nothing in pathfinding so that routes may cross it.
        // CrabNodeEvaluator.prepare sets the same value again.
        this.setPathfindingMalus(PathType.WATER, 0.0f);
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();
        // Breeding and tempting take priority over the ranged attack. Strolling and swimming share
        // priority 4, but their canUse checks are mutually exclusive by mode.
        this.goalSelector.addGoal(0, new BreedGoal(this, 1.25));
        this.goalSelector.addGoal(1, new TemptGoal(this, 1.25, Ingredient.of(SpawnTags.COASTAL_CRAB_TEMPTS), false));
        // Moves at 1.25 speed and attacks every 20 ticks within 20 blocks. The attack itself only
        // starts the SHOOT animation; the bubble is fired later from tick().
        this.goalSelector.addGoal(2, new RangedAttackGoal(this, 1.25, 20, 20.0f));
        this.goalSelector.addGoal(4, new CrabRandomStroll(this));
        this.goalSelector.addGoal(4, new CrabRandomSwim(this));
        this.goalSelector.addGoal(7, new LookAtPlayerGoal(this, Player.class, 6.f));
        this.goalSelector.addGoal(8, new RandomLookAroundGoal(this));
        // The only target goal is retaliation, so the crab only gains a target after it is hurt.
        this.targetSelector.addGoal(1, new CrabHurtByTargetGoal(this));
    }

    @NotNull
    private Predicate<Mob> canPinch() {
        // Passes only for a crab that has no target, is not buried, and is not swimming. Walking
        // on the seafloor still allows the pinch.
        return mob -> mob instanceof CoastalCrab coastalCrab && !(coastalCrab.getTarget() != null || coastalCrab.isBuried() || (coastalCrab.isInWaterOrBubble() && !coastalCrab.isWalkingSeafloor())
        );
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Health 8, armor 8, a step height of one full block, and a movement speed of 0.15.
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 8.0D)
                .add(Attributes.ARMOR, 8.0D)
                .add(Attributes.STEP_HEIGHT, 1.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.15000000596046448D);
    }

    public void setTidePoolSpawned() {
        // Records the current game time, which also turns on custom persistence through
        // requiresCustomPersistence.
        this.tidePoolSpawnTime = level().getGameTime();
    }

    @Override
    public @NotNull InteractionResult mobInteract(@NotNull Player player, @NotNull InteractionHand hand) {
        // A buried crab ignores every interaction, including feeding and catching.
        if (this.isBuried()) {
            return InteractionResult.PASS;
        }
        ItemStack handStack = player.getItemInHand(hand);
        InteractionResult interactionResult = super.mobInteract(player, hand);
        if (this.isAlive() && this.canBeCaught(handStack, player, hand)) {
            // When the held stack has several items, a single-count copy is saved into the catch
            // tag, so the "Item" entry always describes one item.
            boolean hadMultiple = handStack.getCount() > 1;

            ItemStack usedStack;
            if (hadMultiple) {
                usedStack = handStack.copy();
                usedStack.setCount(1);
            } else {
                usedStack = handStack;
            }

            CompoundTag tag = new CompoundTag();
            CompoundTag innerTag = new CompoundTag();
            innerTag.merge((CompoundTag) usedStack.save(this.level().registryAccess()));
            tag.put("Item", innerTag);
            // Catchable.catchWithItem returns an Optional. When it is empty, the plain interaction
            // result is used instead.
            interactionResult = Catchable.catchWithItem(player, hand, this, tag).orElse(super.mobInteract(player, hand));
        }
        // Any interaction that consumes the action, such as feeding or catching, pins the crab so
        // it stops despawning.
        if (interactionResult.consumesAction() && !this.isPersistenceRequired()) {
            this.setPersistenceRequired();
        }
        return interactionResult;
    }

    @Override
    public void tick() {
        super.tick();

        // Server only. For example, a crab stamped at time 1000 is discarded once the game time
        // reaches 19001.
        if (!level().isClientSide && tidePoolSpawnTime != -1 &&
                level().getGameTime() - tidePoolSpawnTime > 18000L) {
            this.discard();
        }
        if (this.isAlive() && !this.isNoAi()) {
            // The old value is stored before the update so the renderer can interpolate between
            // ticks. Each tick closes 7.5% of the gap: from PI/2 toward 0, one tick gives about
            // 1.571 × 0.925 ≈ 1.453.
            this.setYLookDirectionOld(getYLookDirection());
            float targetYLookDirection = isWalkingForward() ? 0.f : (float) (Math.PI / 2);
            this.setYLookDirection(Mth.lerp(0.075f, this.getYLookDirection(), targetYLookDirection));

            if (pinchCooldown > 0) pinchCooldown--;
            if (animations.isPlaying(BURY)) playDiggingEffects();
            // The bubble is released on the tenth tick of the SHOOT animation started by
            // performRangedAttack, and only if a target still exists.
            if (animations.getTick(SHOOT) == 10 && this.getTarget() != null) {
                shoot(this.getTarget());
            }
            // Server only. There is a 0.1% chance per eligible tick, after which the cooldown is
            // set to 800 to 1999 ticks.
            if (this.canPinch().test(this) && pinchCooldown == 0 && random.nextFloat() < 0.001f && !level().isClientSide) {
                animations.playOnce(PINCH, 20);
                this.playSound(this.isInWater() ? SpawnSoundEvents.COASTAL_CRAB_WATER_PINCH.get() : SpawnSoundEvents.COASTAL_CRAB_PINCH.get(), 1f, 1f);
                pinchCooldown = 800 + random.nextInt(1200);
            }
            // Burying runs before seafloor toggling, and handleSeafloorWalking returns early for a
            // buried crab, so a crab that has just buried skips seafloor changes on the same tick.
            this.handleBurying();
            this.handleSeafloorWalking();
            MobUtils.popOutOfWater(this, true);
            // The birth is delayed while the crab is buried. Once the cooldown reaches 0 it stays
            // there, and the birth happens on the first tick the crab is unburied.
            if (isPregnant()) {
                if (getBirthingCooldown() > 0) setBirthingCooldown(getBirthingCooldown() - 1);
                else if (!this.isBuried()) giveBirth();
            }
            // The walk-mode timer only runs while the crab is on the ground and not buried, so
            // swimming time does not count toward switching between forward and sideways walking.
            if (this.onGround() && !this.isBuried()) {
                setWalkModeTimer(getWalkModeTimer() - 1);
                if (getWalkModeTimer() <= 0) {
                    toggleWalkMode();
                }
            }
        }
        // Runs for every crab, even one with no AI. Swimming stops any pinch and keeps SWIM
        // looping; any other mode stops SWIM.
        if (this.isInWaterOrBubble() && !this.isWalkingSeafloor()) {
            if (animations.isPlaying(PINCH)) {
                animations.stop(PINCH);
            }
            if (animations.isStopped(SWIM)) {
                animations.playLoop(SWIM);
            }
        } else {
            if (animations.isPlaying(SWIM)) {
                animations.stop(SWIM);
            }
        }
    }

    private void giveBirth() {
        setPregnant(false);
        // Produces between 2 and 4 crablings, because the upper bound is exclusive.
        int crablingCount = random.nextInt(2, 5);
        for (int i = 0; i < crablingCount; i++) {
            if (level() instanceof ServerLevel serverLevel) {
                // A null result is skipped. In that case fewer crablings appear, but pregnancy has
                // already been cleared.
                AgeableMob crabling = MobUtils.getRandomBaby(SpawnEntityType.COASTAL_CRAB.get(), serverLevel, this, null);
                if (crabling != null) {
                    // Age -24000 makes each crabling a baby, and each one is pinned so it does not
                    // despawn.
                    crabling.setAge(-24000);
                    crabling.setPersistenceRequired();
                    crabling.moveTo(this.getX(), this.getY(), this.getZ(), this.getYRot(), 0);
                    level().addFreshEntity(crabling);
                }
            }
        }

    }

    private void handleBurying() {
        // Server only, because burying changes blocks and synched state.
        if (level().isClientSide) return;

        // The cooldown is frozen while the crab has a target. When it is 0, an adult with no
        // target that is on land or on the seafloor toggles: a buried crab emerges and restores
        // its block, and an unburied crab tries to bury.
        if (this.getBuryingCooldown() > 0 && this.getTarget() == null) {
            this.setBuryingCooldown(this.getBuryingCooldown() - 1);
        } else if (!this.isBaby() && (!this.isInWaterOrBubble() || this.isWalkingSeafloor()) && this.getTarget() == null) {
            if (this.isBuried()) {
                this.emerge(true);
            } else {
                // Burying is skipped when another buried crab overlaps this crab's bounding box,
                // which keeps two crabs from burying in the same spot. The cooldown stays at 0, so
                // the crab retries every tick.
                List<CoastalCrab> crabs = level().getEntitiesOfClass(CoastalCrab.class, this.getBoundingBox(), crab -> !crab.is(this) && crab.isBuried());
                if (crabs.isEmpty()) {
                    this.bury();
                }
            }
        }

        // A forced emerge happens when the block underneath is no longer in the bury tag, the crab
        // gains a target, or it is leashed. It passes false, so a suspicious block placed by
        // bury() is left in place.
        if (this.isBuried() && (!this.getBlockStateOn().is(SpawnTags.COASTAL_CRAB_BURY_BLOCKS) || this.getTarget() != null || this.isLeashed())) {
            this.emerge(false);
        }
    }

    private void handleSeafloorWalking() {
        if (this.level().isClientSide) return;

        // Runs only for an unburied crab in water or a bubble column. On land the seafloor flag
        // keeps its last value.
        if (!this.isInWaterOrBubble() || this.isBuried()) return;

        if (this.getSeafloorToggleCooldown() > 0) {
            this.setSeafloorToggleCooldown(this.getSeafloorToggleCooldown() - 1);
        }

        if (this.getSeafloorToggleCooldown() == 0) {
            // Once the cooldown is 0, there is a 2% chance per tick to switch modes. Rising to
            // swim sets forward walking and a cooldown of 400 to 799 ticks. Dropping to the
            // seafloor sets a cooldown of 800 to 1999 ticks and cancels the current path, which
            // was planned for the other mode.
            if (this.random.nextFloat() < 0.02f) {
                if (this.isWalkingSeafloor()) {
                    this.setWalkingSeafloor(false);
                    this.setWalkingForward(true);
                    this.setSeafloorToggleCooldown(this.random.nextInt(400) + 400);
                } else {
                    this.setWalkingSeafloor(true);
                    this.setSeafloorToggleCooldown(this.random.nextInt(1200) + 800);
                    this.getNavigation().stop();
                }
            }
        }

        // This push is applied every tick regardless of the cooldown. Seafloor walkers sink by
        // 0.025 per tick, while swimmers get a slight upward drift of 0.0015 that offsets the lack
        // of gravity in the swimming travel branch.
        if (this.isWalkingSeafloor()) {
            this.addDeltaMovement(new Vec3(0, -0.025, 0));
        } else {
            this.addDeltaMovement(new Vec3(0, 0.0015, 0));
        }
    }

    private void handleAnimations() {
        if (this.isInWaterOrBubble() && !this.isWalkingSeafloor()) {
            if (animations.isPlaying(PINCH)) {
                animations.stop(PINCH);
            }
            animations.playLoop(SWIM);
        } else {
            if (animations.isPlaying(SWIM)) {
                animations.stop(SWIM);
            }
        }
    }

    private void playDiggingEffects() {
        // Server only, because particles and sounds are broadcast from there. It runs on every
        // tick in which the BURY animation is playing.
        if (this.level() instanceof ServerLevel serverLevel) {
            BlockPos abovePos = this.getOnPos().above();
            BlockState stateOn = this.getBlockStateOn();
            if (!stateOn.isAir() && stateOn.blocksMotion()) {
                // Ten particles of the block underneath are placed 0.85 above that block's base,
                // just under its top face.
                Vec3 center = Vec3.atCenterOf(abovePos).add(0.0, -0.65F, 0.0);
                serverLevel.sendParticles(new BlockParticleOption(ParticleTypes.BLOCK, stateOn), center.x, center.y, center.z, 10, 0.0, 0.0, 0.0, 0f);
            }
            // The block's hit sound plays every fifth tick at half volume and pitch 1.25.
            if (this.tickCount % 5 == 0) {
                this.playSound(stateOn.getSoundType(this.level(), abovePos.below(), this).getHitSound(), 0.5f, 1.25f);
            }
        }
    }

    public void bury() {
        // Burying requires standing on the ground on a block in the bury tag. Otherwise nothing
        // changes, including the cooldown.
        if (!(this.onGround() && this.getBlockStateOn().is(SpawnTags.COASTAL_CRAB_BURY_BLOCKS))) {
            return;
        }
        // On plain sand or gravel, there is a 50% chance to swap the block for its suspicious form
        // with this crab's archaeology loot table and a random seed.
        if ((this.getBlockStateOn().is(Blocks.SAND) || this.getBlockStateOn().is(Blocks.GRAVEL)) && random.nextBoolean()) {
            BlockState newState = this.getBlockStateOn().is(Blocks.GRAVEL) ? Blocks.SUSPICIOUS_GRAVEL.defaultBlockState() : Blocks.SUSPICIOUS_SAND.defaultBlockState();
            this.level().setBlock(this.getOnPos(), newState, Block.UPDATE_ALL);
            BrushableBlockEntity blockEntity = new BrushableBlockEntity(this.getOnPos(), newState);
            blockEntity.setLootTable(LOOT_TABLE, random.nextLong());
            this.level().setBlockEntity(blockEntity);
        }
        // A buried crab always faces forward.
        if (!isWalkingForward()) toggleWalkMode();
        // Snaps the crab to the top face of the block's center, because getCenter is half a block
        // up and the extra 0.5 reaches the top.
        this.moveTo(this.getOnPos().getCenter().add(0, 0.5, 0));
        this.dropLeash(true, true);
        animations.playOnce(BURY, 20);
        this.playSound(SpawnSoundEvents.COASTAL_CRAB_BURY.get(), 1f, 1f);
        this.setBuried(true);
        // The crab stays buried for (20 + 0..39) × 20 ticks, which is 400 to 1180 ticks.
        this.setBuryingCooldown((20 + random.nextInt(40)) * 20);
    }

    public void emerge(boolean shouldReplace) {
        if (!this.isBuried()) {
            return;
        }
        // With shouldReplace set, a suspicious block under the crab is turned back into its plain
        // block. This needs both the brushable block entity and a BrushableBlock type to be
        // present.
        if (shouldReplace && this.level().getBlockEntity(this.getOnPos()) instanceof BrushableBlockEntity && this.getBlockStateOn().getBlock() instanceof BrushableBlock block) {
            this.level().setBlock(this.getOnPos(), block.getTurnsInto().defaultBlockState(), Block.UPDATE_ALL);
        }
        animations.stop(BURY);
        animations.playOnce(EMERGE, 20);
        this.setBuried(false);
        this.playSound(SpawnSoundEvents.COASTAL_CRAB_EMERGE.get(), 1f, 1f);
        // The crab next buries after (2 + 0..4) × 60 × 20 ticks, which is 2400 to 7200 ticks.
        this.setBuryingCooldown((2 + random.nextInt(5)) * 60 * 20);
    }

    @Override
    public void travel(@NotNull Vec3 movement) {
        // A buried crab keeps only vertical motion, so it can still fall but cannot slide or be
        // steered.
        if (this.isBuried()) {
            this.setDeltaMovement(this.getDeltaMovement().multiply(0, 1, 0));
            movement = movement.multiply(0, 1, 0);
            super.travel(movement);
            return;
        }

        // The swimming path applies input and then 0.9 drag, with no gravity. Vertical drift comes
        // only from handleSeafloorWalking. Without effective AI, for example on a client, the
        // normal physics are used.
        if (this.isEffectiveAi() && this.isInWaterOrBubble()) {
            this.moveRelative(this.getSpeed(), movement);
            this.move(MoverType.SELF, this.getDeltaMovement());
            this.setDeltaMovement(this.getDeltaMovement().scale(0.9));
        } else {
            super.travel(movement);
        }
    }

    @Override
    public boolean isFood(ItemStack stack) {
        return stack.is(SpawnTags.COASTAL_CRAB_FEEDS);
    }

    @Override
    public boolean hurt(@NotNull DamageSource source, float amount) {
        // Taking damage knocks the crab off the seafloor into swimming and makes it face forward.
        if (this.isWalkingSeafloor() && this.isInWaterOrBubble()) {
            this.setWalkingSeafloor(false);
        }
        if (!isWalkingForward()) {
            toggleWalkMode();
        }
        return super.hurt(source, amount);
    }

    @Override
    public void push(@NotNull Entity entity) {
        // A buried crab neither pushes nor is pushed, so it stays fixed in its hole.
        if (!isBuried()) super.push(entity);
    }

    @Override
    protected void pushEntities() {
        if (!isBuried()) super.pushEntities();
    }

    @Override
    public void push(double x, double y, double z) {
        if (!isBuried()) super.push(x, y, z);
    }

    @Nullable
    @Override
    public AgeableMob getBreedOffspring(@NotNull ServerLevel serverLevel, @NotNull AgeableMob ageableMob) {
        CoastalCrab coastalCrab = SpawnEntityType.COASTAL_CRAB.get().create(serverLevel);
        if (coastalCrab != null) {
            // The offspring copies this parent's variant. Breeding itself goes through
            // spawnChildFromBreeding, which only sets up a pregnancy.
            coastalCrab.setVariant(this.getVariant());
        }
        return coastalCrab;
    }

    public float getScale() {
        // A baby is drawn at 65% scale.
        return isBaby() ? 0.65f : 1f;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.@NotNull Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_BURIED, false);
        // Fresh crabs start with a random burying cooldown that is a multiple of 20, from 0 to 380
        // ticks.
        builder.define(DATA_BURYING_COOLDOWN, 20 * random.nextInt(20));
        builder.define(HAS_BEEN_CAUGHT, false);
        // New crabs start in seafloor mode, walking sideways, with their look offset already at
        // PI/2 so no easing is needed on the first tick.
        builder.define(IS_WALKING_SEAFLOOR, true);
        builder.define(DATA_PREGNANT, false);
        builder.define(DATA_BIRTHING_COOLDOWN, 0);
        builder.define(SEAFLOOR_TOGGLE_COOLDOWN, random.nextInt(400));
        builder.define(DATA_WALK_FORWARD, false);
        // The walk-mode timer starts at 400 to 599 ticks so that crabs do not switch direction in
        // step.
        builder.define(DATA_WALK_MODE_TIMER, random.nextInt(400, 600));
        builder.define(DATA_Y_LOOK_DIRECTION, (float) (Math.PI / 2));
        builder.define(DATA_Y_LOOK_DIRECTION_OLD, (float) (Math.PI / 2));
    }

    @Override
    public void addAdditionalSaveData(@NotNull CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // The tide pool time is saved even when it is -1.
        tag.putLong("TidePoolSpawnTime", tidePoolSpawnTime);
        tag.putInt("BuryingCooldown", this.getBuryingCooldown());
        tag.putInt("BirthingCooldown", this.getBirthingCooldown());
        tag.putBoolean("Buried", this.isBuried());
        tag.putBoolean("HasBeenCaught", this.hasBeenCaught());
        tag.putBoolean("WalkingSeafloor", this.isWalkingSeafloor());
        tag.putBoolean("Pregnant", this.isPregnant());
        tag.putInt("SeafloorToggleCooldown", this.getSeafloorToggleCooldown());
        tag.putBoolean("WalkForward", this.isWalkingForward());
        tag.putInt("WalkModeTimer", this.getWalkModeTimer());
        tag.putFloat("YLookDirection", this.getYLookDirection());
        tag.putFloat("YLookDirectionOld", this.getYLookDirectionOld());
    }

    @Override
    public void readAdditionalSaveData(@NotNull CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // Missing keys read as 0 or false, so a crab loaded without them can bury at once and
        // starts in swimming, sideways mode.
        this.setBuryingCooldown(tag.getInt("BuryingCooldown"));
        this.setBirthingCooldown(tag.getInt("BirthingCooldown"));
        this.setBuried(tag.getBoolean("Buried"));
        this.setHasBeenCaught(tag.getBoolean("HasBeenCaught"));
        this.setWalkingSeafloor(tag.getBoolean("WalkingSeafloor"));
        this.setPregnant(tag.getBoolean("Pregnant"));
        this.setSeafloorToggleCooldown(tag.getInt("SeafloorToggleCooldown"));
        this.setWalkingForward(tag.getBoolean("WalkForward"));
        this.setWalkModeTimer(tag.getInt("WalkModeTimer"));
        this.setYLookDirection(tag.getFloat("YLookDirection"));
        this.setYLookDirectionOld(tag.getFloat("YLookDirectionOld"));
        // The existence check keeps -1 when the key is missing. Reading it unchecked would give 0,
        // which would mark the crab as spawned by a tide pool.
        if (tag.contains("TidePoolSpawnTime")) {
            tidePoolSpawnTime = tag.getLong("TidePoolSpawnTime");
        }
    }

    @Override
    public void saveDataToTag(Mob mob, CompoundTag tag) {
        // Bucket data carries only age, variant, the two cooldowns, and pregnancy. Burial, mode
        // and look state come back as their defaults when the crab is released.
        Catchable.super.saveDataToTag(mob, tag);
        tag.putInt("Age", this.getAge());
        // The variant is stored as a resource location string. loadOrAssignVariant reads it back
        // from the same key.
        tag.putString("Variant", this.getVariant().toString());
        tag.putInt("BuryingCooldown", this.getBuryingCooldown());
        tag.putInt("BirthingCooldown", this.getBirthingCooldown());
        tag.putBoolean("Pregnant", this.isPregnant());
    }

    @Override
    public void loadDataFromTag(Mob mob, CompoundTag tag) {
        Catchable.super.loadDataFromTag(mob, tag);
        loadOrAssignVariant(this, tag, "Variant");
        this.setAge(tag.getInt("Age"));
        this.setBuryingCooldown(tag.getInt("BuryingCooldown"));
        this.setBirthingCooldown(tag.getInt("BirthingCooldown"));
        this.setPregnant(tag.getBoolean("Pregnant"));
    }

    public int getBuryingCooldown() {
        return this.getEntityData().get(DATA_BURYING_COOLDOWN);
    }

    public void setBuryingCooldown(int cooldown) {
        this.getEntityData().set(DATA_BURYING_COOLDOWN, cooldown);
    }

    public boolean isBuried() {
        return this.getEntityData().get(DATA_BURIED);
    }

    public void setBuried(boolean buried) {
        this.getEntityData().set(DATA_BURIED, buried);
    }

    public int getBirthingCooldown() {
        return this.getEntityData().get(DATA_BIRTHING_COOLDOWN);
    }

    public void setBirthingCooldown(int cooldown) {
        this.getEntityData().set(DATA_BIRTHING_COOLDOWN, cooldown);
    }

    public boolean isPregnant() {
        return this.getEntityData().get(DATA_PREGNANT);
    }

    public void setPregnant(boolean pregnant) {
        this.getEntityData().set(DATA_PREGNANT, pregnant);
    }

    public boolean isWalkingSeafloor() {
        return this.entityData.get(IS_WALKING_SEAFLOOR);
    }

    public void setWalkingSeafloor(boolean walkingSeafloor) {
        this.entityData.set(IS_WALKING_SEAFLOOR, walkingSeafloor);
    }

    public int getSeafloorToggleCooldown() {
        return this.entityData.get(SEAFLOOR_TOGGLE_COOLDOWN);
    }

    public void setSeafloorToggleCooldown(int cooldown) {
        this.entityData.set(SEAFLOOR_TOGGLE_COOLDOWN, cooldown);
    }

    @Override
    public ResourceLocation getDefaultVariant() {
        return ResourceLocation.fromNamespaceAndPath("spawn", "warm");
    }

    @Override
    public boolean canBeCaught(@Nullable ItemStack stack, @Nullable Player player, @Nullable InteractionHand hand) {
        // A null stack counts as catchable, as do an empty bucket and a water bucket.
        return stack == null || stack.is(Items.BUCKET) || stack.is(Items.WATER_BUCKET);
    }

    public boolean hasBeenCaught() {
        return this.entityData.get(HAS_BEEN_CAUGHT);
    }

    @Override
    public void setHasBeenCaught(boolean caught) {
        this.entityData.set(HAS_BEEN_CAUGHT, caught);
    }

    @Nullable
    @Override
    public ItemStack getCaughtItem(ItemStack capturingItem) {
        // The same bucket item is returned whichever item was used to catch the crab.
        return SpawnItems.COASTAL_CRAB_BUCKET.get().getDefaultInstance();
    }

    @Override
    public SoundEvent getPickupSound(@Nullable ItemStack stack) {
        // A water bucket has its own fill sound. Any other stack, or null, uses the plain bucket
        // sound.
        if (stack != null && stack.is(Items.WATER_BUCKET)) {
            return SpawnSoundEvents.WATER_BUCKET_FILL_COASTAL_CRAB.get();
        }
        return SpawnSoundEvents.BUCKET_FILL_COASTAL_CRAB.get();
    }

    @Override
    public SoundEvent getReleaseSound() {
        return SpawnSoundEvents.BUCKET_EMPTY_COASTAL_CRAB.get();
    }

    @Override
    protected @NotNull PathNavigation createNavigation(@NotNull Level world) {
        return new CrabPathNavigation(this, world);
    }

    public boolean isWalkingForward() {
        return entityData.get(DATA_WALK_FORWARD);
    }

    public void setWalkingForward(boolean walkingForward) {
        this.getEntityData().set(DATA_WALK_FORWARD, walkingForward);
    }

    public float getYLookDirection() {
        return entityData.get(DATA_Y_LOOK_DIRECTION);
    }

    public void setYLookDirection(float yLookDirection) {
        this.getEntityData().set(DATA_Y_LOOK_DIRECTION, yLookDirection);
    }

    public float getYLookDirectionOld() {
        return entityData.get(DATA_Y_LOOK_DIRECTION_OLD);
    }

    public void setYLookDirectionOld(float yLookDirection) {
        this.getEntityData().set(DATA_Y_LOOK_DIRECTION_OLD, yLookDirection);
    }

    public int getWalkModeTimer() {
        return entityData.get(DATA_WALK_MODE_TIMER);
    }

    public void setWalkModeTimer(int walkModeTimer) {
        this.getEntityData().set(DATA_WALK_MODE_TIMER, walkModeTimer);
    }

    public void toggleWalkMode() {
        setWalkingForward(!isWalkingForward());
        // Forward walking lasts 200 to 599 ticks and sideways walking lasts 600 to 1199 ticks, so
        // the crab spends most of its time walking sideways.
        setWalkModeTimer(isWalkingForward() ? random.nextInt(200, 600) : random.nextInt(600, 1200));
    }

    @Override
    public boolean renderedInTooltip() {
        return renderedInTooltip;
    }

    @Override
    public void setRenderedInTooltip(boolean rendered) {
        renderedInTooltip = rendered;
    }

    @Override
    public boolean checkSpawnObstruction(LevelReader levelReader) {
        return levelReader.isUnobstructed(this);
    }

    @Override
    public boolean requiresCustomPersistence() {
        // Crabs that have been caught and crabs from tide pools need custom persistence even when
        // the base class does not require it.
        return super.requiresCustomPersistence() || this.hasBeenCaught() || tidePoolSpawnTime != -1;
    }

    @Override
    public void remove(Entity.@NotNull RemovalReason reason) {
        // Emerging with replacement before removal turns any suspicious block under a buried crab
        // back to plain sand or gravel.
        this.emerge(true);
        super.remove(reason);
    }

    @Override
    public boolean removeWhenFarAway(double distanceToClosestPlayer) {
        // Despawns at any distance unless the crab is pinned or named. The distance argument is
        // not used.
        return !this.isPersistenceRequired() && !this.hasCustomName();
    }

    /**
     * Navigation that works both in water and on land. Its answers depend on whether the crab is
     * currently swimming (in water and not on the seafloor).
     */
    public static class CrabPathNavigation extends PathNavigation {
        private final CoastalCrab crab;

        public CrabPathNavigation(CoastalCrab mob, Level level) {
            super(mob, level);
            crab = mob;
        }

        @Override
        protected @NotNull PathFinder createPathFinder(int maxVisitedNodes) {
            // A new CrabNodeEvaluator is created here, so the node evaluator always sees the
            // crab's current mode through its mob reference.
            this.nodeEvaluator = new CrabNodeEvaluator();
            this.nodeEvaluator.setCanPassDoors(true);
            return new PathFinder(this.nodeEvaluator, maxVisitedNodes);
        }

        @Override
        protected boolean canUpdatePath() {
            // Paths may be recomputed in any state, including while the crab is swimming or in the
            // air.
            return true;
        }

        @Override
        protected @NotNull Vec3 getTempMobPos() {
            // Paths are measured from the crab's mid-height. This matches the +0.5 offsets the
            // node evaluator uses when it is swimming.
            return new Vec3(crab.getX(), crab.getY(0.5), crab.getZ());
        }

        @Override
        protected double getGroundY(Vec3 pos) {
            // Returns the given height without searching downward for ground.
            return pos.y;
        }

        @Override
        protected boolean canMoveDirectly(@NotNull Vec3 from, @NotNull Vec3 to) {
            // Straight-line shortcuts are only taken while swimming, and only when the line is
            // clear. On land and on the seafloor the crab follows path nodes.
            return crab.isInWaterOrBubble() && !crab.isWalkingSeafloor() && isClearForMovementBetween(crab, from, to, false);
        }

        @Override
        public boolean isStableDestination(@NotNull BlockPos pos) {
            // A swimmer accepts any non-air block below, including water. A walker needs a solid
            // block below.
            if (!crab.isWalkingSeafloor() && crab.isInWaterOrBubble()) {
                return !(this.level.getBlockState(pos.below()).isAir());
            } else {
                return this.level.getBlockState(pos.below()).calculateSolid();
            }
        }

        /**
         * Intentionally empty, so that nothing can switch floating on for this navigation.
         */
        @Override
        public void setCanFloat(boolean canFloat) {
        }
    }

    @Override
    public boolean canBreed() {
        // A pregnant crab cannot breed again until it has given birth.
        return super.canBreed() && !this.isPregnant();
    }

    @Override
    public void spawnChildFromBreeding(ServerLevel level, Animal mate) {
        // The stat and advancement go to whichever parent has a love cause, checking this crab
        // first.
        Optional.ofNullable(this.getLoveCause()).or(() -> Optional.ofNullable(mate.getLoveCause())).ifPresent(player -> {
            player.awardStat(Stats.ANIMALS_BRED);
            CriteriaTriggers.BRED_ANIMALS.trigger(player, this, mate, null);
        });

        // Both parents get the 6000-tick breeding cooldown, and the experience orb is worth 1 to
        // 7.
        this.setAge(6000);
        mate.setAge(6000);
        this.resetLove();
        mate.resetLove();

        level.broadcastEntityEvent(this, (byte) 18);
        if (level.getGameRules().getBoolean(GameRules.RULE_DOMOBLOOT)) {
            level.addFreshEntity(new ExperienceOrb(level, this.getX(), this.getY(), this.getZ(), this.getRandom().nextInt(7) + 1));
        }
        // A coin flip picks which parent carries the brood for 2400 ticks. If the coin picks the
        // mate and the mate is not a coastal crab, no pregnancy starts.
        if (random.nextBoolean()) {
            this.setPregnant(true);
            this.setBirthingCooldown(2400);
        } else if (mate instanceof CoastalCrab coastalCrab) {
            coastalCrab.setPregnant(true);
            coastalCrab.setBirthingCooldown(2400);
        }
    }

    @Override
    public void performRangedAttack(@NotNull LivingEntity target, float distanceFactor) {
        // Only starts the animation and plays the sound. The bubble itself is fired when tick()
        // sees animation tick 10.
        animations.playOnce(SHOOT, 20);
        this.playSound(SpawnSoundEvents.COASTAL_CRAB_SHOOT.get(), 1f, 1f);
    }

    private void shoot(LivingEntity target) {
        // The bubble starts 0.4 above the crab's feet and is aimed 1.1 below the target's eyes. It
        // flies at 0.35 speed with an inaccuracy of 1.
        CrabBubble crabBubble = new CrabBubble(this, this.level(), this.getY() + 0.4f);
        double dx = target.getX() - this.getX();
        double dy = target.getEyeY() - 1.1f - crabBubble.getY();
        double dz = target.getZ() - this.getZ();
        crabBubble.shoot(dx, dy, dz, 0.35f, 1f);
        this.level().addFreshEntity(crabBubble);
        didShoot = true;
    }

    void clearDidShoot() {
        didShoot = false;
    }

    @Override
    public int getHeadRotSpeed() {
        // While swimming, the head turns quickly but is held almost straight, with 5 degrees of
        // yaw and 1 of pitch. On land or the seafloor it turns more slowly but up to 75 degrees of
        // yaw and 40 of pitch.
        return this.isInWaterOrBubble() && !isWalkingSeafloor() ? 35 : 10;
    }

    @Override
    public int getMaxHeadYRot() {
        return this.isInWaterOrBubble() && !isWalkingSeafloor() ? 5 : 75;
    }

    @Override
    public int getMaxHeadXRot() {
        return this.isInWaterOrBubble() && !isWalkingSeafloor() ? 1 : 40;
    }

    public static class CrabNodeEvaluator extends WalkNodeEvaluator {

        /**
         * Hold the mob's costs from before prepare() so that done() can put them back after the
         * path search.
         */
        private float oldWalkableCost;
        private float oldWaterBorderCost;

        @Override
        public void prepare(@NotNull PathNavigationRegion level, @NotNull Mob mob) {
            super.prepare(level, mob);
            // During a search water is free, walkable land costs 6, and water next to solid blocks
            // costs 4, so paths through water are preferred.
            mob.setPathfindingMalus(PathType.WATER, 0.0F);
            this.oldWalkableCost = mob.getPathfindingMalus(PathType.WALKABLE);
            mob.setPathfindingMalus(PathType.WALKABLE, 6.0F);
            this.oldWaterBorderCost = mob.getPathfindingMalus(PathType.WATER_BORDER);
            mob.setPathfindingMalus(PathType.WATER_BORDER, 4.0F);
        }

        @Override
        public void done() {
            this.mob.setPathfindingMalus(PathType.WALKABLE, this.oldWalkableCost);
            this.mob.setPathfindingMalus(PathType.WATER_BORDER, this.oldWaterBorderCost);
            super.done();
        }

        @Override
        public @NotNull Node getStart() {
            if (mob instanceof CoastalCrab coastalCrab) {
                // A swimming crab starts from the block at its lower corner, half a block up,
                // instead of the ground-seeking start used by walkers.
                return !coastalCrab.isWalkingSeafloor() && mob.isInWaterOrBubble() ? this.getStartNode(new BlockPos(Mth.floor(mob.getBoundingBox().minX), Mth.floor(mob.getBoundingBox().minY + 0.5), Mth.floor(mob.getBoundingBox().minZ))) : super.getStart();
            }
            return super.getStart();
        }

        @Override
        public @NotNull Target getTarget(double x, double y, double z) {
            // The target is raised half a block before flooring, to match the start node's offset.
            return this.getTargetNodeAt(Mth.floor(x), Mth.floor(y + 0.5), Mth.floor(z));
        }

        @Override
        public int getNeighbors(Node[] outputArray, @NotNull Node node) {
            // Only a crab walking on the seafloor in water takes the custom branch. Any other mob
            // or mode uses normal walking neighbours.
            if (!(mob instanceof CoastalCrab coastalCrab) || !coastalCrab.isWalkingSeafloor() || !mob.isInWaterOrBubble()) {
                return super.getNeighbors(outputArray, node);
            } else {
                int count = 0;
                Direction[] directions = new Direction[]{Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST};
                for (Direction direction : directions) {
                    // Only the four straight horizontal moves are tried, with a step of at most 1
                    // block. This keeps the seafloor walker on the bottom, with no diagonal moves.
                    Node neighbor = this.findAcceptedNode(node.x + direction.getStepX(), node.y, node.z + direction.getStepZ(), 1, node.y, direction, PathType.WALKABLE);
                    if (this.isNeighborValid(neighbor, node)) {
                        outputArray[count++] = neighbor;
                    }
                }
                return count;
            }
        }

        @Override
        protected boolean isAmphibious() {
            // Allows walking nodes to lie in water.
            return true;
        }

        @Override
        protected double getFloorLevel(@NotNull BlockPos pos) {
            BlockGetter blockGetter = this.currentContext.level();
            if (mob instanceof CoastalCrab coastalCrab) {
                // For a swimming crab, a water block's floor is its middle, so nodes float at
                // mid-depth. Otherwise the normal ground floor is used.
                return !coastalCrab.isWalkingSeafloor() && mob.isInWaterOrBubble() && blockGetter.getFluidState(pos).is(FluidTags.WATER) ? (double) pos.getY() + 0.5 : getFloorLevel(blockGetter, pos);
            } else {
                return getFloorLevel(blockGetter, pos);
            }
        }

        @Override
        public @NotNull PathType getPathTypeOfMob(@NotNull PathfindingContext context, int x, int y, int z, @NotNull Mob mob) {
            PathType pathType = context.getPathTypeFromState(x, y, z);
            // For a seafloor walker, water touching a blocked cell on any of the six sides becomes
            // WATER_BORDER (cost 4 during a search), and open water stays WATER (cost 0). For
            // example, water directly above the sea bed counts as a border.
            if (pathType == PathType.WATER && mob instanceof CoastalCrab coastalCrab && coastalCrab.isWalkingSeafloor()) {
                for (Direction direction : Direction.values()) {
                    PathType neighborPathType = context.getPathTypeFromState(x + direction.getStepX(), y + direction.getStepY(), z + direction.getStepZ());
                    if (neighborPathType == PathType.BLOCKED) {
                        return PathType.WATER_BORDER;
                    }
                }
                return PathType.WATER;
            }
            return super.getPathTypeOfMob(context, x, y, z, mob);
        }
    }

    @Override
    public float getWalkTargetValue(@NotNull BlockPos pos, @NotNull LevelReader level) {
        if (!this.isWalkingSeafloor() && this.isInWaterOrBubble()) {
            // A swimmer rates positions by MobUtils' depth favour. A walker scores 10 above solid
            // ground and 0 elsewhere.
            return MobUtils.getDepthPathfindingFavor(pos, level);
        }
        return level.getBlockState(pos.below()).calculateSolid() ? 10.0F : 0.0F;
    }

    public class CrabRandomSwim extends RandomSwimmingGoal {
        public CrabRandomSwim(PathfinderMob pathfinderMob) {
            // Swims at normal speed, with an interval of 2 that lets the goal start very often.
            super(pathfinderMob, 1.0D, 2);
        }

        @Override
        public boolean canUse() {
            // Starting the goal requires swimming mode, but continuing only requires being in
            // water and unburied. A swim that is already running therefore finishes after a switch
            // to the seafloor.
            return CoastalCrab.this.isInWaterOrBubble() && !CoastalCrab.this.isWalkingSeafloor() && !CoastalCrab.this.isBuried() && super.canUse();
        }

        @Override
        public boolean canContinueToUse() {
            return CoastalCrab.this.isInWaterOrBubble() && !CoastalCrab.this.isBuried() && super.canContinueToUse();
        }
    }

    static class CrabHurtByTargetGoal extends HurtByTargetGoal {
        public CrabHurtByTargetGoal(CoastalCrab crab) {
            super(crab);
        }

        @Override
        public boolean canUse() {
            // Babies never retaliate.
            return super.canUse() && !this.mob.isBaby();
        }

        @Override
        public boolean canContinueToUse() {
            // After one bubble has been fired the goal stops and the flag is cleared, so each
            // retaliation lasts only until its first shot.
            if (this.mob instanceof CoastalCrab crab && crab.didShoot) {
                crab.clearDidShoot();
                return false;
            }
            return super.canContinueToUse();
        }
    }

    public class CrabRandomStroll extends RandomStrollGoal {
        public CrabRandomStroll(PathfinderMob pathfinderMob) {
            super(pathfinderMob, 1.0D);
        }

        @Override
        public boolean canUse() {
            // Strolling is allowed on land or on the seafloor, and only while the crab is not
            // buried.
            return (CoastalCrab.this.isWalkingSeafloor() && CoastalCrab.this.isInWaterOrBubble() || !CoastalCrab.this.isInWaterOrBubble()) && !CoastalCrab.this.isBuried() && super.canUse();
        }

        @Override
        public boolean canContinueToUse() {
            return (CoastalCrab.this.isWalkingSeafloor() && CoastalCrab.this.isInWaterOrBubble() || !CoastalCrab.this.isInWaterOrBubble()) && !CoastalCrab.this.isBuried() && super.canContinueToUse();
        }
    }

    @Override
    public int getAmbientSoundInterval() {
        // Out of water, the ambient sound interval is fixed at 480 ticks.
        return this.isUnderWater() ? super.getAmbientSoundInterval() : 480;
    }

    @Override
    protected @Nullable SoundEvent getAmbientSound() {
        return this.isUnderWater() ? SpawnSoundEvents.COASTAL_CRAB_WATER_IDLE.get() : SpawnSoundEvents.COASTAL_CRAB_IDLE.get();
    }

    @Override
    protected @Nullable SoundEvent getHurtSound(@NotNull DamageSource damageSource) {
        return SpawnSoundEvents.COASTAL_CRAB_HURT.get();
    }

    @Override
    protected @Nullable SoundEvent getDeathSound() {
        return SpawnSoundEvents.COASTAL_CRAB_DEATH.get();
    }

    @Override
    protected void playStepSound(@NotNull BlockPos pos, @NotNull BlockState state) {
        if (isUnderWater()) this.playSound(SpawnSoundEvents.COASTAL_CRAB_WATER_STEP.get(), 0.15F, 1);
        else this.playSound(SpawnSoundEvents.COASTAL_CRAB_STEP.get(), 0.15F, 1.0F);
    }

    public static boolean checkSpawnRules(EntityType<? extends Animal> animal, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        // Spawning needs a full solid block below, plus either enough light or water at the spawn
        // position.
        return level.getBlockState(pos.below()).isSolidRender(level, pos.below()) && (isBrightEnoughToSpawn(level, pos) || level.getFluidState(pos).is(FluidTags.WATER));
    }
}
