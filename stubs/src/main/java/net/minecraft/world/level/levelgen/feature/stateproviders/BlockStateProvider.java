// Stand-in for Minecraft's BlockStateProvider: the block state a feature places at a position; the
// stand-in has the simple provider ("minecraft:simple_state_provider" with its "state").
package net.minecraft.world.level.levelgen.feature.stateproviders;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockStateProvider {
    private static final ResourceLocation SIMPLE = ResourceLocation.withDefaultNamespace("simple_state_provider");
    /**
     * Knows only minecraft:simple_state_provider, where the game's codec dispatches over every
     * type in its block state provider registry.
     */
    public static final Codec<BlockStateProvider> CODEC = ResourceLocation.CODEC.dispatch(p -> SIMPLE, type -> !type.equals(SIMPLE) ? null : BlockState.CODEC.fieldOf("state").xmap(BlockStateProvider::simple, p -> p.getState(null, BlockPos.ZERO)));

    public abstract BlockState getState(RandomSource random, BlockPos pos);

    public static BlockStateProvider simple(BlockState state) {
        return new BlockStateProvider() {
            @Override public BlockState getState(RandomSource random, BlockPos pos) { return state; }
        };
    }

    public BlockState m_213972_(RandomSource random, BlockPos pos) { return getState(random, pos); }
}
