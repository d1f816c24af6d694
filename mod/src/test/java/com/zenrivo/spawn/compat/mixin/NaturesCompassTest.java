package com.zenrivo.spawn.compat.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.chaosthedude.naturescompass.util.BiomeSearchWorker;
import com.zenrivo.spawn.StartedServer;
import com.zenrivo.spawn.server.data.DodoIslandSavedData;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ChunkPos;

import org.junit.jupiter.api.Test;

/**
 * With Nature's Compass loaded: a compass set on an island biome points at the island structure.
 */
class NaturesCompassTest extends StartedServer {
    @Test
    void aSearchForAnIslandBiomeFindsItsStructure() {
        ChunkPos island = DodoIslandSavedData.get(level).getIslandChunk();
        BiomeSearchWorker search = new BiomeSearchWorker(level, ResourceLocation.fromNamespaceAndPath("spawn", "dodo_island"), BlockPos.ZERO, 1000);
        assertFalse(search.doWork());
        assertEquals(new BlockPos(island.getMiddleBlockX(), 63, island.getMiddleBlockZ()), search.getFound());
    }
}
