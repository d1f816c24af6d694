/*
 * Replaces the climate parameter list returned by MultiNoiseBiomeSource.parameters with a list
 * merged by SpawnOverworldBiomes.Merge, for every biome source.
 */
package com.zenrivo.spawn.mixin;

import com.zenrivo.spawn.registry.SpawnOverworldBiomes;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.MultiNoiseBiomeSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(MultiNoiseBiomeSource.class)
public abstract class MultiNoiseBiomeSourceMixin {

    @Unique private volatile SpawnOverworldBiomes.Merge spawn$merge;

    @Inject(method = "parameters", at = @At("RETURN"), cancellable = true)
    private void spawn$restoreDroppedBiomes(CallbackInfoReturnable<Climate.ParameterList<Holder<Biome>>> cir) {
        Climate.ParameterList<Holder<Biome>> list = cir.getReturnValue();
        // Merge.of receives the Merge stored by the previous call (null on the first call)
        // together with the fresh list, and the result is stored back. Because the field is
        // volatile, other threads see that reference.
        SpawnOverworldBiomes.Merge merge = SpawnOverworldBiomes.Merge.of(spawn$merge, list);
        spawn$merge = merge;
        cir.setReturnValue(merge.merged());
    }
}
