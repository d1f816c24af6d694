// Stand-in for Minecraft's BlockPos: a block position, packed into a long on the network.
package net.minecraft.core;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

public class BlockPos extends Vec3i {
    public static final Codec<BlockPos> CODEC = Vec3i.CODEC.xmap(v -> new BlockPos(v.getX(), v.getY(), v.getZ()), v -> v);
    public static final StreamCodec<ByteBuf, BlockPos> STREAM_CODEC = StreamCodec.of((buf, pos) -> buf.writeLong(pos.asLong()), buf -> of(buf.readLong()));
    public static final BlockPos ZERO = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(Vec3i v) {
        this(v.getX(), v.getY(), v.getZ());
    }

    public static BlockPos containing(double x, double y, double z) { return new BlockPos(Mth.floor(x), Mth.floor(y), Mth.floor(z)); }
    public static BlockPos containing(Vec3 v) { return containing(v.x, v.y, v.z); }

    public long asLong() { return ((long) getX() & 0x3FFFFFFL) << 38 | ((long) getZ() & 0x3FFFFFFL) << 12 | (long) getY() & 0xFFFL; }
    public static BlockPos of(long packed) { return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38)); }

    /**
     * On a MutableBlockPos a zero offset returns that mutable position itself, where the game's
     * mutable override returns an immutable copy.
     */
    public BlockPos offset(int x, int y, int z) { return x == 0 && y == 0 && z == 0 ? this : new BlockPos(getX() + x, getY() + y, getZ() + z); }
    public BlockPos offset(Vec3i v) { return offset(v.getX(), v.getY(), v.getZ()); }
    public BlockPos relative(Direction d) { return relative(d, 1); }
    public BlockPos relative(Direction d, int n) { return offset(d.getStepX() * n, d.getStepY() * n, d.getStepZ() * n); }
    public BlockPos above() { return relative(Direction.UP); }
    public BlockPos above(int n) { return relative(Direction.UP, n); }
    public BlockPos below() { return relative(Direction.DOWN); }
    public BlockPos below(int n) { return relative(Direction.DOWN, n); }
    public BlockPos north() { return relative(Direction.NORTH); }
    public BlockPos south() { return relative(Direction.SOUTH); }
    public BlockPos east() { return relative(Direction.EAST); }
    public BlockPos west() { return relative(Direction.WEST); }
    public BlockPos atY(int y) { return new BlockPos(getX(), y, getZ()); }
    public BlockPos immutable() { return this; }
    public Vec3 getCenter() { return Vec3.atCenterOf(this); }
    public BlockPos m_121945_(Direction d) { return relative(d); }
    public BlockPos m_5484_(Direction d, int n) { return relative(d, n); }
    public BlockPos m_7494_() { return above(); }
    public BlockPos m_7918_(int x, int y, int z) { return offset(x, y, z); }
    public static Iterable<BlockPos> m_121990_(BlockPos a, BlockPos b) { return betweenClosed(a, b); }
    public BlockPos m_7495_() { return below(); }
    public BlockPos m_6630_(int n) { return above(n); }

    /**
     * Builds a list of separate immutable positions with z changing fastest, where the game's
     * iterable is lazy, reuses one mutable position and steps x fastest.
     */
    public static Iterable<BlockPos> betweenClosed(BlockPos a, BlockPos b) {
        List<BlockPos> out = new ArrayList<>();
        for (int x = Math.min(a.getX(), b.getX()); x <= Math.max(a.getX(), b.getX()); x++)
            for (int y = Math.min(a.getY(), b.getY()); y <= Math.max(a.getY(), b.getY()); y++)
                for (int z = Math.min(a.getZ(), b.getZ()); z <= Math.max(a.getZ(), b.getZ()); z++) out.add(new BlockPos(x, y, z));
        return out;
    }

    public MutableBlockPos mutable() { return new MutableBlockPos(getX(), getY(), getZ()); }
    public static long asLong(int x, int y, int z) { return new BlockPos(x, y, z).asLong(); }
    public boolean closerToCenterThan(Vec3 pos, double distance) { return getCenter().distanceToSqr(pos) < distance * distance; }
    public MutableBlockPos m_122032_() { return mutable(); }
    public static BlockPos m_274446_(Vec3 pos) { return containing(pos); }

    public static class MutableBlockPos extends BlockPos {
        /**
         * Unlike the game's, which changes the inherited coordinates, this keeps its own copies
         * and overrides the getters, leaving the inherited ones at zero.
         */
        private int mx, my, mz;

        public MutableBlockPos() { this(0, 0, 0); }
        public MutableBlockPos(int x, int y, int z) { super(0, 0, 0); set(x, y, z); }
        public MutableBlockPos(double x, double y, double z) { this(Mth.floor(x), Mth.floor(y), Mth.floor(z)); }

        @Override public int getX() { return mx; }
        @Override public int getY() { return my; }
        @Override public int getZ() { return mz; }
        public MutableBlockPos set(int x, int y, int z) { mx = x; my = y; mz = z; return this; }
        public MutableBlockPos set(Vec3i v) { return set(v.getX(), v.getY(), v.getZ()); }
        public MutableBlockPos setY(int y) { my = y; return this; }
        public MutableBlockPos setWithOffset(Vec3i v, int x, int y, int z) { return set(v.getX() + x, v.getY() + y, v.getZ() + z); }
        public MutableBlockPos move(Direction d) { return move(d, 1); }
        public MutableBlockPos move(Direction d, int n) { return set(mx + d.getStepX() * n, my + d.getStepY() * n, mz + d.getStepZ() * n); }
        public MutableBlockPos move(int x, int y, int z) { return set(mx + x, my + y, mz + z); }
        public MutableBlockPos m_122184_(int x, int y, int z) { return move(x, y, z); }
        @Override public BlockPos immutable() { return new BlockPos(mx, my, mz); }
        public MutableBlockPos move(Vec3i offset) { return move(offset.getX(), offset.getY(), offset.getZ()); }
        public MutableBlockPos m_142448_(int y) { return setY(y); }
    }

    public long m_121878_() { return asLong(); }
}
