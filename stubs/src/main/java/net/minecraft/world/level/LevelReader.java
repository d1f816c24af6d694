// Stand-in for Minecraft's LevelReader: read access to blocks, biomes and registries.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public interface LevelReader extends BlockGetter {
    Holder<Biome> getBiome(BlockPos pos);
    RegistryAccess registryAccess();
    boolean isClientSide();

    default boolean isEmptyBlock(BlockPos pos) { return getBlockState(pos).isAir(); }
    default boolean isWaterAt(BlockPos pos) { return getFluidState(pos).is(net.minecraft.tags.FluidTags.WATER); }
    default int getSeaLevel() { return 63; }
    default Holder<Biome> m_204166_(BlockPos pos) { return getBiome(pos); }

    ChunkAccess getChunk(int x, int z);

    /** One above the top block of the column that the heightmap counts, or the bottom of the level. */
    default int getHeight(Heightmap.Types type, int x, int z) {
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (int y = getMaxBuildHeight() - 1; y >= getMinBuildHeight(); y--) if (type.isOpaque().test(getBlockState(pos.set(x, y, z)))) return y + 1;
        return getMinBuildHeight();
    }

    default BlockPos getHeightmapPos(Heightmap.Types type, BlockPos pos) { return new BlockPos(pos.getX(), getHeight(type, pos.getX(), pos.getZ()), pos.getZ()); }

    /** No block's collision shape overlaps the box (entities are not counted). */
    default boolean noCollision(AABB box) {
        for (BlockPos pos : BlockPos.betweenClosed(BlockPos.containing(box.minX, box.minY, box.minZ), BlockPos.containing(box.maxX - 1.0E-7, box.maxY - 1.0E-7, box.maxZ - 1.0E-7))) {
            for (AABB part : getBlockState(pos).getCollisionShape(this, pos).toAabbs()) if (part.move(pos.getX(), pos.getY(), pos.getZ()).intersects(box)) return false;
        }
        return true;
    }

    default boolean noCollision(Entity entity, AABB box) { return noCollision(box); }

    /** Open sky: nothing solid and no fluid at or above the position. The stand-in has no light engine, so sky light is 15 under open sky and 0 elsewhere. */
    default boolean canSeeSky(BlockPos pos) {
        BlockPos.MutableBlockPos at = new BlockPos.MutableBlockPos();
        for (int y = pos.getY(); y < getMaxBuildHeight(); y++) {
            net.minecraft.world.level.block.state.BlockState state = getBlockState(at.set(pos.getX(), y, pos.getZ()));
            if (state.isSolidRender(this, at) || !state.getFluidState().isEmpty()) return false;
        }
        return true;
    }

    default int getBrightness(LightLayer layer, BlockPos pos) { return layer == LightLayer.SKY && canSeeSky(pos) ? 15 : 0; }
    default int getRawBrightness(BlockPos pos, int darken) { return Math.max(0, getBrightness(LightLayer.SKY, pos) - darken); }

    /** No other entity's collision box is in the way; the stand-in's entities have none. */
    default boolean isUnobstructed(Entity entity) { return true; }

    default boolean containsAnyLiquid(AABB box) {
        for (BlockPos p : BlockPos.betweenClosed(BlockPos.containing(box.minX, box.minY, box.minZ), BlockPos.containing(box.maxX, box.maxY, box.maxZ))) if (!getFluidState(p).isEmpty()) return true;
        return false;
    }
}
