// Stand-in for Minecraft's AbstractFish: a fish that swims, flops on land and is caught in a bucket.
package net.minecraft.world.entity.animal;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Sets no fish move control and registers no panic, avoid or swim goals, which Minecraft's fish
 * has.
 */
public abstract class AbstractFish extends WaterAnimal implements Bucketable {
    /**
     * A plain field; Minecraft keeps this flag in synced entity data so clients see it.
     */
    private boolean fromBucket;

    protected AbstractFish(EntityType<? extends AbstractFish> type, Level level) {
        super(type, level);
    }

    @Override public boolean fromBucket() { return fromBucket; }
    @Override public void setFromBucket(boolean fromBucket) { this.fromBucket = fromBucket; }
    @Override public boolean requiresCustomPersistence() { return super.requiresCustomPersistence() || fromBucket(); }
    @Override public boolean removeWhenFarAway(double distance) { return !fromBucket() && !hasCustomName(); }
    @Override public void saveToBucketTag(ItemStack stack) { Bucketable.saveDefaultDataToBucketTag(this, stack); }
    @Override public void loadFromBucketTag(CompoundTag tag) { Bucketable.loadDefaultDataFromBucketTag(this, tag); }
    @Override public SoundEvent getPickupSound() { return SoundEvents.BUCKET_FILL_FISH; }
    @Override protected SoundEvent m_5501_() { return SoundEvents.FISH_SWIM; }
    /** The flop sound, which the game leaves to each fish to name: by this name, or by its 1.20.1 one. */
    protected SoundEvent getFlopSound() { return m_5699_(); }
    /**
     * Throws when a fish names no flop sound; Minecraft's getFlopSound is abstract, so every fish
     * must define it.
     */
    protected SoundEvent m_5699_() { throw new AbstractMethodError(getClass().getName() + " names no flop sound"); }
    @Override protected PathNavigation createNavigation(Level level) { return new WaterBoundPathNavigation(this, level); }

    @Override
    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        return Bucketable.bucketMobPickup(player, hand, this).orElse(super.mobInteract(player, hand));
    }

    @Override
    public void travel(Vec3 input) {
        if (isEffectiveAi() && isInWater()) {
            moveRelative(0.01F, input);
            move(MoverType.SELF, getDeltaMovement());
            setDeltaMovement(getDeltaMovement().scale(0.9));
            if (getTarget() == null) setDeltaMovement(getDeltaMovement().add(0.0, -0.005, 0.0));
        } else {
            super.travel(input);
        }
    }

    /** Stranded on the ground it hops and flops. */
    @Override
    public void aiStep() {
        if (!isInWater() && onGround() && verticalCollision) {
            setDeltaMovement(getDeltaMovement().add((random.nextFloat() * 2.0F - 1.0F) * 0.05F, 0.4F, (random.nextFloat() * 2.0F - 1.0F) * 0.05F));
            setOnGround(false);
            hasImpulse = true;
            playSound(getFlopSound(), getSoundVolume(), getVoicePitch());
        }
        super.aiStep();
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putBoolean("FromBucket", fromBucket);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        fromBucket = tag.getBoolean("FromBucket");
    }
}
