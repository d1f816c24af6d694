// Stand-in for Biolith's CriterionBuilder: criteria on the climate's parameters.
package com.terraformersmc.biolith.api.biome.sub;

import net.minecraft.world.level.biome.Climate;

/**
 * Criteria clip a climate parameter to quantized bounds; allOf chains until null.
 */
public class CriterionBuilder {
    public static Criterion value(BiomeParameterTargets target, float min, float max) {
        return point -> target.narrow(point, Climate.quantizeCoord(min), Climate.quantizeCoord(max));
    }

    public static Criterion valueMin(BiomeParameterTargets target, float min) {
        return point -> target.narrow(point, Climate.quantizeCoord(min), Long.MAX_VALUE);
    }

    public static Criterion allOf(Criterion... criteria) {
        return point -> {
            for (Criterion criterion : criteria) {
                if (point != null) point = criterion.narrow(point);
            }
            return point;
        };
    }
}
