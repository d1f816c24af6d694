package com.zenrivo.spawn.compat.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.chaosthedude.naturescompass.util.BiomeSearchWorker;
import com.zenrivo.spawn.server.data.DodoIslandSavedData;

import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Launcher;

/**
 * With Nature's Compass loaded: a compass set on an island biome points at the island structure.
 */
class NaturesCompassTest {
    @TempDir
    static Path gameDir;

    @Test
    void aSearchForAnIslandBiomeFindsItsStructure() {
        ServerLevel level = Launcher.start(Dist.DEDICATED_SERVER, gameDir).server.overworld();
        ChunkPos island = DodoIslandSavedData.get(level).getIslandChunk();
        BiomeSearchWorker search = new BiomeSearchWorker(level, ResourceLocation.fromNamespaceAndPath("spawn", "dodo_island"), BlockPos.ZERO, 1000);
        assertFalse(search.doWork());
        assertEquals(new BlockPos(island.getMiddleBlockX(), 63, island.getMiddleBlockZ()), search.getFound());
    }
}
