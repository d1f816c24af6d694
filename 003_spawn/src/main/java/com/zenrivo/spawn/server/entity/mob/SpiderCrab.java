/*
 * Defines a spider-based hostile mob that, while its synced feral flag is set, either closes in to
 * bite or keeps its distance and fires bubble projectiles. Variant name, scale and feral flag live
 * in synched entity data: they are seeded in m_8097_, written and read in NBT, and exposed through
 * the JsonVariantHolder accessors. Spawn setup may mount a Barbed and, on hard difficulty, store a
 * random effect tag in persistent data, which shoot copies into each bubble. A ranged shot is
 * split in two: m_6504_ starts a 30-tick timer and broadcasts SHOOT, and m_8119_ releases the
 * bubble when the timer reaches 20.
 */
package com.zenrivo.spawn.server.entity.mob;

import com.zenrivo.spawn.registry.SpawnEntityType;
import com.zenrivo.spawn.registry.SpawnSoundEvents;
import com.zenrivo.spawn.registry.SpawnTags;
import com.zenrivo.spawn.server.data.AnimalVariantManager;
import com.zenrivo.spawn.server.entity.misc.CrabBubble;
import com.zenrivo.spawn.server.entity.misc.FrozenCrabBubble;
import com.zenrivo.spawn.server.entity.util.JsonVariantHolder;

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
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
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
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

public class SpiderCrab extends Spider implements RangedAttackMob, JsonVariantHolder {
    /**
     * Holds the variant id as a string; setVariant stores ResourceLocation.toString and getVariant
     * parses it back on every read.
     */
    private static final EntityDataAccessor<String> DATA_VARIANT = SynchedEntityData.m_135353_(SpiderCrab.class, EntityDataSerializers.f_135030_);
    private static final EntityDataAccessor<Float> DATA_SCALE = SynchedEntityData.m_135353_(SpiderCrab.class, EntityDataSerializers.f_135029_);
    /**
     * Starts as true in m_8097_ and is cleared by a pacifying item; both attack goals refuse to
     * start or continue while it is false.
     */
    private static final EntityDataAccessor<Boolean> FERAL = SynchedEntityData.m_135353_(SpiderCrab.class, EntityDataSerializers.f_135035_);

    /**
     * Entity event ids sent through m_7605_ and handled in m_7822_: ATTACK starts only the bite
     * animation, while SHOOT also restarts the shot countdown.
     */
    public static final byte ATTACK = 67;
    public static final byte SHOOT = 68;
    public final AnimationState attackAnimationState = new AnimationState();
    public final AnimationState shootAnimationState = new AnimationState();
    /**
     * Counts down by one per tick in m_8119_ and stops at 0; it is set to 30 by m_6504_ and by a
     * received SHOOT event, and the bubble leaves at 20.
     */
    private int shootTimer;

    public SpiderCrab(EntityType<? extends Spider> entityType, Level level) {
        super(entityType, level);
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
        this.m_274367_(1.0F);
    }

    @Override
    public @Nullable SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        // The parent's result is kept and returned unchanged at the end.
        spawnData = super.m_6518_(level, difficulty, reason, spawnData, dataTag);
        RandomSource randomsource = level.m_213780_();
        this.m_21219_();
        // Whatever m_146895_ returns after the super call is removed, so the Barbed roll below
        // starts from that cleared state.
        if (this.m_146895_() != null) {
            this.m_146895_().m_146870_();
        }
        // A 1-in-100 roll: the Barbed is placed at this crab's position and yaw, given the same
        // level, difficulty and reason, and then m_20329_ is called on it with this crab.
        if (randomsource.m_188503_(100) == 0) {
            Barbed barbed = SpawnEntityType.BARBED.get().m_20615_(this.m_9236_());
            if (barbed != null) {
                barbed.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), 0.0F);
                barbed.m_6518_(level, difficulty, reason, null, null);
                barbed.m_20329_(this);
            }
        }
        // In 20% of hard-difficulty spawns, nextInt(4) picks one effect and duration, e.g. i == 2
        // stores hunger with 200. The tag is kept under BubbleEffect, where shoot reads it.
        if (level.m_46791_() == Difficulty.HARD && randomsource.m_188501_() < 0.2F) {
            CompoundTag effects = new CompoundTag();
            int i = randomsource.m_188503_(4);

            if (i == 0) effects.m_128405_("poison", 180);
            if (i == 1) effects.m_128405_("weakness", 250);
            if (i == 2) effects.m_128405_("hunger", 200);
            if (i == 3) effects.m_128405_("slowness", 200);

            if (!effects.m_128456_()) this.getPersistentData().m_128365_("BubbleEffect", effects);
        }
        // Variant choice is handed to AnimalVariantManager only after the Barbed and effect rolls.
        AnimalVariantManager.getNaturallyOccurringVariant(this);
        return spawnData;
    }

    /**
     * Starts from the Monster base attributes and overrides two of them with 16.0 and about 0.24.
     */
    public static AttributeSupplier.Builder m_33815_() {
        return Monster.m_33035_().m_22268_(Attributes.f_22276_, 16.0).m_22268_(Attributes.f_22279_, 0.23999999463558197);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers win. Ranged (2) and melee (4) split on the same test: distance of at least
        // 3 with the target not riding a CrabBubble, or its opposite. Only one of them can accept
        // a given target.
        this.f_21345_.m_25352_(2, new SpiderCrabRangedAttackGoal(this, 0.6, 50, 20.0F));
        this.f_21345_.m_25352_(4, new SpiderCrabMeleeAttackGoal(this));
        this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 1.0));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new SpiderTargetGoal(this, Player.class));
        this.f_21346_.m_25352_(3, new SpiderTargetGoal(this, IronGolem.class));
    }
    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Only a feral crab reacts to an item in PACIFIES_SPIDER_CRAB: one item is used up, feral
        // is cleared and the bite sound plays. Every other case goes to the parent.
        if(this.isFeral() && (stack.m_204117_(SpawnTags.PACIFIES_SPIDER_CRAB))) {
            stack.m_41774_(1);
            this.setFeral(false);
            this.m_216990_(SpawnSoundEvents.SPIDER_CRAB_BITE.get());
            return InteractionResult.SUCCESS;
        }
        return super.m_6071_(player, hand);
    }

    @Override
    public void m_7023_(Vec3 pTravelVector) {
        // When m_21515_ and m_20069_ both hold, input is applied at m_6113_ speed, the entity
        // moves, and then velocity is scaled by 0.6 and lowered by 0.05. A vertical speed of 0
        // becomes -0.05, then -0.08, and settles at -0.125, since v = 0.6v - 0.05.
        if (this.m_21515_() && this.m_20069_()) {
            this.m_19920_(this.m_6113_(), pTravelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.6));
            this.m_20256_(this.m_20184_().m_82520_(0,-0.05,0));
        } else {
            super.m_7023_(pTravelVector);
        }
    }

    // Goals stay in control unless a mob other than a Barbed is steering
    @Override
    protected void m_8022_() {
        // A null m_6688_ is not a Mob, so movable is true and the BARBED comparison is skipped.
        // Jumping is additionally blocked while m_20202_ is a Boat.
        boolean movable = !(this.m_6688_() instanceof Mob) || this.m_6688_().m_6095_() == SpawnEntityType.BARBED.get();
        boolean canJump = !(this.m_20202_() instanceof Boat);
        this.f_21345_.m_25360_(Goal.Flag.MOVE, movable);
        this.f_21345_.m_25360_(Goal.Flag.JUMP, movable && canJump);
        this.f_21345_.m_25360_(Goal.Flag.LOOK, movable);
        this.f_21345_.m_25360_(Goal.Flag.TARGET, movable);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The countdown reaches 20 ten decrements after being set to 30; if m_5448_ is null on
        // that tick, the bubble is skipped and nothing retries.
        if(this.m_6084_() && !this.m_21525_()) {
            if(this.shootTimer > 0) {
                --this.shootTimer;
            }
            // the bubble is released partway through the shoot animation
            if(this.shootTimer == 20 && this.m_5448_() != null) {
                this.shoot(this.m_5448_());
            }
        }
    }

    /**
     * Read-only view of the countdown; it is 0 when no shot is pending.
     */
    public int getShootTimer() {
        return shootTimer;
    }

    /**
     * SHOOT sets the same 30 that m_6504_ sets, so the receiving side counts down in step; unknown
     * ids fall through to the parent.
     */
    public void m_7822_(byte id) {
        if (id == ATTACK) {
            this.attackAnimationState.m_216977_(this.f_19797_);
        } else if(id == SHOOT) {
            this.shootTimer = 30;
            this.shootAnimationState.m_216977_(this.f_19797_);
        } else {
            super.m_7822_(id);
        }

    }

    @Override
    public boolean m_6040_() {
        return true;
    }

    @Override
    protected float m_6431_(Pose pose, EntityDimensions size) {
        return 1.6F;
    }

    @Override
    public double m_6048_() {
        return this.m_20206_();
    }

    @Override
    public void m_6504_(LivingEntity pTarget, float pDistanceFactor) {
        this.m_9236_().m_7605_(this, SHOOT);
        this.shootTimer = 30;
        this.m_5496_(SpawnSoundEvents.SPIDER_CRAB_SHOOT.get(), 1.0F, 1.0F);
    }

    private void shoot(LivingEntity target) {
        // Each bubble gets its own copy request of BubbleEffect, taken only if spawn setup stored
        // one.
        FrozenCrabBubble crabBubble = new FrozenCrabBubble(this, this.m_9236_(), this.m_20186_() + 1.6);
        if(this.getPersistentData().m_128441_("BubbleEffect")) {
            crabBubble.setStoredEffect(this.getPersistentData().m_128469_("BubbleEffect"));
        }
        // Horizontal offsets are measured from the crab, but the vertical one runs from the bubble
        // to 2 below the target's Y. A crab and a target both at Y 60 give a bubble at 61.6 and dy
        // = 60 - 2 - 61.6 = -3.6. The vector goes to m_6686_ with 0.35F and 1.0F.
        double dx = target.m_20185_() - this.m_20185_();
        double dy = target.m_20186_() - 2F - crabBubble.m_20186_();
        double dz = target.m_20189_() - this.m_20189_();
        crabBubble.m_6686_(dx, dy, dz, 0.35F, 1.0F);
        this.m_9236_().m_7967_(crabBubble);
    }

    @Override
    public int m_8132_() {
        return 20;
    }

    @Override
    public int m_8085_() {
        return 20;
    }

    @Override
    protected BodyRotationControl m_7560_() {
        return new SpiderCrabBodyRotationControl(this);
    }

    public static class SpiderCrabBodyRotationControl extends BodyRotationControl {
        public SpiderCrabBodyRotationControl(Mob pMob) {
            super(pMob);
        }

        @Override
        protected boolean m_24883_() {
            return true;
        }
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // The defaults are spawn:cold as a string, scale 1.0 and feral true; m_7378_ later
        // overwrites them from the tag.
        this.f_19804_.m_135372_(DATA_VARIANT, this.getDefaultVariant().toString());
        this.f_19804_.m_135372_(DATA_SCALE, 1.0F);
        this.f_19804_.m_135372_(FERAL, true);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("Feral", this.isFeral());
        tag.m_128359_("Variant", getVariant().toString());
        // Scale is written only when it differs from 1 and read back only when present, so a
        // missing key keeps the 1.0 default.
        if (this.getVariantScale() != 1) tag.m_128350_("VariantScale", this.getVariantScale());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // The variant is loaded from, or assigned in the absence of, the "Variant" key that
        // m_7380_ writes.
        JsonVariantHolder.super.loadOrAssignVariant(this, tag, "Variant");
        if (tag.m_128441_("VariantScale")) this.setVariantScale(tag.m_128457_("VariantScale"));
        this.setFeral(tag.m_128471_("Feral"));
    }

    @Override
    public void setVariant(ResourceLocation resourceLocation) {
        this.f_19804_.m_135381_(DATA_VARIANT, resourceLocation.toString());
    }

    @Override
    public ResourceLocation getVariant() {
        return ResourceLocation.m_135820_(this.f_19804_.m_135370_(DATA_VARIANT));
    }

    @Override
    public ResourceLocation getDefaultVariant() {
        // A new ResourceLocation is built on each call; m_8097_ uses its string form as the
        // starting variant.
        return new ResourceLocation("spawn", "cold");
    }

    @Override
    public void setVariantScale(float scale) {
        f_19804_.m_135381_(DATA_SCALE, scale);
    }

    @Override
    public float getVariantScale() {
        return f_19804_.m_135370_(DATA_SCALE);
    }

    public void setFeral(boolean feral) {
        this.f_19804_.m_135381_(FERAL, feral);
    }

    public boolean isFeral() {
        return this.f_19804_.m_135370_(FERAL);
    }



    public static class SpiderCrabMeleeAttackGoal extends Spider.SpiderAttackGoal {

        public SpiderCrabMeleeAttackGoal(SpiderCrab mob) {
            super(mob);
        }

        @Override
        public boolean m_8036_() {
            LivingEntity target = this.f_25540_.m_5448_();
            // A non-feral crab never bites. Otherwise the parent's check must pass and the target
            // must be within 3 of m_20270_ or be riding a CrabBubble.
            if(this.f_25540_ instanceof SpiderCrab spiderCrab && !spiderCrab.isFeral()) return false;
            return super.m_8036_() && target != null && (this.f_25540_.m_20270_(target) < 3.0F || target.m_20202_() instanceof CrabBubble);
        }

        @Override
        public boolean m_8045_() {
            LivingEntity target = this.f_25540_.m_5448_();
            // Same test as m_8036_, repeated while the goal runs, so pacifying or a target moving
            // out to 3 ends the melee phase.
            if(this.f_25540_ instanceof SpiderCrab spiderCrab && !spiderCrab.isFeral()) return false;
            return super.m_8045_() && target != null && (this.f_25540_.m_20270_(target) < 3.0F || target.m_20202_() instanceof CrabBubble);
        }

        protected void m_6739_(LivingEntity enemy, double distToEnemySqr) {
            // A hit lands only when the squared distance is within reach and m_25564_ allows.
            // m_25563_ then runs, and ATTACK is broadcast so the bite animation plays alongside
            // the bite sound.
            double attackReach = this.m_6639_(enemy);
            if (distToEnemySqr <= attackReach && this.m_25564_()) {
                this.m_25563_();
                this.f_25540_.m_7327_(enemy);
                this.f_25540_.m_9236_().m_7605_(this.f_25540_, ATTACK);
                this.f_25540_.m_216990_(SpawnSoundEvents.SPIDER_CRAB_BITE.get());
            }
        }

    }
    /**
     * An inner class, so every check goes through SpiderCrab.this; the mob argument is only handed
     * to RangedAttackGoal. The fields keep the path and the target position it was last aimed at.
     */
    public class SpiderCrabRangedAttackGoal extends RangedAttackGoal {
        private Path path;
        private int ticksUntilNextPathRecalculation;
        private double pathedTargetX;
        private double pathedTargetY;
        private double pathedTargetZ;

        public SpiderCrabRangedAttackGoal(RangedAttackMob mob, double speedModifier, int attackIntervalMin, float attackRadius) {
            super(mob, speedModifier, attackIntervalMin, attackRadius);
        }
        public void m_8056_() {
            super.m_8056_();
            // Follows the path built in m_8036_ at 0.8, and a counter of zero lets the first tick
            // repath at once.
            SpiderCrab.this.m_21573_().m_26536_(this.path,0.8);
            this.ticksUntilNextPathRecalculation = 0;
        }
        public boolean m_8036_() {
            LivingEntity target = SpiderCrab.this.m_5448_();
            if (target != null) {
                // A path is computed on every start check; without one the goal cannot start, even
                // when the crab is feral and far enough away.
                this.path = SpiderCrab.this.m_21573_().m_6570_(target, 0);
                if (this.path != null) {
                    return SpiderCrab.this.isFeral() && super.m_8036_() && SpiderCrab.this.m_20270_(target) >= 3.0F && !(target.m_20202_() instanceof CrabBubble);
                }
            }
            return false;
        }

        public void m_8037_() {
            super.m_8037_();
            LivingEntity target = SpiderCrab.this.m_5448_();
            if (target != null) {
                SpiderCrab.this.m_21563_().m_24960_(target, 30.0F, 30.0F);
                double distanceSqr = SpiderCrab.this.m_262793_(target);
                // The counter is clamped at 0, so long waits never push it negative.
                this.ticksUntilNextPathRecalculation = Math.max(this.ticksUntilNextPathRecalculation - 1, 0);
                // Repathing needs m_21574_().m_148306_ on the target and an expired counter. It
                // also needs one of three: no stored position (0, 0, 0), the target at least 1
                // squared block from it, or a 5% roll.
                if (SpiderCrab.this.m_21574_().m_148306_(target) && this.ticksUntilNextPathRecalculation <= 0 && (this.pathedTargetX == 0.0D && this.pathedTargetY == 0.0D && this.pathedTargetZ == 0.0D || target.m_20275_(this.pathedTargetX, this.pathedTargetY, this.pathedTargetZ) >= 1.0D || SpiderCrab.this.m_217043_().m_188501_() < 0.05F)) {
                    this.pathedTargetX = target.m_20185_();
                    this.pathedTargetY = target.m_20186_();
                    this.pathedTargetZ = target.m_20189_();
                    // The base delay is 4 to 10 ticks, plus 10 beyond 32 blocks (1024 squared),
                    // plus 5 beyond 16 blocks (256), plus 15 if m_5624_ fails. A target 20 blocks
                    // away (400) with a roll of 3 and a path found gives 7 + 5 = 12 before
                    // m_183277_ is applied.
                    this.ticksUntilNextPathRecalculation = 4 + SpiderCrab.this.m_217043_().m_188503_(7);
                    if (distanceSqr > 1024.0D) {
                        this.ticksUntilNextPathRecalculation += 10;
                    } else if (distanceSqr > 256.0D) {
                        this.ticksUntilNextPathRecalculation += 5;
                    }

                    if (!SpiderCrab.this.m_21573_().m_5624_(target, 0.8)) {
                        this.ticksUntilNextPathRecalculation += 15;
                    }

                    this.ticksUntilNextPathRecalculation = this.m_183277_(this.ticksUntilNextPathRecalculation);
                }
            }
        }
        public void m_8041_() {
            super.m_8041_();
            // Stops navigation so the crab does not keep walking the ranged path after the goal
            // ends.
            SpiderCrab.this.m_21573_().m_26573_();
        }
        @Override
        public boolean m_8045_() {
            float f = SpiderCrab.this.m_213856_();
            // At m_213856_ of 0.5 or more, each check has a 1-in-100 chance to clear the target
            // entirely, which also ends the melee goal's chances.
            if(f >= 0.5F && SpiderCrab.this.m_217043_().m_188503_(100) == 0) {
                SpiderCrab.this.m_6710_(null);
                return false;
            }
            LivingEntity target = SpiderCrab.this.m_5448_();
            // Same conditions as starting, minus the path, so the goal keeps running even if
            // navigation fails mid-chase.
            return SpiderCrab.this.isFeral() && super.m_8045_() && target != null && SpiderCrab.this.m_20270_(target) >= 3.0F && !(target.m_20202_() instanceof CrabBubble);
        }
    }

    @Override
    protected SoundEvent m_7515_() {
        return SpawnSoundEvents.SPIDER_CRAB_IDLE.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SpawnSoundEvents.SPIDER_CRAB_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return SpawnSoundEvents.SPIDER_CRAB_DEATH.get();
    }

    @Override
    protected void m_7355_(BlockPos pPos, BlockState pState) {
        // Footsteps use half volume at normal pitch.
        this.m_5496_(SpawnSoundEvents.SPIDER_CRAB_STEP.get(), 0.5F, 1.0F);
    }

    @Override
    public boolean m_8023_() {
        // A pacified crab returns true here even when the parent returns false.
        return super.m_8023_() || !this.isFeral();
    }

    @Override
    public boolean m_6935_(Player player) {
        // Feral and non-feral crabs give opposite answers to this check and to m_6573_ below.
        return isFeral();
    }

    @Override
    public boolean m_6573_(Player player) {
        return !isFeral();
    }

    @Override
    public boolean m_6914_(LevelReader level) {
        return level.m_45784_(this);
    }

    private static boolean isDeepEnoughToSpawn(LevelAccessor level, BlockPos pos) {
        // Y must be more than 5 below m_5736_: with 63 from m_5736_, Y 57 passes and Y 58 fails.
        return pos.m_123342_() < level.m_5736_() - 5;
    }
    public static boolean checkSpiderCrabSpawnRules(EntityType<SpiderCrab> spiderCrab, ServerLevelAccessor serverLevel, MobSpawnType mobSpawnType, BlockPos pos, RandomSource random) {
        Holder<Biome> holder = serverLevel.m_204166_(pos);
        // Peaceful always refuses. Biomes tagged SPAWNS_WATER_HOSTILES_ON_LAND allow land spawns
        // at or above m_5736_ on a 1-in-5 roll, with block checks on the position and the block
        // below.
        if (serverLevel.m_46791_() == Difficulty.PEACEFUL) {
            return false;
        } else if(holder.m_203656_(SpawnTags.SPAWNS_WATER_HOSTILES_ON_LAND)) {
            return pos.m_123342_() >= serverLevel.m_5736_() && random.m_188503_(5) == 0 && serverLevel.m_8055_(pos.m_7495_()).m_280296_() && serverLevel.m_8055_(pos).m_60795_() && m_219009_(serverLevel, pos, random) && m_217057_(spiderCrab, serverLevel, mobSpawnType, pos, random);
        } else if (!serverLevel.m_6425_(pos.m_7495_()).m_205070_(FluidTags.f_13131_)) {
            return false;
        } else {
            return random.m_188503_(20) == 0 && isDeepEnoughToSpawn(serverLevel, pos) && m_219009_(serverLevel, pos, random) && (mobSpawnType == MobSpawnType.SPAWNER || serverLevel.m_6425_(pos).m_205070_(FluidTags.f_13131_));
        }
    }

}
