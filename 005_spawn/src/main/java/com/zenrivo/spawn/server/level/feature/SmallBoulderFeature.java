/*
 * Builds a small rock mound. Sizes drawn from the config span an elliptical footprint whose
 * outline is bent by 16 random per-sector radius multipliers. Each column inside it gets a floor
 * height, and rock is stacked on that floor, tallest near the centre. The rock positions collected
 * then feed, in order, the horizontal line, top block, decoration and barnacle passes, and the
 * ground spread works from the covered columns instead. A later pass can overwrite what an earlier
 * one wrote at the same spot. A blacklisted floor block, no floor at all, or no rock placed
 * returns false.
 */
package com.zenrivo.spawn.server.level.feature;

import com.mojang.serialization.Codec;
import com.zenrivo.spawn.registry.SpawnBlocks;
import com.zenrivo.spawn.server.block.BarnacleBlock;
import com.zenrivo.spawn.server.level.feature.config.SmallBoulderFeatureConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

public class SmallBoulderFeature extends Feature<SmallBoulderFeatureConfig> {
    public SmallBoulderFeature(Codec<SmallBoulderFeatureConfig> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<SmallBoulderFeatureConfig> ctx) {
        WorldGenLevel level = ctx.m_159774_();
        RandomSource random = ctx.m_225041_();
        BlockPos origin = ctx.m_159777_();
        SmallBoulderFeatureConfig config = ctx.m_159778_();

        // Each size is drawn between the matching coordinates of minSize and maxSize (x for width,
        // z for length, y for height). It is then halved into a radius, so width 5 gives rx 2.5.
        int width = Mth.m_216271_(random, config.minSize().m_123341_(), config.maxSize().m_123341_());
        int length = Mth.m_216271_(random, config.minSize().m_123343_(), config.maxSize().m_123343_());
        int height = Mth.m_216271_(random, config.minSize().m_123342_(), config.maxSize().m_123342_());

        float rx = width / 2.0f;
        float rz = length / 2.0f;
        float ry = height / 2.0f;

        // Per-angle radius multipliers give the footprint an irregular outline
        final float angularJitter = 0.25f;
        final int angleCount = 16;
        float[] radialMul = new float[angleCount];
        for (int i = 0; i < angleCount; i++) {
            // m_188501_ gives a float in [0, 1), so each multiplier lies in [0.75, 1.25), and a
            // draw of 0.5 leaves that sector at exactly 1.0.
            radialMul[i] = 1.0f + (random.m_188501_() * 2f - 1f) * angularJitter;
        }

        // The box reaches ceil(radius) + 1 past the origin to make room for multipliers above 1.
        // With rx 2.5 it spans origin - 4 to origin + 4, while the widest sector reaches 3.125.
        int minX = origin.m_123341_() - (int) Math.ceil(rx) - 1;
        int maxX = origin.m_123341_() + (int) Math.ceil(rx) + 1;
        int minZ = origin.m_123343_() - (int) Math.ceil(rz) - 1;
        int maxZ = origin.m_123343_() + (int) Math.ceil(rz) + 1;

        // findFloorY returns this value when it finds nothing, and the strict > below rejects it,
        // so a floor lying exactly at this height is dropped too.
        int minAllowedY = level.m_141937_() + 3;

        Map<BlockPos, Integer> floorByXZ = new HashMap<>();
        Set<BlockPos> underwaterFloorXZ = new HashSet<>();
        boolean anyUnderwater = false;

        for (int x = minX; x <= maxX; x++) {
            for (int z = minZ; z <= maxZ; z++) {
                if (!insideFootprint(origin, x, z, rx, rz, radialMul, angleCount)) continue;

                int searchStart = Math.min(origin.m_123342_(), level.m_151558_());
                int floorY = findFloorY(level, x, searchStart, z, minAllowedY);

                if (floorY > minAllowedY) {
                    BlockPos checkPos = new BlockPos(x, floorY, z);
                    // Returning here writes nothing, because every block change happens after this
                    // scan.
                    if (config.blacklistBlocks().contains(level.m_8055_(checkPos).m_60734_())) return false;
                    BlockPos above = new BlockPos(x, floorY + 1, z);
                    floorByXZ.put(new BlockPos(x, 0, z), floorY);

                    // A column counts as underwater when the fluid one or two blocks above its
                    // floor has the f_13131_ tag.
                    boolean underwaterHere = level.m_6425_(above).m_205070_(FluidTags.f_13131_) || level.m_6425_(above.m_7494_()).m_205070_(FluidTags.f_13131_);
                    if (underwaterHere) {
                        anyUnderwater = true;
                        underwaterFloorXZ.add(new BlockPos(x, 0, z));
                    }
                }
            }
        }

        if (floorByXZ.isEmpty()) return false;

        // One provider serves the whole mound. A single underwater column switches every column to
        // underwaterState when that state is present.
        BlockStateProvider primaryProvider = anyUnderwater && config.underwaterState().isPresent() ? config.underwaterState().get() : config.baseState();

        boolean placedAny = false;
        List<BlockPos> rockPositions = new ArrayList<>();
        Set<BlockPos> placedXZ = new HashSet<>();

        for (Map.Entry<BlockPos, Integer> e : floorByXZ.entrySet()) {
            int x = e.getKey().m_123341_();
            int z = e.getKey().m_123343_();
            int floorY = e.getValue();

            float n2 = radialNorm2(origin, x, z, rx, rz, radialMul, angleCount);
            // n2 is 0 at the centre and at most 1 at the footprint edge, so columns shrink
            // outward. With height 4 (ry 2), the centre gives 1 + 3 = 4. n2 = 0.5 gives 1 + 1 = 2,
            // and the edge gives 1. The clamp keeps every column between 1 and height.
            int column = 1 + Mth.m_14143_((1.0f - n2) * ry * 1.8f);
            column = Mth.m_14045_(column, 1, height);

            BlockPos start = new BlockPos(x, floorY + 1, z);
            if (!isGoodFloor(level.m_8055_(start.m_7495_()))) continue;

            // A position where isObstructed is true is skipped, not treated as a stop, so the
            // column carries on above the obstacle. rockPositions follows HashMap iteration order.
            for (int dy = 0; dy < column; dy++) {
                BlockPos p = start.m_6630_(dy);
                if (!isObstructed(level, p)) {
                    level.m_7731_(p, primaryProvider.m_213972_(random, p), 2);
                    placedAny = true;
                    rockPositions.add(p);
                    placedXZ.add(new BlockPos(x, 0, z));
                }
            }
        }

        if (!placedAny) return false;

        spreadGroundBlock(level, placedXZ, floorByXZ, random, config);
        placeHorizontalLineBlocks(level, random, rockPositions, config);
        placeTopBlocks(level, random, rockPositions, config);
        sprinkleDecorationBlock(level, random, rockPositions, config);

        // One roll against barnacleChance decides for the whole mound whether populateBarnacles
        // runs.
        if (config.barnacleChance() > 0.0F && random.m_188501_() < config.barnacleChance()) populateBarnacles(level, random, rockPositions);

        return true;
    }

    // Walks downward, passing through water, until a sturdy floor block is found
    private int findFloorY(WorldGenLevel level, int x, int startY, int z, int minAllowedY) {
        BlockPos.MutableBlockPos cur = new BlockPos(x, startY, z).mutable();
        // The loop stops once cur reaches minAllowedY, so any floor returned lies at minAllowedY
        // or above. The caller's strict check drops the lowest of these cases.
        while (cur.m_123342_() > minAllowedY) {
            BlockState below = level.m_8055_(cur.m_7495_());
            // Taken together, the three checks fail only for a block whose fluid has the f_13131_
            // tag. Such blocks are walked through, and every other block is tested with
            // isGoodFloor. A block that fails that test is walked through as well.
            if (below.m_60795_() || below.m_60819_().m_76178_() || !below.m_60819_().m_205070_(FluidTags.f_13131_)) {
                if (isGoodFloor(below)) return cur.m_7495_().m_123342_();
            }
            cur.m_142448_(cur.m_123342_() - 1);
        }
        return minAllowedY;
    }

    private static boolean isGoodFloor(BlockState state) {
        return state.m_280296_();
    }

    // True for non-air, non-water blocks outside the replaceable tag; rock is only placed where this is false
    private static boolean isObstructed(LevelAccessor level, BlockPos pos) {
        BlockState s = level.m_8055_(pos);
        return !s.m_60795_() && !s.m_60819_().m_205070_(FluidTags.f_13131_) && !s.m_204336_(BlockTags.f_278394_);
    }

    /**
     * Maps the angle from the origin to one of angleCount sectors and tests the column against an
     * ellipse whose radii are scaled by that sector's multiplier. atan2 spans -π to π, so (ang +
     * π) / 2π runs from 0 to 1. A column due east (dz 0, dx > 0) has angle 0 and lands in sector 8
     * of 16, and the modulo folds angle π back to sector 0.
     */
    private static boolean insideFootprint(BlockPos origin, int x, int z, float rx, float rz, float[] radialMul, int angleCount) {
        double ang = Math.atan2(z - origin.m_123343_(), x - origin.m_123341_());
        int idx = (int) Math.floor(((ang + Math.PI) / (2 * Math.PI)) * angleCount) % angleCount;
        float mul = radialMul[(idx + angleCount) % angleCount];
        float nx = (x - origin.m_123341_()) / (rx * mul);
        float nz = (z - origin.m_123343_()) / (rz * mul);
        return nx * nx + nz * nz <= 1.0f;
    }

    /**
     * Uses the same sector and ellipse maths as insideFootprint but returns the squared normalized
     * distance, so any column accepted there yields at most 1 here.
     */
    private static float radialNorm2(BlockPos origin, int x, int z, float rx, float rz, float[] radialMul, int angleCount) {
        double ang = Math.atan2(z - origin.m_123343_(), x - origin.m_123341_());
        int idx = (int) Math.floor(((ang + Math.PI) / (2 * Math.PI)) * angleCount) % angleCount;
        float mul = radialMul[(idx + angleCount) % angleCount];
        float nx = (x - origin.m_123341_()) / (rx * mul);
        float nz = (z - origin.m_123343_()) / (rz * mul);
        return nx * nx + nz * nz;
    }

    /**
     * For each column that received rock, checks the 3x3 square at that column's floor y, so
     * neighbours are tested at the centre's height rather than their own. Only blocks in the three
     * tags qualify. A block matching a fresh baseState sample is left alone, and each remaining
     * candidate is replaced with chance groundReplaceChance.
     */
    private static void spreadGroundBlock(WorldGenLevel level, Set<BlockPos> coveredXZ, Map<BlockPos, Integer> floorByXZ, RandomSource random, SmallBoulderFeatureConfig config) {
        if (config.groundReplaceChance() == 0 || config.groundState().isEmpty()) return;
        for (BlockPos base : coveredXZ) {
            int x = base.m_123341_(), z = base.m_123343_();
            int floorY = floorByXZ.getOrDefault(base, level.m_141937_());
            for (int dx = -1; dx <= 1; dx++) {
                for (int dz = -1; dz <= 1; dz++) {
                    BlockPos p = new BlockPos(x + dx, floorY, z + dz);
                    BlockState s = level.m_8055_(p);
                    if (!(s.m_204336_(BlockTags.f_144274_) || s.m_204336_(BlockTags.f_13029_) || s.m_204336_(BlockTags.f_13061_))) continue;
                    if (s.m_60713_(config.baseState().m_213972_(random, p).m_60734_())) continue;
                    if (random.m_188501_() < config.groundReplaceChance()) {
                        level.m_7731_(p, config.groundState().get().m_213972_(random, p), 2);
                    }
                }
            }
        }
    }

    private static void placeHorizontalLineBlocks(WorldGenLevel level, RandomSource random, List<BlockPos> rockPositions, SmallBoulderFeatureConfig cfg) {
        if (cfg.horizontalLineState().isEmpty() || rockPositions.isEmpty()) return;
        // Holds each distinct Y once, sorted from lowest to highest.
        List<Integer> sortedYs = new ArrayList<>();
        for (BlockPos p : rockPositions) {
            if (!sortedYs.contains(p.m_123342_())) sortedYs.add(p.m_123342_());
        }
        sortedYs.sort(null);
        int layers = random.m_216339_(1, 4);
        for (int i = 0; i < layers; i++) {
            // The +2 pushes picks toward the upper layers, and the min keeps them in range. With
            // Ys [64, 65, 66], m_188503_(3) gives 0 to 2, +2 gives 2 to 4, and the clamp always
            // picks 66. The same layer can be picked more than once, and each pick overwrites only
            // rock that passes m_60710_.
            int idx = Math.min(sortedYs.size() - 1, random.m_188503_(sortedYs.size()) + 2);
            for (BlockPos rp : rockPositions) {
                if (rp.m_123342_() != sortedYs.get(idx)) continue;
                BlockState state = cfg.horizontalLineState().get().m_213972_(random, rp);
                if (state.m_60710_(level, rp)) level.m_7731_(rp, state, 2);
            }
        }
    }

    private static void placeTopBlocks(WorldGenLevel level, RandomSource random, List<BlockPos> rockPositions, SmallBoulderFeatureConfig cfg) {
        if (cfg.topState().isEmpty() || rockPositions.isEmpty()) return;
        for (BlockPos p : rockPositions) {
            BlockState st = cfg.topState().get().m_213972_(random, p);
            // Replaces rock whose block above is not obstructed, which means the exposed column
            // tops, including any the line pass already changed.
            if (!isObstructed(level, p.m_7494_()) && st.m_60710_(level, p)) level.m_7731_(p, st, 2);
        }
    }

    private static void sprinkleDecorationBlock(WorldGenLevel level, RandomSource random, List<BlockPos> rockPositions, SmallBoulderFeatureConfig cfg) {
        if (cfg.decorationChance() == 0 || cfg.decorationState().isEmpty() || rockPositions.isEmpty()) return;
        for (BlockPos p : rockPositions) {
            // The state is sampled before the chance roll, so random is consumed for every rock
            // position, whether or not it is kept.
            BlockState deco = cfg.decorationState().get().m_213972_(random, p.m_7494_());
            BlockPos above = p.m_7494_();
            if (!deco.m_60710_(level, p.m_7494_()) || !level.m_8055_(p.m_7494_()).m_247087_() || random.m_188501_() >= cfg.decorationChance()) continue;

            if (deco.m_61138_(BlockStateProperties.f_61362_)) {
                level.m_7731_(above, deco.m_61124_(BlockStateProperties.f_61362_, level.m_6425_(above).m_205070_(FluidTags.f_13131_)), 2);
                continue;
            }
            // A state without f_61362_ that itself reports m_247087_ is not put where the target
            // holds f_13131_ fluid.
            if (deco.m_247087_() && level.m_6425_(above).m_205070_(FluidTags.f_13131_)) continue;

            level.m_7731_(above, deco, 2);
        }
    }

    /**
     * Tries all six faces of every rock block and skips each open face 60% of the time. A kept
     * face gets a barnacle with f_52588_ set to dir, pointing from the rock toward the new block,
     * and a BARNACLES count drawn by m_216339_(1, 5). It is placed only if it passes m_60710_.
     */
    private static void populateBarnacles(WorldGenLevel level, RandomSource random, List<BlockPos> rockPositions) {
        for (BlockPos rockPos : rockPositions) {
            for (Direction dir : Direction.values()) {
                BlockPos pos = rockPos.m_121945_(dir);
                if (isObstructed(level, pos)) continue;
                if (random.m_188501_() < 0.6f) continue;
                BlockState cluster = SpawnBlocks.BARNACLE.get().m_49966_()
                    .m_61124_(BarnacleBlock.f_52588_, dir)
                    .m_61124_(BarnacleBlock.BARNACLES, random.m_216339_(1, 5));

                if (cluster.m_61138_(BlockStateProperties.f_61362_)) {
                    boolean inWater = level.m_6425_(pos).m_205070_(FluidTags.f_13131_);
                    cluster = cluster.m_61124_(BlockStateProperties.f_61362_, inWater);
                }

                if (cluster.m_60710_(level, pos)) level.m_7731_(pos, cluster, 2);
            }
        }
    }
}
