// Stand-in for Minecraft's LivingEntity: health and hurting, attributes, effects, equipment, item use,
// and the movement (travel) and AI step of a living entity, and the legs' swing as it moves.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health = 20.0F;
    protected ItemStack useItem = ItemStack.EMPTY;
    protected int useItemRemaining;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    protected boolean fallFlying;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        // As in the game, a mob whose type has no attributes registered can't be made.
        if (!DefaultAttributes.hasSupplier(type) && this instanceof Mob) throw new IllegalStateException("No attributes registered for " + type);
        this.attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
        this.health = getMaxHealth();
        refreshDimensions();
    }

    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public boolean isDeadOrDying() { return health <= 0; }
    @Override public boolean isAlive() { return super.isAlive() && !isDeadOrDying(); }

    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
    public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }
    public static EquipmentSlot getSlotForHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND; }
    public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(getSlotForHand(hand)); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { setItemSlot(getSlotForHand(hand), stack); }

    public boolean isUsingItem() { return !useItem.isEmpty(); }
    public ItemStack getUseItem() { return useItem; }
    public int getUseItemRemainingTicks() { return useItemRemaining; }

    /** Starts holding the item in the hand in use, for its use duration. */
    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (stack.isEmpty() || isUsingItem()) return;
        useItem = stack;
        useItemRemaining = stack.getUseDuration(this);
        usedHand = hand;
    }

    /** Each tick the item in use, while still in its hand, is ticked, until its use time runs out. */
    protected void updatingUsingItem() {
        if (!isUsingItem()) return;
        if (!ItemStack.isSameItem(getItemInHand(usedHand), useItem)) {
            stopUsingItem();
            return;
        }
        useItem = getItemInHand(usedHand);
        useItem.onUseTick(level(), this, useItemRemaining);
        // When the use time runs out, the game finishes the item, as in eating; this stub only
        // stops using it.
        if (--useItemRemaining == 0 && !level().isClientSide) stopUsingItem();
    }

    /**
     * The game first lets the item react to being released, as a bow shoots; here nothing happens.
     */
    public void releaseUsingItem() { stopUsingItem(); }
    public void stopUsingItem() { useItem = ItemStack.EMPTY; useItemRemaining = 0; }

    /** In a block of the climbable tag, unless a spectator. */
    public boolean onClimbable() { return !isSpectator() && level().getBlockState(blockPosition()).is(BlockTags.CLIMBABLE); }
    public boolean isFallFlying() { return fallFlying; }
    public float getJumpBoostPower() { return hasEffect(MobEffects.JUMP) ? 0.1F * (getEffect(MobEffects.JUMP).getAmplifier() + 1.0F) : 0.0F; }
    public boolean isBaby() { return false; }

    // Attributes, hurting and dying, effects, rotations and movement the mobs need.
    private final AttributeMap attributes;
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new java.util.HashMap<>();
    public float yBodyRot;
    public float yBodyRotO;
    public float yHeadRot;
    public float yHeadRotO;
    public float xxa;
    public float yya;
    public float zza;
    public int hurtTime;
    public int deathTime;
    public int invulnerableTime;
    protected boolean jumping;
    protected boolean dead;
    private float speed;
    private float lastHurt;
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    private LivingEntity lastHurtMob;
    private DamageSource lastDamageSource;

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE).add(Attributes.MOVEMENT_SPEED).add(Attributes.ARMOR).add(Attributes.STEP_HEIGHT);
    }

    public AttributeInstance getAttribute(Holder<net.minecraft.world.entity.ai.attributes.Attribute> attribute) { return attributes.getInstance(attribute); }
    public double getAttributeValue(Holder<net.minecraft.world.entity.ai.attributes.Attribute> attribute) { return attributes.getValue(attribute); }
    public double getAttributeBaseValue(Holder<net.minecraft.world.entity.ai.attributes.Attribute> attribute) { return attributes.getInstance(attribute).getBaseValue(); }
    @Override public float maxUpStep() { return attributes.hasAttribute(Attributes.STEP_HEIGHT) ? (float) getAttributeValue(Attributes.STEP_HEIGHT) : 0.6F; }
    public ItemStack m_6844_(EquipmentSlot slot) { return getItemBySlot(slot); }

    public float getScale() { return isBaby() ? 0.5F : 1.0F; }
    @Override public EntityDimensions getDimensions(Pose pose) { return getDefaultDimensions(pose).scale(getScale()); }
    public EntityDimensions getDefaultDimensions(Pose pose) { return m_6972_(pose); }
    public EntityDimensions m_6972_(Pose pose) { return getType().getDimensions(); }

    public float getSpeed() { return speed; }
    public void setSpeed(float speed) { this.speed = speed; }
    public void setJumping(boolean jumping) { this.jumping = jumping; }
    public void setYBodyRot(float rot) { yBodyRot = rot; }
    public void setYHeadRot(float rot) { yHeadRot = rot; }
    public boolean isEffectiveAi() { return !level().isClientSide; }
    public boolean isControlledByLocalInstance() { return true; }
    public boolean isSensitiveToWater() { return false; }
    public boolean canBreatheUnderwater() { return false; }
    /**
     * Always false here; the game counts a raised shield as blocking.
     */
    public boolean isBlocking() { return false; }
    /**
     * Does nothing here, where the game starts the arm swing and tells watching players.
     */
    public void swing(InteractionHand hand) {}
    public boolean canBeSeenByAnyone() { return isAlive(); }
    @Override public boolean isPickable() { return !isRemoved(); }
    @Override public boolean isPushable() { return isAlive() && !m_6147_(); }
    public boolean m_6147_() { return onClimbable(); }
    @Override protected double getDefaultGravity() { return 0.08; }

    public LivingEntity getLastHurtByMob() { return lastHurtByMob; }
    public int getLastHurtByMobTimestamp() { return lastHurtByMobTimestamp; }
    public void setLastHurtByMob(LivingEntity mob) { lastHurtByMob = mob; lastHurtByMobTimestamp = tickCount; }
    public LivingEntity getLastHurtMob() { return lastHurtMob; }
    public void setLastHurtMob(Entity entity) { if (entity instanceof LivingEntity living) lastHurtMob = living; }
    public DamageSource getLastDamageSource() { return lastDamageSource; }

    /** The game's hurt: invulnerability frames, armor, the attacker remembered, knockback, sounds and death. */
    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (isInvulnerableTo(source) || level().isClientSide || isDeadOrDying()) return false;
        boolean full = true;
        if (invulnerableTime > 10) {
            if (amount <= lastHurt) return false;
            full = false;
            amount -= lastHurt;
            lastHurt += amount;
        } else {
            lastHurt = amount;
            invulnerableTime = 20;
            hurtTime = 10;
        }
        float armor = (float) getAttributeValue(Attributes.ARMOR);
        // Armor toughness is left out, which matches the game's formula at zero toughness: 10
        // armor against 4 damage gives max(2, 8) = 8, so 4 × (1 − 8/25) = 2.72.
        float damage = amount * (1.0F - Mth.clamp(Math.max(armor / 5.0F, armor - 4.0F * amount / 8.0F), 0.0F, 20.0F) / 25.0F);
        lastDamageSource = source;
        // Unlike the game, no Resistance effect, protection enchantment or absorption lessens the
        // damage before health drops.
        setHealth(getHealth() - damage);
        Entity attacker = source.getEntity();
        if (attacker instanceof LivingEntity living) {
            setLastHurtByMob(living);
            living.setLastHurtMob(this);
        }
        if (full) {
            hurtMarked = true;
            if (source.getDirectEntity() != null) knockback(0.4, source.getDirectEntity().getX() - getX(), source.getDirectEntity().getZ() - getZ());
        }
        if (isDeadOrDying()) die(source);
        else if (full) playSound(getHurtSound(source), getSoundVolume(), getVoicePitch());
        return true;
    }

    public void knockback(double strength, double x, double z) {
        strength *= 1.0 - getAttributeValue(Attributes.KNOCKBACK_RESISTANCE);
        if (strength <= 0) return;
        hurtMarked = true;
        Vec3 dm = getDeltaMovement(), push = new Vec3(x, 0, z).normalize().scale(strength);
        setDeltaMovement(dm.x / 2 - push.x, onGround() ? Math.min(0.4, dm.y / 2 + strength) : dm.y, dm.z / 2 - push.z);
    }

    public void die(DamageSource source) {
        if (isRemoved() || dead) return;
        dead = true;
        playSound(getDeathSound(), getSoundVolume(), getVoicePitch());
        setPose(Pose.DYING);
        // The game's death also drops loot and experience; this stub drops nothing.
        level().broadcastEntityEvent(this, (byte) 3);
    }

    protected void tickDeath() {
        // Removal here also runs on the client, and without the poof event the game sends first.
        if (++deathTime >= 20 && !isRemoved()) remove(RemovalReason.KILLED);
    }

    protected SoundEvent getHurtSound(DamageSource source) { return m_7975_(source); }
    protected SoundEvent m_7975_(DamageSource source) { return SoundEvents.GENERIC_HURT; }
    protected SoundEvent getDeathSound() { return m_5592_(); }
    protected SoundEvent m_5592_() { return SoundEvents.GENERIC_DEATH; }
    protected float getSoundVolume() { return 1.0F; }
    public float getVoicePitch() { return isBaby() ? (random.nextFloat() - random.nextFloat()) * 0.2F + 1.5F : (random.nextFloat() - random.nextFloat()) * 0.2F + 1.0F; }
    @Override public void playSound(SoundEvent sound, float volume, float pitch) { if (sound != null) super.playSound(sound, volume, pitch); }

    public boolean addEffect(MobEffectInstance effect) {
        MobEffectInstance old = activeEffects.get(effect.getEffect());
        // The game merges the old and new effect, keeping the higher amplifier and holding a
        // weaker, longer one hidden; here the new effect replaces the old outright unless the old
        // is at least as long and as strong.
        if (old != null && old.getDuration() >= effect.getDuration() && old.getAmplifier() >= effect.getAmplifier()) return false;
        activeEffects.put(effect.getEffect(), effect);
        return true;
    }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return activeEffects.get(effect); }
    public boolean hasEffect(Holder<MobEffect> effect) { return activeEffects.containsKey(effect); }
    public boolean removeAllEffects() { boolean any = !activeEffects.isEmpty(); activeEffects.clear(); return any; }

    @Override
    public void baseTick() {
        super.baseTick();
        if (invulnerableTime > 0) invulnerableTime--;
        if (hurtTime > 0) hurtTime--;
        activeEffects.values().removeIf(effect -> !effect.tick());
        if (isDeadOrDying() && level() != null) tickDeath();
        yBodyRotO = yBodyRot;
        yHeadRotO = yHeadRot;
    }

    @Override
    public void tick() {
        super.tick();
        updatingUsingItem();
        if (!isRemoved()) aiStep();
    }

    /** The AI step (for mobs) then jumping, travel by the move input, and pushing. */
    public void aiStep() {
        if (isDeadOrDying()) {
            jumping = false;
            xxa = zza = 0.0F;
        } else if (isEffectiveAi()) {
            serverAiStep();
        }
        // The game waits 10 ticks between jumps and lets a jumping entity rise in water or lava;
        // here it jumps on every tick it is on the ground.
        if (jumping && onGround()) jumpFromGround();
        xxa *= 0.98F;
        zza *= 0.98F;
        if (isControlledByLocalInstance()) travel(new Vec3(xxa, yya, zza));
        walkAnimation.update(Math.min((float) Math.sqrt((getX() - xo) * (getX() - xo) + (getZ() - zo) * (getZ() - zo)) * 4.0F, 1.0F), 0.4F);
        pushEntities();
    }

    protected void serverAiStep() {}
    /**
     * A fixed 0.42 here; the game adds jump boost and the block's jump factor.
     */
    protected void jumpFromGround() { Vec3 dm = getDeltaMovement(); setDeltaMovement(dm.x, 0.42, dm.z); hasImpulse = true; }

    protected void pushEntities() {
        for (Entity other : level().getEntities(this, getBoundingBox(), e -> e.isPushable() && !e.isPassengerOfSameVehicle(this))) push(other);
    }

    /** The game's travel: swimming drags the motion, on land the block's friction and the move speed apply. */
    public void travel(Vec3 input) {
        // There is no lava, elytra or climbing case, so ladders don't slow a fall as they do in
        // the game.
        double gravity = getGravity();
        if (isInWater()) {
            moveRelative(0.02F, input);
            move(MoverType.SELF, getDeltaMovement());
            Vec3 dm = getDeltaMovement().scale(0.8);
            setDeltaMovement(dm.x, dm.y - gravity / 16.0, dm.z);
        } else {
            float friction = onGround() ? level().getBlockState(getOnPos()).getBlock().getFriction() * 0.91F : 0.91F;
            moveRelative(onGround() ? getSpeed() * (0.21600002F / (friction * friction * friction)) : 0.02F, input);
            move(MoverType.SELF, getDeltaMovement());
            Vec3 dm = getDeltaMovement();
            setDeltaMovement(dm.x * friction, (dm.y - gravity) * 0.98F, dm.z * friction);
        }
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        tag.putFloat("Health", getHealth());
        // Only health and hurt time are saved; effects, attributes and equipment are lost, unlike
        // the game.
        tag.putShort("HurtTime", (short) hurtTime);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        if (tag.contains("Health", Tag.TAG_ANY_NUMERIC)) setHealth(tag.getFloat("Health"));
        hurtTime = tag.getShort("HurtTime");
    }

    public ItemStack m_21120_(InteractionHand hand) { return getItemInHand(hand); }
    /** Shows a hand's item breaking: client effects only, so nothing here. */
    public void m_21190_(InteractionHand hand) {}

    public final WalkAnimationState walkAnimation = new WalkAnimationState();
}
