/*
 * A fish mob that attaches itself to a leader entity and swims in an orbit around it.
 * FindLeaderGoal periodically scans for a living entity in the PILOT_FISH_FOLLOW tag, or a boat,
 * picks one at random, and gives the same leader to nearby pilot fish that have none.
 * FollowLeaderGoal then steers each fish toward its own orbit point around where the leader will
 * be. The random swimming goal runs only while no leader is set. The leader is held as a UUID that
 * is saved to NBT and looked up through the server level on every use, and whether it is alive
 * also decides persistence and despawning.
 */
package com.zenrivo.spawn.server.entity.mob;

import com.zenrivo.spawn.registry.SpawnItems;
import com.zenrivo.spawn.registry.SpawnTags;
import com.zenrivo.spawn.server.entity.base.AbstractVariantHolderFish;

import java.util.EnumSet;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.Util;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.animal.AbstractFish;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class PilotFish extends AbstractVariantHolderFish {
    /**
     * Null means no leader. FollowLeaderGoal clears it when the leader can't be found, is dead, is
     * out of water without being a boat, or is more than 8 blocks away.
     */
    public UUID leaderUUID;

    public PilotFish(EntityType<? extends AbstractFish> type, Level level) {
        super(type, level);
        this.moveControl = new SmoothSwimmingMoveControl(this, 85, 10, 0.04F, 0.1F, false);
        this.lookControl = new SmoothSwimmingLookControl(this, 10);
    }

    @Override
    protected void registerGoals() {
        // FindLeaderGoal has nothing to continue once start has set a leader, because the default
        // continue check re-runs canUse, which then returns false.
        this.goalSelector.addGoal(0, new FindLeaderGoal(this));
        // The leaderUUID checks keep this wandering goal from competing with FollowLeaderGoal for
        // movement while a leader is assigned.
        this.goalSelector.addGoal(1, new RandomSwimmingGoal(this, 0.45D, 80) {
            @Override
            public boolean canUse() {
                return super.canUse() && PilotFish.this.leaderUUID == null;
            }

            @Override
            public boolean canContinueToUse() {
                return super.canContinueToUse() && PilotFish.this.leaderUUID == null;
            }
        });
        this.goalSelector.addGoal(2, new FollowLeaderGoal(this));
    }

    public static AttributeSupplier.@NotNull Builder createAttributes() {
        return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 4.0);
    }

    @Override
    public void addAdditionalSaveData(@NotNull CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        // The key is written only when a leader exists, and it is read back only if present, so a
        // missing key leaves the field null.
        if (this.leaderUUID != null) compound.putUUID("LeaderUUID",this.leaderUUID);
    }

    @Override
    public void readAdditionalSaveData(@NotNull CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        if (compound.hasUUID("LeaderUUID")) this.leaderUUID = compound.getUUID("LeaderUUID");
    }

    public void setLeader(Entity leader) {
        this.leaderUUID = leader != null ? leader.getUUID() : null;
    }

    public Optional<Entity> getLeader() {
        // The lookup only works on a server level and only finds loaded entities, so on the
        // client, or with an unloaded leader, this returns empty.
        if (this.leaderUUID != null && this.level() instanceof ServerLevel serverLevel) {
            return Optional.ofNullable(serverLevel.getEntity(this.leaderUUID));
        }

        return Optional.empty();
    }

    @Override
    public int getHeadRotSpeed() {
        return 35;
    }

    @Override
    public int getMaxHeadYRot() {
        return 5;
    }

    @Override
    public int getMaxHeadXRot() {
        return 1;
    }

    @Override
    public void travel(@NotNull Vec3 travelVector) {
        // When AI-driven in water, movement uses a fixed 0.92 drag per tick. For example, a speed
        // of 0.3 falls to 0.276 with no input, and this is how the velocity set by
        // FollowLeaderGoal gets applied.
        if (this.isEffectiveAi() && this.isInWater()) {
            this.moveRelative(this.getSpeed(), travelVector);
            this.move(MoverType.SELF, this.getDeltaMovement());
            this.setDeltaMovement(this.getDeltaMovement().scale(0.92D));
        } else {
            super.travel(travelVector);
        }
    }

    @Override
    public @NotNull ItemStack getBucketItemStack() {
        return SpawnItems.PILOT_FISH_BUCKET.get().getDefaultInstance();
    }

    @Override
    public ResourceLocation getDefaultVariant() {
        return ResourceLocation.fromNamespaceAndPath("spawn", "zebra");
    }

    @Override
    public boolean isPushable() {
        // Pilot fish neither push nor get pushed, so crowded orbits don't knock fish off their
        // paths.
        return false;
    }

    @Override
    protected void pushEntities() {

    }

    @Override
    public void push(@NotNull Entity entity) {

    }

    @Override
    protected @NotNull SoundEvent getSwimSound() {
        // While following, only about one swim sound in ten plays; the others are silent.
        return this.leaderUUID == null ? super.getSwimSound(): this.random.nextInt(10) == 0 ? super.getSwimSound() : SoundEvents.EMPTY;
    }

    @Override
    public boolean requiresCustomPersistence() {
        // Stays persistent while it came from a bucket or its leader is found and alive.
        return super.requiresCustomPersistence() || this.fromBucket() || this.getLeader().isPresent() && this.getLeader().get().isAlive();
    }

    @Override
    public boolean removeWhenFarAway(double distanceToClosestPlayer) {
        // Despawns at distance only when it is unnamed, did not come from a bucket, and has no
        // living leader.
        return !this.fromBucket() && !this.hasCustomName() && (this.getLeader().isEmpty() || !this.getLeader().get().isAlive());
    }

    /**
     * Steers the fish on a per-fish orbit around the leader, driven by the fish id and the
     * leader's tick count.
     */
    public static class FollowLeaderGoal extends Goal {
        private final PilotFish fish;
        private Entity leader;

        public FollowLeaderGoal(PilotFish fish) {
            this.fish = fish;
            this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            return this.fish.getLeader()
                    .map(entity -> {
                        // Any failed check clears the leader, which re-enables random swimming and
                        // the leader search.
                        if (entity.isAlive() && (entity.isInWater() || entity instanceof Boat) && !(entity.distanceTo(fish) > 8.0F)) {
                            // Cached so tick can use it without resolving the UUID again.
                            leader = entity;
                            return true;
                        } else {
                            fish.setLeader(null);
                            return false;
                        }
                    })
                    .orElseGet(() -> {
                        fish.setLeader(null);
                        return false;
                    });
        }

        @Override
        public void tick() {
            if (this.leader == null) return;

            // Per-fish pseudo-random value derived from the entity id, so each fish orbits differently
            double unique = this.fish.getId() * 0.61803398875;
            // Sets the orbit direction. For example, id 5 gives 5 % 4 = 1 and so 1, while id 6
            // gives 2 and so -1.
            int direction = this.fish.getId() % 4 < 2 ? 1 : -1;

            // Orbit around the leader's predicted position with a bobbing vertical offset
            double angle  = this.leader.tickCount * 0.06 * direction + (unique % 1) * 2 * Math.PI;
            // For id 1, unique is 0.618, and 0.618 * 3 % 1 = 0.854, times 1.2 gives 1.025. A
            // 0.6-wide leader adds 0.48, so the radius is 1.505, and it is never less than 1.
            double radius = Math.max(1.0, this.leader.getBbWidth() * 0.8 + (unique * 3 % 1) * 1.2);

            // Aims where the leader would be 8 ticks ahead at its current velocity.
            Vec3 future = this.leader.position().add(this.leader.getDeltaMovement().scale(8.0));

            double verticalPhase = (unique * 7) % (Math.PI * 2);
            double verticalSpeed = 0.04 + (unique * 5 % 1) * 0.04;
            double verticalAmplitude = 0.2 + (unique * 9 % 1) * this.leader.getBbHeight();

            double targetX = future.x + Math.cos(angle) * radius;
            double targetZ = future.z + Math.sin(angle) * radius;
            double targetY = future.y + Math.sin(this.leader.tickCount * verticalSpeed + verticalPhase) * verticalAmplitude;

            Vec3 toTarget = new Vec3(targetX, targetY, targetZ).subtract(this.fish.position());
            double speed = 0.25 + (unique * 11 % 1) * 0.1;
            Vec3 currentVelocity = this.fish.getDeltaMovement();
            // The steering is the desired velocity minus the current velocity, and only 18% of it
            // is applied each tick. Starting from rest with a speed of 0.3, the fish gains 0.054
            // toward the target.
            Vec3 steering = toTarget.normalize().scale(speed).subtract(currentVelocity);
            fish.setDeltaMovement(currentVelocity.add(steering.scale(0.18)));

            // Yaw is updated only above about 0.01 blocks per tick, so near-zero velocity can't
            // snap the facing.
            if (fish.getDeltaMovement().lengthSqr() > 0.0001) {
                float yaw = (float)(Math.atan2(-fish.getDeltaMovement().x, fish.getDeltaMovement().z) * (180F / Math.PI));
                fish.setYRot(yaw);
            }
        }

    }

    /**
     * Looks for a leader on a randomized cooldown and spreads the result to unled fish nearby.
     */
    public static class FindLeaderGoal extends Goal {
        private final PilotFish fish;
        private int nextStartTick;

        public FindLeaderGoal(PilotFish fish) {
            this.fish = fish;
            this.setFlags(EnumSet.of(Flag.MOVE));
            this.nextStartTick = this.nextStartTick(this.fish);
        }

        @Override
        public boolean canUse() {
            // No search while a leader resolves; otherwise the cooldown counts down once per
            // canUse call.
            if (this.fish.getLeader().isPresent()) return false;
            if (this.nextStartTick > 0) {
                --this.nextStartTick;
                return false;
            }
            this.nextStartTick = this.nextStartTick(this.fish);
            return true;
        }

        protected int nextStartTick(PilotFish taskOwner) {
            // Gives 200 to 219 ticks, because nextInt(200) % 20 is 0 to 19, before
            // reducedTickDelay converts it.
            return reducedTickDelay(200 + taskOwner.getRandom().nextInt(200) % 20);
        }

        @Override
        public void start() {
            // Candidates lie within 12 blocks of the fish's block position and must be alive and
            // either tagged or a boat.
            List<Entity> nearby = this.fish.level()
                    .getEntitiesOfClass(Entity.class, new AABB(this.fish.blockPosition())
                                    .inflate(12.0),
                            entity -> entity.isAlive() && (entity.getType().is(SpawnTags.PILOT_FISH_FOLLOW) || entity instanceof Boat) && entity != this.fish
                    );

            if (nearby.isEmpty()) return;

            Entity randomLeader = Util.getRandom(nearby, this.fish.random);
            this.fish.setLeader(randomLeader);

            // Unled pilot fish within 24 blocks adopt the same leader. Those more than 8 blocks
            // from it will have it cleared on their next follow check.
            List<PilotFish> otherFish = this.fish.level()
                    .getEntitiesOfClass(PilotFish.class, new AABB(this.fish.blockPosition())
                                    .inflate(24.0),
                            entity -> entity.isAlive() && entity != fish && entity.leaderUUID == null
                    );

            // Resolves the UUID that was just set, so the others get the same entity.
            otherFish.forEach(other -> other.setLeader(this.fish.getLeader().orElse(null)));
        }
    }
}
