/*
 * Places one randomly chosen structure template from the configuration, rotated at random and
 * centred horizontally on the origin. Its base rests on the lowest ground found under the
 * footprint. place picks the template and rotation, then asks getLowestSurfaceY for the base
 * height using the rotated size. The template is placed with the configured processors, clipped to
 * the corner's chunk plus 16 blocks on each side over the full build height.
 */
package com.zenrivo.spawn.server.level.feature;

import com.mojang.serialization.Codec;
import com.zenrivo.spawn.server.level.feature.config.SurfaceStructureFeatureConfiguration;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public class SurfaceStructureFeature extends Feature<SurfaceStructureFeatureConfiguration> {

    public SurfaceStructureFeature(Codec<SurfaceStructureFeatureConfiguration> pCodec) {
        super(pCodec);
    }

    @Override
    public boolean place(FeaturePlaceContext<SurfaceStructureFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        RandomSource rnd = context.random();
        BlockPos pos = context.origin();
        SurfaceStructureFeatureConfiguration config = context.config();
        Rotation rot = Rotation.getRandom(rnd);

        // The structure list must not be empty, since nextInt throws IllegalArgumentException for
        // a bound of 0.
        int id = rnd.nextInt(config.structures().size());
        StructureTemplateManager structuremanager = level.getLevel().getServer().getStructureManager();
        StructureTemplate template = structuremanager.getOrCreate(config.structures().get(id));

        // The size is taken after rotation, so the footprint that is scanned and centred matches
        // how the template will actually lie.
        Vec3i structureSize = template.getSize(rot);
        int surfaceY = getLowestSurfaceY(level, pos, structureSize, rot);
        // The corner is shifted back by half the rotated size: a 7 by 9 footprint is offset by -3
        // in x and -4 in z, then dropped to the surface height.
        BlockPos topLeftCorner = pos.offset(-structureSize.getX() / 2, 0, -structureSize.getZ() / 2).atY(surfaceY);

        ChunkPos chunkPos = new ChunkPos(topLeftCorner);
        // The box spans the corner's chunk and one chunk on every side, 48 blocks wide, so
        // placement never writes beyond that area.
        BoundingBox bb = new BoundingBox(
                chunkPos.getMinBlockX() - 16,
                level.getMinBuildHeight(),
                chunkPos.getMinBlockZ() - 16,
                chunkPos.getMaxBlockX() + 16,
                level.getMaxBuildHeight(),
                chunkPos.getMaxBlockZ() + 16
        );

        StructurePlaceSettings structureplacesettings = new StructurePlaceSettings()
                .setRotation(rot)
                .setMirror(Mirror.NONE)
                .setBoundingBox(bb)
                .setRandom(rnd);

        // Processors are cleared first, so the settings hold only the ones from the configuration.
        structureplacesettings.clearProcessors();
        if (config.processors().isPresent()) {
            config.processors().get().value().list().forEach(structureplacesettings::addProcessor);
        }

        template.placeInWorld(level, topLeftCorner, topLeftCorner, structureplacesettings, rnd, Block.UPDATE_INVISIBLE);

        return true;
    }

    /**
     * Scans every column of the footprint, starting one block above the centre and stepping down
     * through replaceable blocks. It keeps the lowest block reached, ignoring columns that hit the
     * minimum build height, and falls back to the centre's Y if none qualifies. Integer division
     * makes the scan width odd: a width of 8 scans x from -4 to 4, nine columns.
     */
    public static int getLowestSurfaceY(WorldGenLevel level, BlockPos center, Vec3i size, Rotation rotation) {
        int lowestY = Integer.MAX_VALUE;
        int minBuildHeight = level.getMinBuildHeight();
        int width = size.getX() / 2;
        int depth = size.getZ() / 2;

        for (int x = -width; x <= width; x++) {
            for (int z = -depth; z <= depth; z++) {
                BlockPos checkPos = center.offset(x, 1, z);

                while (checkPos.getY() > minBuildHeight && level.getBlockState(checkPos).canBeReplaced()) {
                    checkPos = checkPos.below();
                }

                if (checkPos.getY() > minBuildHeight && checkPos.getY() < lowestY) {
                    lowestY = checkPos.getY();
                }
            }
        }

        return lowestY == Integer.MAX_VALUE ? center.getY() : lowestY;
    }
}
