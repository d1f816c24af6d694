/*
 * Spawns groups of mobs on open ground around a feature origin during world generation. When mob
 * spawning is on, each configured attempt picks a random column within the radius and takes its
 * top non-leaf surface. If the block below is solid and the spot itself is air, it draws one spawn
 * entry by weight and spawns a group of that entity type near the spot. Each group member gets its
 * own surface height and is added only if its bounding box has room.
 */
package com.zenrivo.spawn.server.level.feature;

import com.zenrivo.spawn.server.level.feature.config.IslandMobSpawnConfig;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;

public class IslandMobSpawnFeature extends Feature<IslandMobSpawnConfig> {

    public IslandMobSpawnFeature() {
        super(IslandMobSpawnConfig.CODEC);
    }

    @Override
    public boolean place(FeaturePlaceContext<IslandMobSpawnConfig> ctx) {
        WorldGenLevel level = ctx.level();
        RandomSource random = ctx.random();
        BlockPos origin = ctx.origin();
        IslandMobSpawnConfig cfg = ctx.config();

        // The game rule is read once, so no attempt runs while mob spawning is off.
        if (!level.getLevel().getGameRules().getBoolean(GameRules.RULE_DOMOBSPAWNING)) return false;

        for (int i = 0; i < cfg.attempts(); i++) {
            // radius must be positive because nextInt of zero throws; with radius 5 the offset is
            // nextInt(10) minus 5, giving -5 to 4.
            int dx = origin.getX() + random.nextInt(cfg.radius() * 2) - cfg.radius();
            int dz = origin.getZ() + random.nextInt(cfg.radius() * 2) - cfg.radius();
            BlockPos surface = level.getHeightmapPos(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, new BlockPos(dx, origin.getY(), dz));

            if (!isValidIslandSurface(level, surface)) continue;
            // An empty spawn list ends placement as a failure, but only once a valid surface has
            // been found.
            if (cfg.spawns().isEmpty()) return false;

            IslandMobSpawnConfig.IslandSpawnEntry entry = selectWeighted(random, cfg.spawns());
            spawnGroup(level, surface.above(), entry, random);
        }
        return true;
    }

    private boolean isValidIslandSurface(WorldGenLevel level, BlockPos pos) {
        return level.getBlockState(pos.below()).isSolid() && level.getBlockState(pos).isAir();
    }

    private void spawnGroup(WorldGenLevel level, BlockPos centerPos, IslandMobSpawnConfig.IslandSpawnEntry entry, RandomSource random) {
        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(entry.entityId());
        // Group size is drawn between minCount and maxCount, both inclusive.
        int count = Mth.nextInt(random, entry.minCount(), entry.maxCount());
        int spreadRadius = 4;

        for (int i = 0; i < count; i++) {
            // Offsets run from -4 to 4 on each horizontal axis around the group centre.
            int xOffset = random.nextInt(spreadRadius * 2 + 1) - spreadRadius;
            int zOffset = random.nextInt(spreadRadius * 2 + 1) - spreadRadius;
            BlockPos spawnBase = centerPos.offset(xOffset, 0, zOffset);

            // Final position recalculated per entity
            BlockPos safePos = level.getHeightmapPos(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, spawnBase);

            // create can return null, and types that are not a Mob are skipped; the pattern check
            // covers both cases.
            Entity entity = type.create(level.getLevel());
            if (entity instanceof Mob mob) {
                double x = safePos.getX() + 0.5D;
                // The 0.01 lift puts the mob just above the surface block instead of inside it.
                double y = safePos.getY() + 0.01D;
                double z = safePos.getZ() + 0.5D;
                mob.moveTo(x, y, z, (float)(level.getRandom().nextGaussian() * 360), (float)(level.getRandom().nextGaussian() * 20));


                // Only mobs whose bounding box meets no collision are finalized and added, so a
                // crowded or enclosed spot quietly drops that member.
                if (level.noCollision(mob, mob.getBoundingBox())) {
                    mob.finalizeSpawn(level, level.getCurrentDifficultyAt(safePos), MobSpawnType.NATURAL, null);
                    level.addFreshEntity(mob);
                }
            }
        }
    }

    /**
     * Picks an entry with chance proportional to its weight. With weights 3 and 1 the total is 4:
     * a roll of 0 to 2 falls below zero on the first entry, and a roll of 3 falls below zero only
     * on the second. A total of zero or less falls back to the first entry.
     */
    private IslandMobSpawnConfig.IslandSpawnEntry selectWeighted(RandomSource random, List<IslandMobSpawnConfig.IslandSpawnEntry> entries) {
        int total = entries.stream().mapToInt(IslandMobSpawnConfig.IslandSpawnEntry::weight).sum();
        if (total <= 0) return entries.getFirst();
        int r = random.nextInt(total);
        for (IslandMobSpawnConfig.IslandSpawnEntry e : entries) {
            r -= e.weight();
            if (r < 0) return e;
        }
        return entries.getLast();
    }

}
