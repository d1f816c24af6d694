// Stand-in for TerraBlender's SurfaceRuleManager: the mods' surface rules, tried before the
// dimension's own.
package terrablender.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.levelgen.SurfaceRules;

public class SurfaceRuleManager {
    private static final List<SurfaceRules.RuleSource> OVERWORLD = new ArrayList<>();

    public static void addSurfaceRules(RuleCategory category, String modId, SurfaceRules.RuleSource rules) {
        // Non-overworld rules are dropped and modId is ignored, unlike TerraBlender, which keeps
        // both.
        if (category == RuleCategory.OVERWORLD) OVERWORLD.add(rules);
    }

    public static SurfaceRules.RuleSource getNamespacedRules(RuleCategory category, SurfaceRules.RuleSource fallback) {
        List<SurfaceRules.RuleSource> rules = new ArrayList<>(category == RuleCategory.OVERWORLD ? OVERWORLD : List.of());
        rules.add(fallback);
        return SurfaceRules.sequence(rules.toArray(SurfaceRules.RuleSource[]::new));
    }

    public enum RuleCategory {
        OVERWORLD, NETHER
    }
}
