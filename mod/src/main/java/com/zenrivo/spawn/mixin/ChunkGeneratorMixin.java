/*
 * Hooks the start of the chunk generator's nearest-structure search. When the requested set holds
 * a dodo island structure, it answers from the chunk recorded in DodoIslandSavedData and does not
 * wait for the usual placement search.
 */
package com.zenrivo.spawn.mixin;

import com.mojang.datafixers.util.Pair;
import com.zenrivo.spawn.server.data.DodoIslandSavedData;
import com.zenrivo.spawn.server.level.structure.DodoIslandStructure;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.Structure;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Locating the dodo island (the locate command, compasses) answers with its one chunk, wherever it
 * lies: the search for the other placements never visits the dodo island's own placement.
 */
@Mixin(ChunkGenerator.class)
public abstract class ChunkGeneratorMixin {
    /**
     * The hook is injected at HEAD and is cancellable, so setting a return value skips the vanilla
     * search. Leaving it unset lets vanilla run as usual.
     */
    @Inject(method = "findNearestMapStructure", at = @At("HEAD"), cancellable = true)
    private void spawn$locateDodoIsland(ServerLevel level, HolderSet<Structure> structures, BlockPos pos, int searchRadius, boolean skipKnownStructures, CallbackInfoReturnable<Pair<BlockPos, Holder<Structure>>> cir) {
        for (Holder<Structure> structure : structures) {
            if (!(structure.value() instanceof DodoIslandStructure)) continue;
            ChunkPos chunk = DodoIslandSavedData.findForLocate(level);
            // The answer is the middle block of the stored chunk at the level's sea level. For
            // example, chunk (3, -2) gives x 56 and z -24. A null chunk sets nothing, so the
            // vanilla search still runs.
            if (chunk != null) cir.setReturnValue(Pair.of(new BlockPos(chunk.getMiddleBlockX(), level.getSeaLevel(), chunk.getMiddleBlockZ()), structure));
            // The method returns after the first dodo island holder, found or not, so no later
            // entry in the set is examined.
            return;
        }
    }
}
