/*
 * Writes a dodo island save file that names chunk (40, 40) and has no repair flag, and does this
 * before the server starts. The test then ticks the server until the saved data reports the island
 * repaired, and checks what was rebuilt. saved serializes the level's island data afresh on each
 * call, so every check reads the current state.
 */
package com.zenrivo.spawn.server.level;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrivo.spawn.registry.SpawnBiomes;
import com.zenrivo.spawn.registry.SpawnBlocks;
import com.zenrivo.spawn.server.data.DodoIslandSavedData;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Launcher;

/**
 * A world saved by an older version names its dodo island's chunk but was never repaired: the
 * server rebuilds the island there a chunk a tick, around what the player has placed.
 */
class DodoIslandRepairTest {
    @TempDir
    static Path gameDir;
    static Launcher launcher;
    static ServerLevel level;

    @BeforeAll
    static void start() throws IOException {
        // Only the chunk is written. Repaired is absent, which getBoolean reads as false, so the
        // data starts out unrepaired.
        CompoundTag data = new CompoundTag();
        data.putInt("ChunkX", 40);
        data.putInt("ChunkZ", 40);
        CompoundTag file = new CompoundTag();
        file.put("data", data);
        Files.createDirectories(gameDir.resolve("world/data"));
        // The file must exist under world/data before Launcher.start, so that the server loads it
        // with the world.
        NbtIo.writeCompressed(file, gameDir.resolve("world/data/dodo_island.dat"));
        launcher = Launcher.start(Dist.DEDICATED_SERVER, gameDir);
        level = launcher.server.overworld();
    }

    static CompoundTag saved() {
        return DodoIslandSavedData.get(level).save(new CompoundTag(), level.registryAccess());
    }

    @Test
    void islandsFromOlderSavesAreRebuiltAroundWhatThePlayerPlaced() {
        assertEquals(new ChunkPos(40, 40), DodoIslandSavedData.get(level).getIslandChunk());
        assertFalse(saved().getBoolean("Repaired"));
        // Chunk 40 spans blocks 640 to 655, so 648 is its middle. planted lies 5 east, 5 south and
        // 12 below the middle, at y 51.
        BlockPos origin = new BlockPos(648, 63, 648), planted = origin.offset(5, -12, 5);
        // A stone floor at y 50, reaching 72 blocks each way from the middle, is laid before any
        // repair tick. The seagrass at y 51 stands on it.
        for (BlockPos pos : BlockPos.betweenClosed(origin.offset(-72, -13, -72), origin.offset(72, -13, 72))) level.setBlock(pos, Blocks.STONE.defaultBlockState(), Block.UPDATE_CLIENTS);
        level.setBlock(planted, Blocks.SEAGRASS.defaultBlockState(), Block.UPDATE_CLIENTS);

        // Ticks one at a time and stops as soon as the flag is saved. The cap of 400 ends the loop
        // if the flag never appears, and the assertion below then fails.
        for (int tick = 0; tick < 400 && !saved().getBoolean("Repaired"); tick++) launcher.tick(1);
        CompoundTag repaired = saved();
        assertTrue(repaired.getBoolean("Repaired"));
        // A finished repair leaves its stage counter at 0.
        assertEquals(0, repaired.getInt("RepairStage"));

        assertTrue(level.getBiome(origin).is(SpawnBiomes.DODO_ISLAND));
        assertTrue(level.getBlockState(origin.below(2)).is(Blocks.SAND) && level.getBlockState(planted.east().above()).is(Blocks.SAND));
        // The column the player planted in is left as it was.
        assertTrue(level.getBlockState(planted).is(Blocks.SEAGRASS) && level.getBlockState(planted.above()).isAir());

        int bottles = 0, head = 0;
        // Scans 16 blocks around the middle, from y 60 to 75. Exactly one bottle and exactly ten
        // stone blocks are expected there.
        for (BlockPos pos : BlockPos.betweenClosed(origin.offset(-16, -3, -16), origin.offset(16, 12, 16))) {
            if (level.getBlockState(pos).is(Blocks.STONE)) head++;
            if (level.getBlockState(pos).is(SpawnBlocks.ITEM_IN_A_BOTTLE.get())) bottles++;
        }
        assertEquals(1, bottles);
        assertEquals(10, head);
    }
}
