// Stand-in for Minecraft's Heightmap: which blocks count as the top of a column. The stand-in reads
// the height from the blocks themselves each time.
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;

import com.mojang.serialization.Codec;

import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.block.state.BlockState;

public class Heightmap {
    public enum Types implements StringRepresentable {
        WORLD_SURFACE_WG(s -> !s.isAir()),
        WORLD_SURFACE(s -> !s.isAir()),
        OCEAN_FLOOR_WG(BlockState::blocksMotion),
        OCEAN_FLOOR(BlockState::blocksMotion),
        MOTION_BLOCKING(s -> s.blocksMotion() || !s.getFluidState().isEmpty()),
        MOTION_BLOCKING_NO_LEAVES(s -> s.blocksMotion() || !s.getFluidState().isEmpty());

        public static final Codec<Types> CODEC = StringRepresentable.fromEnum(Types::values);
        private final Predicate<BlockState> isOpaque;

        Types(Predicate<BlockState> isOpaque) { this.isOpaque = isOpaque; }

        public Predicate<BlockState> isOpaque() { return isOpaque; }
        @Override public String getSerializedName() { return name(); }
    }

    /** Nothing to fill: the stand-in reads heights from the blocks. */
    public static void primeHeightmaps(net.minecraft.world.level.chunk.ChunkAccess chunk, java.util.Set<Types> types) {}
}
