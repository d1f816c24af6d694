/*
 * Changes Nature's Compass biome searches so that the listed island biomes are found by a
 * structure search instead. On the first doWork call of a worker, the target biome is looked up in
 * the island map. If the matching structure is found near the search start, the shadowed x, z and
 * finished fields are set, succeed() is called, and the original doWork body is skipped.
 * Otherwise, and on every later call, the normal biome scan runs unchanged.
 */
package com.zenrivo.spawn.compat.naturescompass.mixin;

import com.chaosthedude.naturescompass.util.BiomeSearchWorker;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = BiomeSearchWorker.class, remap = false)
public abstract class BiomeSearchWorkerMixin {

    @Shadow private void succeed() { throw new AssertionError(); }
    @Shadow private ServerLevel level;
    @Shadow private ResourceLocation biomeKey;
    @Shadow private BlockPos startPos;
    @Shadow private int x;
    @Shadow private int z;
    @Shadow private boolean finished;
    /**
     * Starts false for each worker instance, so the structure lookup is tried at most once per
     * search.
     */
    @Unique private boolean spawn$checkedIsland;

    // Island biomes that are located by searching for their structure instead
    @Unique
    private static final Map<ResourceLocation, ResourceLocation> spawn$ISLAND_BIOME_TO_STRUCTURE = Map.of(
            spawn$id("dodo_island"), spawn$id("dodo_island"),
            spawn$id("sandy_island"), spawn$id("sandy_island"),
            spawn$id("tropical_island"), spawn$id("tropical_island"),
            spawn$id("cold_island"), spawn$id("cold_island"),
            spawn$id("tide_pool"), spawn$id("tide_pool"),
            spawn$id("volcanic_island"), spawn$id("volcanic_island")
    );

    @Unique
    private static ResourceLocation spawn$id(String path) {
        return new ResourceLocation("spawn", path);
    }

    @Inject(method = "doWork", at = @At("HEAD"), cancellable = true)
    private void spawn$redirectIslandBiomes(CallbackInfoReturnable<Boolean> cir) {
        // The flag is set before the lookup, so a search whose structure wasn't found doesn't
        // repeat the expensive structure search on every later doWork tick.
        if (this.spawn$checkedIsland) return;
        this.spawn$checkedIsland = true;

        ResourceLocation structureId = spawn$ISLAND_BIOME_TO_STRUCTURE.get(this.biomeKey);
        if (structureId == null) return;

        BlockPos pos = spawn$findStructure(structureId);
        if (pos != null) {
            this.x = pos.m_123341_();
            this.z = pos.m_123343_();
            this.finished = true;
            this.succeed();
            // Setting a return value cancels the rest of the original doWork, so the biome scan
            // never overwrites the position just found.
            cir.setReturnValue(false);
        }
    }

    @Unique
    private BlockPos spawn$findStructure(ResourceLocation structureId) {
        // Looks the id up in the structure registry; an id missing from the registry yields null,
        // and the normal biome search then continues.
        var registry = this.level.m_9598_().m_175515_(Registries.f_256944_);
        var holder = registry.m_203636_(ResourceKey.m_135785_(Registries.f_256944_, structureId)).orElse(null);
        if (holder == null) return null;

        // Searches outward from the worker's start position with a radius of 100. The result is a
        // pair whose first element is the found position, or null when nothing is within range.
        var result = this.level.m_7726_().m_8481_().m_223037_(
                this.level,
                HolderSet.m_205809_(holder),
                this.startPos,
                100,
                false
        );

        return result != null ? result.getFirst() : null;
    }
}
