// Stand-in for Biolith's BiomeParameterTargets: the climate parameters a criterion looks at.
package com.terraformersmc.biolith.api.biome.sub;

import net.minecraft.world.level.biome.Climate;

public enum BiomeParameterTargets {
    TEMPERATURE, CONTINENTALNESS;

    /** The point with this parameter cut to min..max, or null when nothing is left of it. */
    Climate.ParameterPoint narrow(Climate.ParameterPoint p, long min, long max) {
        Climate.Parameter old = this == TEMPERATURE ? p.temperature() : p.continentalness();
        Climate.Parameter cut = new Climate.Parameter(Math.max(old.min(), min), Math.min(old.max(), max));
        if (cut.min() > cut.max()) return null;
        return this == TEMPERATURE
                ? new Climate.ParameterPoint(cut, p.humidity(), p.continentalness(), p.erosion(), p.depth(), p.weirdness(), p.offset())
                : new Climate.ParameterPoint(p.temperature(), p.humidity(), cut, p.erosion(), p.depth(), p.weirdness(), p.offset());
    }
}
