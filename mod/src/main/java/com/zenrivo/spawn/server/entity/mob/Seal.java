package com.zenrivo.spawn.server.entity.mob;

import com.zenrivo.spawn.registry.SpawnEntityType;
import com.zenrivo.teallib.api.common.entity.animation.EntityAnimationController;
import com.zenrivo.teallib.api.common.entity.catchable.CustomInventoryRendering;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * A seal that a player can ride; while it surfs, its rider makes it jump. It plays its named
 * animations (tricks among them), may lie down in one of three ways, rolls with the water and may be
 * drawn in an item's tooltip. Its young are pups.
 */
public class Seal extends AgeableMob implements CustomInventoryRendering {
    private boolean surfing;

    public Seal(EntityType<? extends Seal> type, Level level) {
        super(type, level);
    }

    public boolean isSurfing() {
        return surfing;
    }

    public void setSurfing(boolean surfing) {
        this.surfing = surfing;
    }

    /** It surfs while it carries its rider in water. */
    @Override
    public void tick() {
        super.tick();
        setSurfing(isVehicle() && isInWater());
    }

    /** A use with an empty hand gets the player on, as the game's rideable animals take one. */
    @Override
    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        if (!player.getItemInHand(hand).isEmpty()) return super.mobInteract(player, hand);
        if (!level().isClientSide) player.startRiding(this);
        return InteractionResult.sidedSuccess(level().isClientSide);
    }

    /**
     * The first passenger steers, when it is a living entity.
     */
    @Override
    public LivingEntity getControllingPassenger() {
        return getFirstPassenger() instanceof LivingEntity living ? living : null;
    }

    /**
     * Leaps up and forward along the seal's heading, more for a longer charged jump (power 0 to 100).
     */
    public void handleServerJump(int jumpPower) {
        float power = Math.min(Math.max(jumpPower, 0), 100) / 100.0F;
        setDeltaMovement(getLookAngle().multiply(1.0, 0.0, 1.0).normalize().scale(0.6 * power).add(0, 0.4 + 0.5 * power, 0));
        hurtMarked = true;
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        surfing = tag.getBoolean("Surfing");
        laying = tag.getInt("Laying");
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putBoolean("Surfing", surfing);
        tag.putInt("Laying", laying);
    }

    // client: what SealModel poses the seal from
    public static final ResourceLocation SQUISH = animation("squish");
    public static final ResourceLocation LOOKING_AROUND = animation("looking_around");
    public static final ResourceLocation BOUNCE = animation("bounce");
    public static final ResourceLocation WATER = animation("water");
    public static final ResourceLocation SPIN = animation("spin");
    public static final ResourceLocation JIGGLE = animation("jiggle");
    public static final ResourceLocation BANANA = animation("banana");
    public static final ResourceLocation HEAD_BOB = animation("head_bob");
    public static final ResourceLocation APPLAUD = animation("applaud");
    public static final ResourceLocation SURF_TRICK = animation("surf_trick");
    public static final ResourceLocation SURF_TRICK2 = animation("surf_trick2");
    public static final ResourceLocation SURF_TRICK3 = animation("surf_trick3");
    private final EntityAnimationController animations = new EntityAnimationController(this);
    private boolean renderedInTooltip;
    /** 0 while up, else which of the three lying poses. */
    private int laying;
    private float zWaterDirection, zWaterDirectionOld;

    private static ResourceLocation animation(String name) {
        return ResourceLocation.fromNamespaceAndPath("spawn", "seal/" + name);
    }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        return SpawnEntityType.SEAL.get().create(level);
    }

    public EntityAnimationController animations() { return animations; }
    @Override public boolean renderedInTooltip() { return renderedInTooltip; }
    @Override public void setRenderedInTooltip(boolean rendered) { renderedInTooltip = rendered; }
    public boolean isLaying() { return laying > 0; }
    public int getLaying() { return laying; }
    public float getZWaterDirection() { return zWaterDirection; }
    public float getZWaterDirectionOld() { return zWaterDirectionOld; }
}
