// Stand-in for Nature's Compass's BiomeSearchWorker: the world worker a compass starts to find a
// biome. Each doWork samples one spot, walking a square spiral out from the start in steps of 32
// blocks, until it finds the biome (succeed) or passes its radius.
package com.chaosthedude.naturescompass.util;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;

public class BiomeSearchWorker {
    private static final int SAMPLE_SPACE = 32;
    private ServerLevel level;
    private ResourceLocation biomeKey;
    private BlockPos startPos;
    private int x;
    private int z;
    private boolean finished;
    private final int radius;
    private int dx = 1, dz, leg = 1, stepped, legs;
    private BlockPos found;

    public BiomeSearchWorker(ServerLevel level, ResourceLocation biomeKey, BlockPos startPos, int radius) {
        this.level = level;
        this.biomeKey = biomeKey;
        this.startPos = startPos;
        this.radius = radius;
        this.x = startPos.getX();
        this.z = startPos.getZ();
    }

    /** Samples the next spot; true while there is more to search. */
    public boolean doWork() {
        if (finished) return false;
        if (level.getBiome(new BlockPos(x, level.getSeaLevel(), z)).is(biomeKey)) {
            finished = true;
            succeed();
            return false;
        }
        x += dx * SAMPLE_SPACE;
        z += dz * SAMPLE_SPACE;
        if (++stepped == leg) {
            int turn = dx;
            dx = -dz;
            dz = turn;
            stepped = 0;
            if (++legs % 2 == 0) leg++;
        }
        finished = Math.abs(x - startPos.getX()) > radius || Math.abs(z - startPos.getZ()) > radius;
        return !finished;
    }

    private void succeed() {
        found = new BlockPos(x, level.getSeaLevel(), z);
    }

    /** Where the compass points once the search succeeded; null before, or when it failed. */
    public BlockPos getFound() { return found; }
}
