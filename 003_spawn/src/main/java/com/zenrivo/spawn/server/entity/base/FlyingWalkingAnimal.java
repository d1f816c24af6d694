/*
 * Gives an animal that can switch between walking and flying, and keeps its flying flag, variant
 * id and variant scale as synced entity data that is also saved to and loaded from NBT. Each
 * m_8119_ call updates stuck and flight counters, lands the animal when flight conditions fail,
 * and calls switchNavigator whenever the flying flag and the installed controllers disagree, so
 * goals only need to flip setFlying. switchNavigator installs either the stock MoveControl and
 * m_6037_ navigation or the nested MoveController and FlightPathNavigator. The nested goals drive
 * the flag: FlyGoal and WaterTakeoffGoal lift the animal, and LandFromFlightGoal brings it back
 * down.
 */
package com.zenrivo.spawn.server.entity.base;

import com.zenrivo.spawn.registry.SpawnPose;
import com.zenrivo.spawn.server.data.AnimalVariantManager;
import com.zenrivo.spawn.server.entity.util.JsonVariantHolder;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class FlyingWalkingAnimal extends Animal implements JsonVariantHolder {

    /**
     * Synced flags shared by all subclasses; the variant is stored as a string so it can
     * round-trip through ResourceLocation.
     */
    private static final EntityDataAccessor<Boolean> FLYING = SynchedEntityData.m_135353_(FlyingWalkingAnimal.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<String> DATA_VARIANT = SynchedEntityData.m_135353_(FlyingWalkingAnimal.class, EntityDataSerializers.f_135030_);
    private static final EntityDataAccessor<Float> DATA_SCALE = SynchedEntityData.m_135353_(FlyingWalkingAnimal.class, EntityDataSerializers.f_135029_);

    /**
     * Records which controller set is installed, so m_8119_ can tell when it is out of step with
     * the FLYING flag.
     */
    protected boolean isLandNavigator;
    private float flightPitch = 0.0F;
    private float prevFlightPitch = 0.0F;
    private float flightRoll = 0.0F;
    private float prevFlightRoll = 0.0F;
    private float flapCooldown = 0.0F;
    /**
     * Counts calls spent flying; m_8119_ only allows an automatic landing once it passes 20.
     */
    public int timeFlying = 0;
    /**
     * Counts consecutive calls spent flying with almost no horizontal motion; past 10 it forces a
     * landing.
     */
    public int stuckTicks = 0;

    protected FlyingWalkingAnimal(EntityType<? extends Animal> entityType, Level level) {
        super(entityType, level);
        // Installs controllers that match the flying flag as it stands when construction finishes.
        this.switchNavigator(!isFlying());
    }

    @Override
    public @Nullable SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        // Picks a variant before the superclass finishes spawn setup.
        AnimalVariantManager.getNaturallyOccurringVariant(this);
        return super.m_6518_(level, difficulty, reason, spawnData, dataTag);
    }

    /**
     * With onLand false, fall back to land mode anyway when canFly is false, so a grounded
     * subclass never gets flight controllers.
     */
    protected void switchNavigator(boolean onLand) {
        if (onLand || !this.canFly()) {
            this.setFlying(false);
            this.m_20242_(false);
            this.m_20124_(Pose.STANDING);
            this.f_21342_ = new MoveControl(this);
            this.f_21344_ = this.m_6037_(this.m_9236_());
            this.isLandNavigator = true;
        } else {
            this.setFlying(true);
            this.m_20242_(true);
            this.m_20124_(SpawnPose.FLYING.get());
            // When f_19803_ is set, timeFlying is seeded to 40 or more, which already exceeds the
            // 20-call guard in m_8119_, so such a mob can land at once.
            if (f_19803_) {
                this.timeFlying = 40 + this.m_217043_().m_188503_(20);
            }
            this.f_21342_ = new MoveController();
            this.f_21344_ = new FlightPathNavigator(this, this.m_9236_(), 1.0F);
            this.isLandNavigator = false;
        }
    }

    @Override
    public EntityDimensions m_6972_(Pose pPose) {
        // The flying pose swaps to the subclass's own box; every other pose keeps the superclass
        // size.
        return pPose == SpawnPose.FLYING.get() ? getFlyingDimensions() : super.m_6972_(pPose);
    }

    protected abstract EntityDimensions getFlyingDimensions();

    @Override
    public void m_8119_(){
        // Motion is captured before super.m_8119_ runs, so the pitch and takeoff checks below use
        // this call's starting motion.
        Vec3 movement = this.m_20184_();
        // Both horizontal components must be under 0.01 to count as stuck; any real sideways
        // motion resets the counter.
        if (this.isFlying()&&Math.abs(this.m_20184_().f_82479_) < 0.01 && Math.abs(this.m_20184_().f_82481_) < 0.01) {
            this.stuckTicks++;
        } else {
            this.stuckTicks = 0;
        }

        if (this.isFlying() && this.f_19862_) {
            // A flying mob blocked by f_19862_ is nudged upward by 0.15 so it can rise over the
            // obstacle.
            this.m_246865_(new Vec3(0, 0.15, 0));
        }
        // Landing is forced only after 20 calls of flight, and then in water, on f_19863_, without
        // flight ability, or after more than 10 stuck calls.
        if (timeFlying > 20 && isFlying() && (this.m_20072_() || this.f_19863_ || !canFly() || stuckTicks > 10)) {
            switchNavigator(true);
        }

        super.m_8119_();

        // Non-flying subclasses skip all flight bookkeeping below.
        if (!this.canFly()) return;

        // Previous values are kept so getFlightPitch and getFlightRoll can interpolate between
        // calls.
        prevFlightPitch = flightPitch;
        prevFlightRoll = flightRoll;

        // A grounded mob starts flying when it is out of water, the block under it holds fluid
        // tagged FluidTags.f_13131_, and it was moving upward.
        if (canFly() && !this.isFlying() && !this.m_20072_() && this.m_9236_().m_6425_(this.m_20183_().m_7495_()).m_205070_(FluidTags.f_13131_) && movement.f_82480_ > 0.0) {
            this.setFlying(true);
        }
        if (this.isFlying()) {
            timeFlying++;
            flappingTick();

            // The flag may have been changed by a goal; the controllers are brought into line here
            // rather than in setFlying.
            if (this.isLandNavigator) {
                this.switchNavigator(false);
            }

        } else {
            timeFlying = 0;

            if (!this.isLandNavigator) {
                this.switchNavigator(true);
            }
        }

        // Pitch follows vertical speed: a y motion of 0.1 gives 0.1 × 2 × -57.295776, about -11.46
        // degrees.
        tickRotation((float) movement.f_82480_ * 2.0F * -57.295776F);
    }

    /**
     * Paces wing flaps by spending a cooldown faster at higher effort and calls flapEffects each
     * time it runs out.
     */
    private void flappingTick(){
        if (!canFlap()) return;

        Vec3 motion = this.m_20184_();
        double vertical = motion.f_82480_;
        double horizontal = Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_);

        // Descending faster than 0.02 while moving faster than 0.15 sideways counts as gliding: no
        // flap and no cooldown use.
        if (vertical < -0.02 && horizontal > 0.15) {
            return;
        }

        // Effort is held between 0.2 and 1.0; for vertical 0.02 and horizontal 0.1 it is 0.4 + 0.4
        // = 0.8.
        float flapStrength = (float)Mth.m_14008_(vertical * 20.0 + horizontal * 4.0, 0.2F, 1.0);
        flapCooldown -= flapStrength;

        if (flapCooldown <= 0.0F) {
            // Harder flaps reset to a shorter cooldown: strength 0.8 resets to 10.8, then flaps
            // again after 14 calls; strength 0.2 gives 13.2 and 66 calls; strength 1.0 gives 10
            // and 10 calls.
            flapCooldown = 14.0F - flapStrength * 4.0F;

            flapEffects(flapStrength);
        }
    }

    protected abstract boolean canFlap();
    protected abstract void flapEffects(float strength);

    /**
     * Blends the previous and current pitch by partialTick, from 0 for the old value to 1 for the
     * new one.
     */
    public float getFlightPitch(float partialTick){
        return prevFlightPitch + (flightPitch - prevFlightPitch) * partialTick;
    }

    public float getFlightRoll(float partialTick) {
        return prevFlightRoll + (flightRoll - prevFlightRoll) * partialTick;
    }

    /**
     * Sets pitch directly and moves roll 2 degrees per call toward the turn direction, easing it
     * back to zero when not turning.
     */
    private void tickRotation(float pitch) {
        flightPitch = pitch;
        float threshold = 1.0F;
        boolean turning = false;

        // A yaw change of more than 1 degree between f_19859_ and m_146908_ while flying counts as
        // a turn; the sign picks the roll direction.
        if (isFlying() && f_19859_ - this.m_146908_() > threshold) {
            flightRoll += 2.0F;
            turning = true;
        }

        if (isFlying() && f_19859_ - this.m_146908_() < -threshold) {
            flightRoll -= 2.0F;
            turning = true;
        }

        // Roll eases by 2 per call without overshooting zero: from 40 it takes 20 calls to level
        // out.
        if (!turning) {
            if (flightRoll > 0) {
                flightRoll = Math.max(flightRoll - 2.0F, 0);
            }
            if (flightRoll < 0) {
                flightRoll = Math.min(flightRoll + 2.0F, 0);
            }
        }

        // Roll is capped at ±40, which a sustained turn reaches after 20 calls.
        flightRoll = Mth.m_14036_(flightRoll, -40, 40);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(FLYING, false);
        // The default variant is stored as its string form, matching how setVariant writes it.
        this.f_19804_.m_135372_(DATA_VARIANT, getDefaultVariant().toString());
        this.f_19804_.m_135372_(DATA_SCALE, 1.0F);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("Flying", this.isFlying());
        tag.m_128359_("Variant", this.getVariant().toString());
        // Scale is written only when it differs from 1.0, so most saves omit it.
        if (this.getVariantScale() != 1.0F) {
            tag.m_128350_("VariantScale", this.getVariantScale());
        }
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // A missing Flying key loads as false through m_128471_.
        this.setFlying(tag.m_128471_("Flying"));
        // Delegates to the JsonVariantHolder helper, which reads the Variant key or assigns one.
        loadOrAssignVariant(this, tag, "Variant");
        // Without a saved scale the synced default of 1.0 from m_8097_ is kept.
        if (tag.m_128441_("VariantScale")) {
            this.setVariantScale(tag.m_128457_("VariantScale"));
        }
    }

    @Override
    public void setVariant(ResourceLocation resourceLocation) {
        this.f_19804_.m_135381_(DATA_VARIANT, resourceLocation.toString());
    }

    @Override
    public ResourceLocation getVariant() {
        // Parses the stored string back into a ResourceLocation, the reverse of setVariant.
        return ResourceLocation.m_135820_(this.f_19804_.m_135370_(DATA_VARIANT));
    }

    @Override
    public void setVariantScale(float v) {
        this.f_19804_.m_135381_(DATA_SCALE, v);
    }

    @Override
    public float getVariantScale() {
        return this.f_19804_.m_135370_(DATA_SCALE);
    }

    public boolean isFlying() {
        return this.f_19804_.m_135370_(FLYING);
    }

    public void setFlying(boolean flying) {
        this.f_19804_.m_135381_(FLYING, flying);
    }

    @Override
    protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {
        // Fall handling from the superclass runs only for subclasses whose canFly returns false.
        if (!this.canFly()) {
            super.m_7840_(y, onGround, state, pos);
        }
    }

    @Override
    public boolean m_6147_() {
        // Returns false whenever the mob can fly, and defers to the superclass otherwise.
        return !this.canFly() ? super.m_6147_() : false;
    }

    /**
     * Subclasses override this to return false, which turns off the flight logic in m_8119_,
     * switchNavigator and the goals.
     */
    public boolean canFly(){
        return true;
    }

    /**
     * Steers by adding a fixed-length step toward the target to the current motion, with damping
     * and a small downward pull, instead of walking.
     */
    protected class MoveController extends MoveControl {
        private final Mob parentEntity;

        public MoveController() {
            super(FlyingWalkingAnimal.this);
            this.parentEntity = FlyingWalkingAnimal.this;
        }

        @Override
        public void m_8126_() {
            if (this.f_24981_ == MoveControl.Operation.MOVE_TO) {
                Vec3 offset = new Vec3(this.f_24975_ - this.parentEntity.m_20185_(), this.f_24976_ - this.parentEntity.m_20186_(), this.f_24977_ - this.parentEntity.m_20189_());
                double distance = offset.m_82553_();
                double width = this.parentEntity.m_20191_().m_82309_();

                // The step points at the target with length f_24978_ × 0.05; at speed 1.0 that is
                // 0.05 whatever the distance, and a zero distance uses the zero offset as it is.
                Vec3 step = distance > 0.0 ? offset.m_82490_(this.f_24978_ * 0.05 / distance) : offset;
                // Motion becomes (old + step) × 0.95 with 0.01 taken off y, so without new steps
                // the mob slows and sinks.
                this.parentEntity.m_20256_(this.parentEntity.m_20184_().m_82549_(step).m_82490_(0.95).m_82520_(0, -0.01, 0));

                // Once closer than the m_82309_ size of its bounding box the mob stops seeking; it
                // keeps moving on leftover motion.
                if (distance < width) {
                    this.f_24981_ = MoveControl.Operation.WAIT;
                } else if (distance >= width) {
                    // The heading of the step is turned into degrees, and m_14148_ turns the
                    // current yaw toward it by at most 8 degrees.
                    float yaw = (float) -Mth.m_14136_(step.f_82479_, step.f_82481_) * 57.295776F;
                    this.parentEntity.m_146922_(Mth.m_14148_(this.parentEntity.m_146908_(), yaw, 8.0F));
                }
            }
        }
    }

    /**
     * Flying navigation that advances along its path using its own reach distance and a
     * passed-the-node test.
     */
    public static class FlightPathNavigator extends FlyingPathNavigation {
        /**
         * Defaults to 0.75 for the two-argument constructor; switchNavigator passes 1.0.
         */
        private float distanceModifier = 0.75F;

        public FlightPathNavigator(Mob entity, Level level) {
            super(entity, level);
        }

        public FlightPathNavigator(Mob entity, Level level, float distanceModifier) {
            super(entity, level);
            this.distanceModifier = distanceModifier;
        }

        @Override
        protected void m_7636_() {
            Vec3 position = this.m_7475_();
            // The reach is m_20205_ times distanceModifier; with m_20205_ at 0.8 and modifier 1.0,
            // the node counts as reached within 0.8 blocks horizontally.
            this.f_26505_ = this.f_26494_.m_20205_() * this.distanceModifier;

            Vec3i nextNodePos = this.f_26496_.m_77400_();
            double dx = Math.abs(this.f_26494_.m_20185_() - (nextNodePos.m_123341_() + 0.5));
            double dy = Math.abs(this.f_26494_.m_20186_() - nextNodePos.m_123342_());
            double dz = Math.abs(this.f_26494_.m_20189_() - (nextNodePos.m_123343_() + 0.5));

            // Horizontal distance is measured to the node's block center (+0.5) and vertical to
            // its base, which must be within 1.0.
            boolean closeEnough = dx < this.f_26505_ && dz < this.f_26505_ && dy < 1.0;

            // && binds tighter than ||, so the node also advances when the m_264193_ check on the
            // next node's type passes and m_26559_ finds the mob already past it.
            if (closeEnough || this.m_264193_(this.f_26496_.m_77401_().f_77282_) && this.m_26559_(position)) {
                this.f_26496_.m_77374_();
            }

            this.m_6481_(position);
        }

        /**
         * True only when a following node exists, the mob is within 2.0 of the current node
         * center, and the mob lies on the next node's side of it.
         */
        private boolean m_26559_(Vec3 currentPosition) {
            if (this.f_26496_.m_77399_() + 1 >= this.f_26496_.m_77398_()) {
                return false;
            } else {
                Vec3 nodeCenter = Vec3.m_82539_(this.f_26496_.m_77400_());
                if (!currentPosition.m_82509_(nodeCenter, 2.0)) {
                    return false;
                } else {
                    Vec3 nextCenter = Vec3.m_82539_(this.f_26496_.m_77396_(this.f_26496_.m_77399_() + 1));
                    Vec3 toNext = nextCenter.m_82546_(nodeCenter);
                    Vec3 toCurrent = currentPosition.m_82546_(nodeCenter);
                    // A positive dot product means the offset from the node to the mob points
                    // partly toward the next node; with the next node at +x and the mob at +1 x,
                    // 0.5 z, the result is 1.
                    return toNext.m_82526_(toCurrent) > 0.0;
                }
            }
        }
    }

    /**
     * Inner class, so it reads the enclosing animal's water and flying state rather than its mob
     * argument.
     */
    public class LandLockedRandomStrollGoal extends RandomStrollGoal {
        private final boolean canUseInWater;

        public LandLockedRandomStrollGoal(PathfinderMob mob, double speedModifier, int interval, boolean checkNoActionTime, boolean canUseInWater) {
            super(mob, speedModifier, interval, checkNoActionTime);
            this.canUseInWater = canUseInWater;
        }

        @Override
        public boolean m_8036_() {
            // In water without canUseInWater the goal neither starts nor continues; while flying
            // it never runs.
            if (!this.canUseInWater && FlyingWalkingAnimal.this.m_20072_()) {
                return false;
            } else {
                return !FlyingWalkingAnimal.this.isFlying() && super.m_8036_();
            }
        }

        @Override
        public boolean m_8045_() {
            if (!this.canUseInWater && FlyingWalkingAnimal.this.m_20072_()) {
                return false;
            } else {
                return !FlyingWalkingAnimal.this.isFlying() && super.m_8045_();
            }
        }
    }

    /**
     * Picks the first non-m_60795_ block below the flying mob, paths on top of it, and clears the
     * flying flag on arrival or when that block is reached.
     */
    public static class LandFromFlightGoal extends Goal {
        private final FlyingWalkingAnimal mob;

        public LandFromFlightGoal(FlyingWalkingAnimal mob) {
            this.mob = mob;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        }

        @Override
        public boolean m_8036_() {
            // Starts only while flying, and after 100 calls of flight with a 1-in-130 roll per
            // check, or at once when m_5448_ is non-null, provided a landing block exists.
            return mob.isFlying() && ((mob.timeFlying > 100 && mob.f_19796_.m_188503_(130) == 0) || mob.m_5448_() != null) && this.findLandingSpot() != null;
        }

        @Override
        public void m_8056_() {
            BlockPos ground = this.findLandingSpot();
            // Targets the center of the top face: x + 0.5, y + 1.0, z + 0.5.
            this.mob.m_21573_().m_26519_((double)ground.m_123341_() + 0.5, (double)ground.m_123342_() + 1.0, (double)ground.m_123343_() + 0.5, 1.0);
        }

        @Override
        public boolean m_8045_() {
            return mob.isFlying() && !mob.m_21573_().m_26571_();
        }

        @Override
        public void m_8037_() {
            // Only the flag is cleared here; the next m_8119_ call sees the mismatch and swaps to
            // land controllers.
            if (mob.m_20096_() || !mob.m_9236_().m_8055_(mob.m_20183_().m_7495_()).m_60795_()) {
                mob.setFlying(false);
            }
        }

        /**
         * Scans 14 blocks from the mob's own position downward and gives up with null if all pass
         * m_60795_.
         */
        private BlockPos findLandingSpot() {
            BlockPos.MutableBlockPos pos = mob.m_20183_().m_122032_();
            for (int i = 0; i < 14; i++) {
                if (!mob.m_9236_().m_8055_(pos).m_60795_()) return pos;
                pos.m_122184_(0, -1, 0);
            }
            return null;
        }
    }

    /**
     * Lifts a floating mob out of water by adding upward speed; the outer m_8119_ then sets flying
     * when it rises over tagged fluid.
     */
    public static class WaterTakeoffGoal extends Goal {

        private final FlyingWalkingAnimal entity;

        public WaterTakeoffGoal(FlyingWalkingAnimal entity) {
            this.entity = entity;
            this.m_7021_(EnumSet.of(Flag.MOVE));
        }

        @Override
        public boolean m_8036_() {
            // Needs no flight, water contact, a 1-in-100 roll, neither m_20159_ nor m_20160_, and
            // sky light above 3 at eye level.
            return entity.canFly() &&
                    !entity.isFlying() &&
                    entity.m_20072_() &&
                    entity.m_217043_().m_188503_(100) == 0 &&
                    !entity.m_20159_() &&
                    !entity.m_20160_() &&
                    entity.m_9236_().m_45517_(LightLayer.SKY, BlockPos.m_274446_(entity.m_146892_())) > 3;
        }

        @Override
        public boolean m_8045_() {
            // Unlike m_8036_ there is no random roll or light check, so it keeps running until the
            // mob flies or leaves water.
            return entity.canFly() &&
                    !entity.isFlying() &&
                    entity.m_20072_() &&
                    !entity.m_20159_() &&
                    !entity.m_20160_();
        }

        @Override
        public void m_8037_() {
            Vec3 motion = entity.m_20184_();
            // Horizontal speed keeps 90 percent each call while y gains 0.08 within -0.2 and 0.35:
            // from rest y goes 0.08, 0.16, 0.24, 0.32, then caps at 0.35.
            entity.m_20334_(
                    motion.f_82479_ * 0.9,
                    Mth.m_14008_(motion.f_82480_ + 0.08, -0.2, 0.35),
                    motion.f_82481_ * 0.9
            );

            Vec3 forward = entity.m_20252_(1.0F);
            // A 0.02 push along the view vector from m_20252_ moves the mob forward as it rises.
            entity.m_20256_(entity.m_20184_().m_82520_(
                    forward.f_82479_ * 0.02,
                    0.0,
                    forward.f_82481_ * 0.02
            ));

            // Looking one block above its position keeps the mob facing upward during takeoff.
            entity.f_21365_.m_24964_(entity.m_20182_().m_82520_(0, 1.0, 0));
        }
    }

    /**
     * Picks a nearby air point ahead of the mob, sets the flying flag and paths there, with a
     * short random cooldown between starts.
     */
    public static class FlyGoal extends Goal {
        private final FlyingWalkingAnimal entity;
        private double x, y, z;
        private int pathCooldown = 0;

        public FlyGoal(FlyingWalkingAnimal entity) {
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
            this.entity = entity;
        }

        @Override
        public boolean m_8036_() {
            // The cooldown counts down on every poll, including ones that return false, so it runs
            // out after that many checks.
            if (pathCooldown-- > 0) return false;

            if (!entity.canFly() || entity.m_20159_()) return false;

            // From the ground the goal starts on a 1-in-200 roll, or at once when f_19789_ reaches
            // 2.0.
            if (!entity.isFlying() && entity.m_217043_().m_188503_(200) != 0 && entity.f_19789_ < 2.0f) {
                return false;
            }

            // A grounded mob needs the block above its eyes to pass m_60795_ before it takes off.
            if (!entity.isFlying() && !entity.m_9236_().m_8055_(BlockPos.m_274446_(entity.m_146892_()).m_7494_()).m_60795_()) {
                return false;
            }

            Vec3 target = findFlightPos();
            this.x = target.f_82479_;
            this.y = target.f_82480_;
            this.z = target.f_82481_;
            return true;
        }

        @Override
        public void m_8056_() {
            if (entity.m_20096_()) {
                // A 0.3 upward push gets a mob on the ground clear before flying navigation takes
                // over.
                entity.m_246865_(new Vec3(0.0, 0.3, 0.0));
            }

            entity.setFlying(true);
            this.pathCooldown = entity.f_19796_.m_188503_(5);

            entity.m_21573_().m_26519_(x, y, z, 1.0);
        }

        @Override
        public void m_8037_() {

        }

        @Override
        public boolean m_8045_() {
            return entity.isFlying() &&
                    !entity.m_21573_().m_26571_() &&
                    entity.canFly();
        }

        /**
         * Aims 6 to 14 blocks along the direction of travel and up to 9 blocks to either side,
         * then fixes height and clips against terrain.
         */
        private Vec3 findFlightPos() {
            Vec3 forward = entity.m_20252_(1.0F).m_82541_();
            Vec3 motion = entity.m_20184_();
            // Current motion sets the direction when m_82556_ of it exceeds 0.02; slower mobs use
            // their facing.
            Vec3 direction = motion.m_82556_() > 0.02 ? motion.m_82541_() : forward;

            double forwardDist = 6 + entity.m_217043_().m_188500_() * 8;
            double sideways = (entity.m_217043_().m_188500_() - 0.5) * 18;

            // A horizontal perpendicular to the direction: travelling along (1, 0, 0) gives right
            // = (0, 0, 1).
            Vec3 right = new Vec3(-direction.f_82481_, 0, direction.f_82479_);

            Vec3 target = entity.m_20182_()
                    .m_82549_(direction.m_82490_(forwardDist))
                    .m_82549_(right.m_82490_(sideways));

            target = adjustFlightHeight(target);

            return clipFlightTarget(target);
        }

        /**
         * Looks for ground under the target and aims 4 to 6 blocks above it, held within 3 blocks
         * of the mob's current height.
         */
        private Vec3 adjustFlightHeight(Vec3 target) {
            BlockPos pos = BlockPos.m_274446_(target);
            int desiredAboveGround = 4 + entity.m_217043_().m_188503_(3);

            BlockPos ground = pos.m_7495_();
            // Walks down while above m_141937_ and the block fails m_280296_ with a fluid state
            // passing m_76178_, so a fluid surface also counts as ground.
            while (ground.m_123342_() > entity.m_9236_().m_141937_() &&
                    !entity.m_9236_().m_8055_(ground).m_280296_() &&
                    entity.m_9236_().m_6425_(ground).m_76178_()) {
                ground = ground.m_7495_();
            }

            double desiredY = ground.m_123342_() + desiredAboveGround;

            // With the mob at y 70 and ground at y 60, the desired 65 is raised to the lower bound
            // 67.
            double y = Mth.m_14008_(
                    desiredY,
                    entity.m_20186_() - 3.0,
                    entity.m_20186_() + 3.0
            );

            return new Vec3(target.f_82479_, y, target.f_82481_);
        }

        /**
         * Traces from the mob's mid-height to the target and, on a block hit, pulls the target
         * back onto the hit face.
         */
        private Vec3 clipFlightTarget(Vec3 target) {
            Vec3 start = entity.m_20182_().m_82520_(0, entity.m_20206_() * 0.5, 0);
            BlockHitResult hit = entity.m_9236_().m_45547_(new ClipContext(start, target, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity));
            if (hit.m_6662_() == HitResult.Type.MISS) {
                return target;
            }

            Vec3 hitPos = hit.m_82450_();
            Vec3 normal = Vec3.m_82528_(hit.m_82434_().m_122436_());

            // The point moves 0.75 out along the hit face's normal so the target sits in open
            // space in front of the block.
            return hitPos.m_82549_(normal.m_82490_(0.75));
        }
    }
}
