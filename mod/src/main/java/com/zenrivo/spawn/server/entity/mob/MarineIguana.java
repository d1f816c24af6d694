/*
 * Defines a marine iguana on the shared iguana base: it breeds, lays marine iguana egg blocks,
 * follows players holding its tagged food, basks, strolls and looks around, and bites passively
 * with a 20-tick cooldown. An optional home position, set from outside and saved under "HomePos",
 * turns stroll scoring into a pull toward that spot; without one the parent scoring applies.
 */
package com.zenrivo.spawn.server.entity.mob;

import com.zenrivo.spawn.registry.SpawnBlocks;
import com.zenrivo.spawn.registry.SpawnEntityType;
import com.zenrivo.spawn.registry.SpawnTags;
import com.zenrivo.spawn.server.entity.base.AbstractIguana;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The marine iguana: it basks by day on open ground, lays its eggs in sand, keeps near the rock it
 * was placed on, and, perched on the player who trusts it, bites what that player last hit.
 */
public class MarineIguana extends AbstractIguana {
    /**
     * Null means no home; it stays null until setHomePos is called or a save holding "HomePos" is
     * read.
     */
    private BlockPos homePos;

    public MarineIguana(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    @Override
    protected void registerGoals() {
        // Priority order: breeding and egg laying outrank following food, which outranks basking
        // (the preferred spot first), then strolling and looking.
        this.goalSelector.addGoal(1, new IguanaBreedGoal(this, 1.0));
        this.goalSelector.addGoal(2, new IguanaLayEggGoal(this, 1.0));
        this.goalSelector.addGoal(3, new TemptGoal(this, 1.1, Ingredient.of(SpawnTags.MARINE_IGUANA_FOOD), false));
        this.goalSelector.addGoal(4, new IguanaPreferredBaskGoal(this));
        this.goalSelector.addGoal(5, new IguanaBaskGoal(this));
        this.goalSelector.addGoal(6, new RandomStrollGoal(this, 1.0));
        this.goalSelector.addGoal(7, new IguanaLookAtPlayerGoal(this, Player.class, 6.0F));
        this.goalSelector.addGoal(8, new IguanaLookAroundGoal(this));
    }

    public void setHomePos(BlockPos homePos) {
        this.homePos = homePos;
    }

    /**
     * Strolls favour the home rock: up to 10 at it, falling off to 0 ten blocks away.
     */
    @Override
    public float getWalkTargetValue(BlockPos pos, LevelReader level) {
        // Distance is the square root of distSqr between the block positions; a spot 4 blocks away
        // scores 10 - 4 = 6, while one 13 blocks away would score -3 and is clamped to 0.
        return homePos == null ? super.getWalkTargetValue(pos, level) : (float) Math.max(0.0, 10.0 - Math.sqrt(pos.distSqr(homePos)));
    }

    /**
     * Bites for its attack damage; the next bite waits 20 ticks.
     */
    @Override
    protected void performPassiveAttack(LivingEntity target) {
        // The attack event is broadcast only when the hit does damage, while the cooldown resets
        // even on a miss.
        if (this.doHurtTarget(target)) this.level().broadcastEntityEvent(this, ATTACK);
        this.attackCooldown = 20;
    }

    @Override
    protected BlockState getEggBlock() {
        return SpawnBlocks.MARINE_IGUANA_EGG.get().defaultBlockState();
    }

    @Override
    protected boolean shouldLookForBasking() {
        return true;
    }

    @Override
    public boolean isFood(ItemStack stack) {
        return stack.is(SpawnTags.MARINE_IGUANA_FOOD);
    }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        return SpawnEntityType.MARINE_IGUANA.get().create(level);
    }

    @Override
    public ResourceLocation getDefaultVariant() {
        return ResourceLocation.fromNamespaceAndPath("spawn", "galapagos");
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // Written only when set, so an iguana without a home saves no key and reads back as
        // homeless.
        if (homePos != null) tag.put("HomePos", NbtUtils.writeBlockPos(homePos));
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // A missing key gives an empty Optional, which clears any home held before.
        homePos = NbtUtils.readBlockPos(tag, "HomePos").orElse(null);
    }
}
