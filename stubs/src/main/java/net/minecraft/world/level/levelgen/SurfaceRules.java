// Stand-in for Minecraft's SurfaceRules: rules that choose the top blocks of a column by biome,
// depth below the surface and water above it. The generator walks each column from the top and
// asks the rule for every stone block.
package net.minecraft.world.level.levelgen;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.KeyDispatchDataCodec;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.placement.CaveSurface;

public class SurfaceRules {
    public static ConditionSource not(ConditionSource target) { return c -> () -> !target.apply(c).test(); }
    public static ConditionSource abovePreliminarySurface() { return c -> () -> c.blockY >= c.minSurfaceLevel; }

    @SafeVarargs
    public static ConditionSource isBiome(ResourceKey<Biome>... biomes) {
        List<ResourceKey<Biome>> keys = List.of(biomes);
        return c -> () -> keys.stream().anyMatch(k -> c.biome.get().is(k));
    }

    /** True at most offset blocks below the top of the stone, counted from 0. */
    public static ConditionSource stoneDepthCheck(int offset, boolean addSurfaceDepth, CaveSurface surfaceType) {
        return c -> () -> (surfaceType == CaveSurface.CEILING ? c.stoneDepthBelow : c.stoneDepthAbove) <= 1 + offset;
    }

    /** True with no water above, or when the block (lowered by its depth) is at or above the water's top. */
    public static ConditionSource waterStartCheck(int offset, int surfaceDepthMultiplier) {
        return c -> () -> c.waterHeight == Integer.MIN_VALUE || c.blockY + c.stoneDepthAbove >= c.waterHeight + offset;
    }

    public static RuleSource ifTrue(ConditionSource condition, RuleSource rule) {
        return c -> {
            Condition test = condition.apply(c);
            SurfaceRule then = rule.apply(c);
            return (x, y, z) -> test.test() ? then.tryApply(x, y, z) : null;
        };
    }

    public static RuleSource sequence(RuleSource... rules) {
        return c -> {
            List<SurfaceRule> applied = java.util.Arrays.stream(rules).map(r -> r.apply(c)).toList();
            return (x, y, z) -> {
                for (SurfaceRule rule : applied) {
                    BlockState state = rule.tryApply(x, y, z);
                    if (state != null) return state;
                }
                return null;
            };
        };
    }

    public static RuleSource state(BlockState state) { return new BlockRuleSource(state); }

    public interface Condition {
        boolean test();
    }

    public interface ConditionSource extends Function<Context, Condition> {}

    public interface SurfaceRule {
        BlockState tryApply(int x, int y, int z);
    }

    public interface RuleSource extends Function<Context, SurfaceRule> {
        default KeyDispatchDataCodec<? extends RuleSource> codec() { return KeyDispatchDataCodec.of(MapCodec.unit(this)); }
    }

    record BlockRuleSource(BlockState resultState) implements RuleSource {
        @Override public SurfaceRule apply(Context context) { return (x, y, z) -> resultState; }
    }

    /** Where the rules are asked: the block, its depth in the stone, the water above and its biome. */
    public static final class Context {
        public int blockY;
        public int stoneDepthAbove;
        public int stoneDepthBelow;
        public int waterHeight;
        public int minSurfaceLevel;
        public Supplier<Holder<Biome>> biome;
    }
}
