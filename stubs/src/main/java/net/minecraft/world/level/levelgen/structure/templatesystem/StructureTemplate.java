// Stand-in for Minecraft's StructureTemplate: blocks saved from the world (data/<ns>/structure/*.nbt:
// "size", "palette" and "blocks"), placed back mirrored and turned about their corner, each block run
// through the processors first. Block entities and entities are not kept; states are not turned.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;

public class StructureTemplate {
    private final List<StructureBlockInfo> blocks = new ArrayList<>();
    private Vec3i size = Vec3i.ZERO;

    public record StructureBlockInfo(BlockPos pos, BlockState state, CompoundTag nbt) {}

    public Vec3i getSize(Rotation rotation) {
        return rotation == Rotation.CLOCKWISE_90 || rotation == Rotation.COUNTERCLOCKWISE_90 ? new Vec3i(size.getZ(), size.getY(), size.getX()) : size;
    }

    public void load(CompoundTag tag) {
        ListTag sizes = tag.getList("size", Tag.TAG_INT);
        size = new Vec3i(sizes.getInt(0), sizes.getInt(1), sizes.getInt(2));
        // Only a single "palette" is read, whereas Minecraft also accepts a "palettes" list of
        // alternatives and loads "entities".
        ListTag palette = tag.getList("palette", Tag.TAG_COMPOUND);
        ListTag list = tag.getList("blocks", Tag.TAG_COMPOUND);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag block = list.getCompound(i);
            ListTag pos = block.getList("pos", Tag.TAG_INT);
            BlockState state = BlockState.CODEC.parse(NbtOps.INSTANCE, palette.getCompound(block.getInt("state"))).getOrThrow();
            blocks.add(new StructureBlockInfo(new BlockPos(pos.getInt(0), pos.getInt(1), pos.getInt(2)), state, block.contains("nbt") ? block.getCompound("nbt") : null));
        }
    }

    /**
     * This stub mirrors and turns about the origin, whereas Minecraft turns about the settings'
     * rotation pivot.
     */
    public static BlockPos calculateRelativePosition(StructurePlaceSettings settings, BlockPos pos) {
        int x = settings.getMirror() == Mirror.FRONT_BACK ? -pos.getX() : pos.getX();
        int z = settings.getMirror() == Mirror.LEFT_RIGHT ? -pos.getZ() : pos.getZ();
        return switch (settings.getRotation()) {
            case COUNTERCLOCKWISE_90 -> new BlockPos(z, pos.getY(), -x);
            case CLOCKWISE_90 -> new BlockPos(-z, pos.getY(), x);
            case CLOCKWISE_180 -> new BlockPos(-x, pos.getY(), -z);
            default -> new BlockPos(x, pos.getY(), z);
        };
    }

    /** Places the processed blocks that fall inside the settings' box; false for an empty template. */
    public boolean placeInWorld(ServerLevelAccessor level, BlockPos offset, BlockPos pos, StructurePlaceSettings settings, RandomSource random, int flags) {
        if (blocks.isEmpty()) return false;
        for (StructureBlockInfo block : blocks) {
            StructureBlockInfo info = new StructureBlockInfo(calculateRelativePosition(settings, block.pos()).offset(offset), block.state(), block.nbt());
            for (StructureProcessor processor : settings.getProcessors()) {
                if (info == null) break;
                info = processor.process(level, offset, pos, block, info, settings, this);
            }
            // Only the block state is set. Minecraft also handles waterlogging and liquids, and
            // updates the shapes of neighbouring blocks after placing.
            if (info != null && (settings.getBoundingBox() == null || settings.getBoundingBox().isInside(info.pos()))) level.setBlock(info.pos(), info.state(), flags);
        }
        return true;
    }
}
