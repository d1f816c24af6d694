// Stand-in for Minecraft's LevelReader: read access to blocks, biomes and registries.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.biome.Biome;

public interface LevelReader extends BlockGetter {
    Holder<Biome> getBiome(BlockPos pos);
    RegistryAccess registryAccess();
    boolean isClientSide();

    default boolean isEmptyBlock(BlockPos pos) { return getBlockState(pos).isAir(); }
    default boolean isWaterAt(BlockPos pos) { return getFluidState(pos).is(net.minecraft.tags.FluidTags.WATER); }
    default int getSeaLevel() { return 63; }
    default Holder<Biome> m_204166_(BlockPos pos) { return getBiome(pos); }

    /** Open sky: no block with collision or fluid above the position. The stand-in has no light engine, so sky light is 15 under open sky and 0 elsewhere. */
    default boolean canSeeSky(BlockPos pos) {
        for (int y = pos.getY(); y < getMaxBuildHeight(); y++) {
            net.minecraft.world.level.block.state.BlockState state = getBlockState(new BlockPos(pos.getX(), y, pos.getZ()));
            if (state.blocksMotion() || !state.getFluidState().isEmpty()) return false;
        }
        return true;
    }

    default int getBrightness(LightLayer layer, BlockPos pos) { return layer == LightLayer.SKY && canSeeSky(pos) ? 15 : 0; }
    default int getRawBrightness(BlockPos pos, int darken) { return Math.max(0, getBrightness(LightLayer.SKY, pos) - darken); }

    /** The first position above the highest block of the column that the heightmap type counts. */
    default BlockPos getHeightmapPos(net.minecraft.world.level.levelgen.Heightmap.Types type, BlockPos pos) {
        for (int y = getMaxBuildHeight() - 1; y >= getMinBuildHeight(); y--) {
            net.minecraft.world.level.block.state.BlockState state = getBlockState(new BlockPos(pos.getX(), y, pos.getZ()));
            if (state.blocksMotion() || !state.getFluidState().isEmpty()) return new BlockPos(pos.getX(), y + 1, pos.getZ());
        }
        return new BlockPos(pos.getX(), getMinBuildHeight(), pos.getZ());
    }

    /** No other entity's collision box is in the way; the stand-in's entities have none. */
    default boolean isUnobstructed(net.minecraft.world.entity.Entity entity) { return true; }

    default boolean containsAnyLiquid(net.minecraft.world.phys.AABB box) {
        for (BlockPos p : BlockPos.betweenClosed(BlockPos.containing(box.minX, box.minY, box.minZ), BlockPos.containing(box.maxX, box.maxY, box.maxZ))) if (!getFluidState(p).isEmpty()) return true;
        return false;
    }
}
