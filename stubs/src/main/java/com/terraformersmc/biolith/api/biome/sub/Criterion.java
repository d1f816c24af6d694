// Stand-in for Biolith's Criterion: where in the climate a sub-biome takes over. The stand-in
// narrows a climate entry to that part of it, or gives null where the criterion never holds.
package com.terraformersmc.biolith.api.biome.sub;

import net.minecraft.world.level.biome.Climate;

public interface Criterion {
    Climate.ParameterPoint narrow(Climate.ParameterPoint point);
}
