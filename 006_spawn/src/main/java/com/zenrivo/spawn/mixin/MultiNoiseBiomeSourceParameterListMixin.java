/*
 * Hands the list built for the f_273915_ preset of MultiNoiseBiomeSourceParameterList to
 * SpawnOverworldBiomes.remember when it is constructed. Later calls to parameters on such an
 * instance return a SpawnOverworldBiomes.Merge of the list instead. Each instance caches its Merge
 * in a volatile field, the same way MultiNoiseBiomeSourceMixin does.
 */
package com.zenrivo.spawn.mixin;

import com.zenrivo.spawn.registry.SpawnOverworldBiomes;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.MultiNoiseBiomeSourceParameterList;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(MultiNoiseBiomeSourceParameterList.class)
public abstract class MultiNoiseBiomeSourceParameterListMixin {

    @Shadow @Final private MultiNoiseBiomeSourceParameterList.Preset f_273943_;
    @Shadow @Final private Climate.ParameterList<Holder<Biome>> f_273815_;

    @Unique private volatile SpawnOverworldBiomes.Merge spawn$merge;

    @Inject(method = "<init>", at = @At("TAIL"))
    private void spawn$rememberOwnBiomes(MultiNoiseBiomeSourceParameterList.Preset preset, HolderGetter<Biome> biomes, CallbackInfo ci) {
        // At TAIL the constructor has already assigned f_273815_, so remember receives the
        // finished list. Other presets are not recorded.
        if (preset == MultiNoiseBiomeSourceParameterList.Preset.f_273915_) {
            SpawnOverworldBiomes.remember(f_273815_);
        }
    }

    @Inject(method = "parameters", at = @At("RETURN"), cancellable = true)
    private void spawn$restoreDroppedBiomes(CallbackInfoReturnable<Climate.ParameterList<Holder<Biome>>> cir) {
        Climate.ParameterList<Holder<Biome>> list = cir.getReturnValue();
        // Other presets return before touching spawn$merge, so their original list passes through
        // unchanged.
        if (f_273943_ != MultiNoiseBiomeSourceParameterList.Preset.f_273915_) {
            return;
        }
        SpawnOverworldBiomes.Merge merge = SpawnOverworldBiomes.Merge.of(spawn$merge, list);
        spawn$merge = merge;
        cir.setReturnValue(merge.merged());
    }
}
