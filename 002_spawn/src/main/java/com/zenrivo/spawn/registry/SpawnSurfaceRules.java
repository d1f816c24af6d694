/*
 * Builds the surface rule tree that places algal sand, sand and sandstone on the floors of three
 * custom biomes. makeRules acts only above the preliminary surface and tries the biome branches in
 * a sequence, where the first child that yields a state wins. Inside each branch, stoneDepthCheck
 * bands are stacked the same way, so the shallowest matching band sets the block. Blocks are named
 * through suppliers and wrapped in LazyBlockStateRuleSource, which resolves the block on first use
 * and caches the built rule.
 */
package com.zenrivo.spawn.registry;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.util.KeyDispatchDataCodec;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.minecraft.world.level.levelgen.placement.CaveSurface;

import org.jetbrains.annotations.NotNull;

public class SpawnSurfaceRules {

    public static SurfaceRules.RuleSource makeRules() {
        return SurfaceRules.ifTrue(SurfaceRules.abovePreliminarySurface(),
                SurfaceRules.sequence(getSeagrassMeadowRuleSource(), getRockyShoreRuleSource(), getDeepWarmOceanRuleSource())
        );
    }

    private static SurfaceRules.RuleSource getSeagrassMeadowRuleSource() {
        // stoneDepthCheck(0, false, FLOOR) passes while the depth below the floor surface is at
        // most 1 + 0, so algal sand covers only the topmost floor block.
        SurfaceRules.RuleSource algalSand =
                SurfaceRules.ifTrue(
                        SurfaceRules.stoneDepthCheck(0, false, CaveSurface.FLOOR),
                        new LazyBlockStateRuleSource(SpawnBlocks.ALGAL_SAND)
                );

        // Resulting meadow column, counting the floor block as depth 1: algal sand at depth 1,
        // sand at depths 2 to 4, sandstone at depths 5 to 9, and nothing from this branch below
        // that.
        SurfaceRules.RuleSource blocksSequence = getSandSandstone(algalSand);
        return SurfaceRules.ifTrue(
                SurfaceRules.isBiome(SpawnBiomes.SEAGRASS_MEADOW),
                SurfaceRules.ifTrue(
                        SurfaceRules.not(SurfaceRules.waterStartCheck(0, 0)),
                        blocksSequence
                )
        );
    }

    private static SurfaceRules.RuleSource getDeepWarmOceanRuleSource() {
        return SurfaceRules.ifTrue(
                SurfaceRules.isBiome(SpawnBiomes.DEEP_WARM_OCEAN),
                SurfaceRules.ifTrue(
                        SurfaceRules.not(SurfaceRules.waterStartCheck(0, 0)),
                        SurfaceRules.ifTrue(
                                SurfaceRules.stoneDepthCheck(0, false, CaveSurface.FLOOR),
                                new LazyBlockStateRuleSource(() -> Blocks.SAND)
                        )
                )
        );
    }


    private static SurfaceRules.RuleSource getRockyShoreRuleSource() {

        // On rocky shores sand claims depth 1 first, so the offset-3 sandstone check below only
        // fills depths 2 to 4.
        SurfaceRules.RuleSource sand =
                SurfaceRules.ifTrue(
                        SurfaceRules.stoneDepthCheck(0, false, CaveSurface.FLOOR),
                        new LazyBlockStateRuleSource(() -> Blocks.SAND)
                );

        SurfaceRules.RuleSource sandstone =
                SurfaceRules.ifTrue(
                        SurfaceRules.stoneDepthCheck(3, false, CaveSurface.FLOOR),
                        new LazyBlockStateRuleSource(() -> Blocks.SANDSTONE)
                );

        return SurfaceRules.ifTrue(
                SurfaceRules.isBiome(SpawnBiomes.ROCKY_SHORE),
                SurfaceRules.ifTrue(SurfaceRules.abovePreliminarySurface(),
                        SurfaceRules.sequence(sand, sandstone)
                )
        );
    }


    /**
     * The caller's rule goes first, so the sand and sandstone bands only reach blocks that the
     * caller's rule did not claim.
     */
    public static SurfaceRules.@NotNull RuleSource getSandSandstone(SurfaceRules.RuleSource algalSand) {

        SurfaceRules.RuleSource sand =
                SurfaceRules.ifTrue(
                        SurfaceRules.stoneDepthCheck(3, false, CaveSurface.FLOOR),
                        new LazyBlockStateRuleSource(() -> Blocks.SAND)
                );

        SurfaceRules.RuleSource sandstone =
                SurfaceRules.ifTrue(
                        SurfaceRules.stoneDepthCheck(8, false, CaveSurface.FLOOR),
                        new LazyBlockStateRuleSource(() -> Blocks.SANDSTONE)
                );

        return SurfaceRules.sequence(algalSand, sand, sandstone);
    }

    public static final class LazyBlockStateRuleSource implements SurfaceRules.RuleSource {
        private final Supplier<? extends Block> blockSupplier;
        /**
         * Volatile so a thread that reads a non-null value outside the lock also sees a fully
         * built rule.
         */
        private volatile SurfaceRules.SurfaceRule cachedRule;

        public LazyBlockStateRuleSource(Supplier<? extends Block> blockSupplier) {
            this.blockSupplier = blockSupplier;
        }

        @Override
        public SurfaceRules.SurfaceRule apply(SurfaceRules.Context context) {
            // The block is resolved on first use and the resulting rule is cached (double-checked locking)
            SurfaceRules.SurfaceRule result = this.cachedRule;
            if (result == null) {
                synchronized (this) {
                    result = this.cachedRule;
                    if (result == null) {
                        // The supplier is first called here and not at construction, so building
                        // the rule tree never touches the block. The rule made for this first
                        // context is then returned for every later context too.
                        result = SurfaceRules.state(this.blockSupplier.get().defaultBlockState()).apply(context);
                        this.cachedRule = result;
                    }
                }
            }
            return result;
        }

        @Override
        @NotNull
        public KeyDispatchDataCodec<? extends SurfaceRules.RuleSource> codec() {
            // Reports the codec of a plain block-state source, built here with air, as its own;
            // the supplied block takes no part in it.
            return SurfaceRules.state(Blocks.AIR.defaultBlockState()).codec();
        }
    }

}
