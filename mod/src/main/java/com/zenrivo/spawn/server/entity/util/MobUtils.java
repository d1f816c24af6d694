package com.zenrivo.spawn.server.entity.util;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.phys.Vec3;

/**
 * Movement and breeding helpers shared by the mod's mobs.
 */
public class MobUtils {
    /**
     * A mob in water that runs into a ledge with air above it hops up onto it, so it can leave the
     * water at a shore. With always false it only does so while its navigation leads somewhere.
     */
    public static void popOutOfWater(Mob mob, boolean always) {
        if (!mob.isInWater() || !mob.horizontalCollision || !always && mob.getNavigation().isDone()) return;
        BlockPos ahead = BlockPos.containing(mob.position().add(Vec3.directionFromRotation(0.0F, mob.getYRot()).scale(mob.getBbWidth())));
        if (mob.level().getBlockState(ahead).blocksMotion() && mob.level().isEmptyBlock(ahead.above())) {
            mob.setDeltaMovement(mob.getDeltaMovement().x, 0.4, mob.getDeltaMovement().z);
        }
    }

    /**
     * A baby of one of the two parents, picked at random, as that parent breeds it; a fresh one of
     * the type when it breeds none. The baby is not added to the level.
     */
    public static AgeableMob getRandomBaby(EntityType<? extends AgeableMob> type, ServerLevel level, AgeableMob parent, AgeableMob otherParent) {
        AgeableMob from = otherParent != null && level.random.nextBoolean() ? otherParent : parent;
        AgeableMob baby = from.getBreedOffspring(level, otherParent != null && from == parent ? otherParent : parent);
        return baby != null ? baby : type.create(level);
    }

    /**
     * How much a swimming mob favours a position: the water above it, up to 10 blocks, so deeper
     * water scores higher; 0 out of water.
     */
    public static float getDepthPathfindingFavor(BlockPos pos, LevelReader level) {
        int depth = 0;
        while (depth < 10 && level.isWaterAt(pos.above(depth))) depth++;
        return depth;
    }
}
