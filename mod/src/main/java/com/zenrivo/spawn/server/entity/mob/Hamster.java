/*
 * Defines a small animal that stays afloat, breeds when fed a stack tagged as hamster food, and
 * otherwise wanders; breeding yields a fresh hamster of the registered type. Its server tick
 * checks, once every 20 ticks, the 3×3×3 block cube around it for hamster wheels and asks the
 * first free one to start a run with it.
 */
package com.zenrivo.spawn.server.entity.mob;

import com.zenrivo.spawn.registry.SpawnEntityType;
import com.zenrivo.spawn.registry.SpawnTags;
import com.zenrivo.spawn.server.block.entity.HamsterWheelBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The hamster: a small animal that scurries about and breeds on its food; it may dry out into a
 * dried hamster block, and now and then it gets on a free hamster wheel next to it and runs it for
 * a while.
 */
public class Hamster extends Animal {
    public Hamster(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 8.0).add(Attributes.MOVEMENT_SPEED, 0.3);
    }

    @Override
    protected void registerGoals() {
        // Lower numbers win when goals compete: staying afloat comes before breeding, and
        // strolling runs only when neither is active.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, new BreedGoal(this, 1.0));
        this.goalSelector.addGoal(5, new RandomStrollGoal(this, 1.0));
    }

    @Override
    public boolean isFood(ItemStack stack) {
        return stack.is(SpawnTags.HAMSTER_FOOD);
    }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        return SpawnEntityType.HAMSTER.get().create(level);
    }

    @Override
    public void tick() {
        super.tick();
        // Only the server starts runs, and the modulo limits the scan to one tick in 20; with
        // tickCount 40 it scans, with 41 it does not.
        if (level().isClientSide() || tickCount % 20 != 0) return;
        for (BlockPos pos : BlockPos.betweenClosed(blockPosition().offset(-1, -1, -1), blockPosition().offset(1, 1, 1))) {
            if (level().getBlockEntity(pos) instanceof HamsterWheelBlockEntity wheel) {
                // Reaching a wheel it already occupies ends the scan; a wheel held by another is
                // skipped and the search goes on.
                if (wheel.isOccupiedBy(getUUID())) return;
                if (wheel.isFree()) {
                    // nextInt(100) gives 0 to 99, so the value passed is 100 to 199; the scan ends
                    // at this first free wheel whether or not the run begins.
                    wheel.tryBeginRun(this, 100 + random.nextInt(100));
                    return;
                }
            }
        }
    }
}
