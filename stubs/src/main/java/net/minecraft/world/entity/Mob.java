// Stand-in for Minecraft's Mob: goals and target goals, move/look/jump controls, navigation,
// persistence, ambient sounds, spawn setup (finalizeSpawn) and the sun-burn check of a mob. The
// 1.20.1 names the older code calls sit beside the mapped ones; where it replaces the controls or
// navigation through their 1.20.1 field names, the mob takes them up on its next read.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.BodyRotationControl;
import net.minecraft.world.entity.ai.control.JumpControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.phys.AABB;

public abstract class Mob extends LivingEntity implements Targeting {
    public final GoalSelector goalSelector = new GoalSelector();
    public final GoalSelector targetSelector = new GoalSelector();
    protected LookControl lookControl;
    protected MoveControl moveControl;
    protected JumpControl jumpControl;
    protected PathNavigation navigation;
    protected LookControl f_21365_;
    protected MoveControl f_21342_;
    protected PathNavigation f_21344_;
    private final BodyRotationControl bodyRotationControl;
    private final Sensing sensing;
    private final Map<PathType, Float> pathfindingMalus = new EnumMap<>(PathType.class);
    private LivingEntity target;
    private boolean persistenceRequired;
    private boolean noAi;
    public int ambientSoundTime;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.lookControl = new LookControl(this);
        this.moveControl = new MoveControl(this);
        this.jumpControl = new JumpControl(this);
        this.bodyRotationControl = createBodyControl();
        this.navigation = createNavigation(level);
        this.sensing = new Sensing(this);
        if (level != null && !level.isClientSide) registerGoals();
    }

    public static AttributeSupplier.Builder createMobAttributes() { return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0).add(Attributes.ATTACK_KNOCKBACK); }

    protected void registerGoals() {}
    protected PathNavigation createNavigation(Level level) { return new GroundPathNavigation(this, level); }
    protected PathNavigation m_6037_(Level level) { return createNavigation(level); }
    protected BodyRotationControl createBodyControl() { return new BodyRotationControl(this); }

    /** Takes up controls and navigation the 1.20.1 code set through their 1.20.1 field names. */
    private void takeUpReplacedControls() {
        if (f_21342_ != null) { moveControl = f_21342_; f_21342_ = null; }
        if (f_21365_ != null) { lookControl = f_21365_; f_21365_ = null; }
        if (f_21344_ != null) { navigation = f_21344_; f_21344_ = null; }
    }

    public PathNavigation getNavigation() { takeUpReplacedControls(); return navigation; }
    public PathNavigation m_21573_() { return getNavigation(); }
    public MoveControl getMoveControl() { takeUpReplacedControls(); return moveControl; }
    public LookControl getLookControl() { takeUpReplacedControls(); return lookControl; }
    public JumpControl getJumpControl() { return jumpControl; }
    public Sensing getSensing() { return sensing; }

    @Override public LivingEntity getTarget() { return target; }
    public LivingEntity m_5448_() { return getTarget(); }
    public void setTarget(LivingEntity target) { this.target = target; }

    public float getPathfindingMalus(PathType type) { return pathfindingMalus.getOrDefault(type, type.getMalus()); }
    public void setPathfindingMalus(PathType type, float malus) { pathfindingMalus.put(type, malus); }

    public boolean isPersistenceRequired() { return persistenceRequired; }
    public void setPersistenceRequired() { persistenceRequired = true; }
    public boolean requiresCustomPersistence() { return false; }
    public boolean removeWhenFarAway(double distanceToClosestPlayer) { return true; }
    public boolean isNoAi() { return noAi; }
    public void setNoAi(boolean noAi) { this.noAi = noAi; }
    public boolean isLeashed() { return false; }
    public boolean canBeLeashed() { return !isLeashed(); }
    public void dropLeash(boolean broadcast, boolean dropItem) {}

    public int getHeadRotSpeed() { return 10; }
    public int getMaxHeadYRot() { return 40; }
    public int getMaxHeadXRot() { return 40; }
    public void setZza(float zza) { this.zza = zza; }
    public void setXxa(float xxa) { this.xxa = xxa; }
    public void setYya(float yya) { this.yya = yya; }

    /** The move speed also drives the forward input, as the game does. */
    @Override public void setSpeed(float speed) { super.setSpeed(speed); setZza(speed); }
    @Override public boolean isEffectiveAi() { return super.isEffectiveAi() && !isNoAi(); }

    @Override
    protected void serverAiStep() {
        takeUpReplacedControls();
        sensing.tick();
        if ((tickCount + getId()) % 2 != 0 && tickCount > 1) {
            targetSelector.tickRunningGoals(false);
            goalSelector.tickRunningGoals(false);
        } else {
            targetSelector.tick();
            goalSelector.tick();
        }
        navigation.tick();
        // The game runs a subclass hook between navigation and the move control; this stub has
        // none.
        moveControl.m_8126_();
        lookControl.tick();
        jumpControl.tick();
    }

    @Override
    public void tick() {
        super.tick();
        if (!level().isClientSide && tickCount % 5 == 0) updateControlFlags();
    }

    /** A rider that is a mob takes over moving, looking and targeting. */
    protected void updateControlFlags() {
        boolean free = !(getControllingPassenger() instanceof Mob);
        goalSelector.setControlFlag(Goal.Flag.MOVE, free);
        goalSelector.setControlFlag(Goal.Flag.JUMP, free);
        // The game also turns off the jump flag while the mob rides a boat; here only a mob rider
        // counts.
        goalSelector.setControlFlag(Goal.Flag.LOOK, free);
    }

    @Override
    public void baseTick() {
        super.baseTick();
        if (isAlive() && random.nextInt(1000) < ambientSoundTime++) {
            ambientSoundTime = -getAmbientSoundInterval();
            playSound(getAmbientSound(), getSoundVolume(), getVoicePitch());
        }
    }

    protected SoundEvent getAmbientSound() { return null; }
    public int getAmbientSoundInterval() { return 80; }

    @Override
    public void aiStep() {
        super.aiStep();
        // Unlike the game, the mob picks up no items here.
        if (!level().isClientSide) bodyRotationControl.clientTick();
    }

    /** The spawn setup; the 1.20.1 form (with its data tag) is what spawning calls, and it runs this one. */
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData spawnData) { return spawnData; }
    /**
     * The game's setup also adds a random follow-range bonus and may make the mob left-handed;
     * here the data comes back untouched.
     */
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData spawnData, CompoundTag dataTag) { return finalizeSpawn(level, difficulty, spawnType, spawnData); }

    public boolean checkSpawnRules(LevelAccessor level, MobSpawnType spawnType) { return true; }
    public boolean checkSpawnObstruction(LevelReader level) { return !level.containsAnyLiquid(getBoundingBox()) && level.isUnobstructed(this); }

    public static boolean checkMobSpawnRules(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        BlockPos below = pos.below();
        // The game asks the block below whether it is a valid spawn for the type; here any block
        // with a sturdy top face passes.
        return spawnType == MobSpawnType.SPAWNER || level.getBlockState(below).isFaceSturdy(level, below, net.minecraft.core.Direction.UP);
    }

    /** In daylight under open sky, dry, on the server: the sun sets the mob alight if it burns. */
    public boolean isSunBurnTick() {
        if (level().isDay() && !level().isClientSide) {
            float brightness = getLightLevelDependentMagicValue();
            BlockPos pos = BlockPos.containing(getX(), getEyeY(), getZ());
            // Powder snow and bubble columns don't protect the mob from burning here as they do in
            // the game.
            if (brightness > 0.5F && random.nextFloat() * 30.0F < (brightness - 0.4F) * 2.0F && !isInWaterOrRain() && level().canSeeSky(pos)) return true;
        }
        return false;
    }

    /**
     * The game maps the combined light through the dimension's brightness curve at any time of
     * day; here it is sky light over 15, and 0 at night.
     */
    public float getLightLevelDependentMagicValue() { return level().isDay() ? level().getBrightness(net.minecraft.world.level.LightLayer.SKY, BlockPos.containing(getX(), getEyeY(), getZ())) / 15.0F : 0.0F; }

    @Override
    public final InteractionResult interact(Player player, InteractionHand hand) {
        if (!isAlive()) return InteractionResult.PASS;
        // The game first handles leads, name tags and spawn eggs; this stub goes straight to
        // mobInteract.
        return mobInteract(player, hand);
    }

    protected InteractionResult mobInteract(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    /** The game's melee hit: attack damage and knockback, the target remembered. */
    public boolean doHurtTarget(Entity target) {
        float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
        boolean hurt = target.hurt(damageSources().mobAttack(this), damage);
        if (hurt) {
            float knockback = (float) getAttributeValue(Attributes.ATTACK_KNOCKBACK);
            if (knockback > 0 && target instanceof LivingEntity living) living.knockback(knockback * 0.5, Math.sin(getYRot() * Math.PI / 180), -Math.cos(getYRot() * Math.PI / 180));
            // The game also slows the attacker to 0.6 of its horizontal speed after knockback and
            // applies enchantment effects; neither happens here.
            setLastHurtMob(target);
        }
        return hurt;
    }

    public boolean isWithinMeleeAttackRange(LivingEntity target) { return getAttackBoundingBox().intersects(target.getBoundingBox()); }
    /**
     * Unlike the game, the box of a vehicle the mob rides is never used for reach.
     */
    protected AABB getAttackBoundingBox() { return getBoundingBox().inflate(Math.sqrt(2.04) - 0.6, 0.0, Math.sqrt(2.04) - 0.6); }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putBoolean("PersistenceRequired", persistenceRequired);
        // Equipment, drop chances, loot pickup and leash aren't saved here as they are in the
        // game.
        if (noAi) tag.putBoolean("NoAI", true);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        persistenceRequired = tag.getBoolean("PersistenceRequired");
        noAi = tag.getBoolean("NoAI");
    }
}
