// Stand-in for Minecraft's VoxelShape: a block's shape as boxes in block-local coordinates (0 to 1).
package net.minecraft.world.phys.shapes;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class VoxelShape {
    final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) {
        this.boxes = boxes;
    }

    public boolean isEmpty() { return boxes.isEmpty(); }
    public List<AABB> toAabbs() { return boxes; }

    public AABB bounds() {
        if (isEmpty()) throw new UnsupportedOperationException("No bounds for empty shape.");
        AABB out = boxes.get(0);
        for (AABB b : boxes) out = new AABB(Math.min(out.minX, b.minX), Math.min(out.minY, b.minY), Math.min(out.minZ, b.minZ), Math.max(out.maxX, b.maxX), Math.max(out.maxY, b.maxY), Math.max(out.maxZ, b.maxZ));
        return out;
    }

    /** Where the segment from a to b (world coordinates) first enters this shape placed at pos: {t from 0 to 1, face ordinal}, or null. */
    public double[] clip(Vec3 a, Vec3 b, BlockPos pos) {
        double[] best = null;
        for (AABB box : boxes) {
            AABB w = box.move(pos.getX(), pos.getY(), pos.getZ());
            double t0 = 0, t1 = 1;
            int face = -1;
            double[] from = {a.x, a.y, a.z}, d = {b.x - a.x, b.y - a.y, b.z - a.z}, min = {w.minX, w.minY, w.minZ}, max = {w.maxX, w.maxY, w.maxZ};
            for (int i = 0; i < 3 && t0 <= t1; i++) {
                if (Math.abs(d[i]) < 1.0E-9) {
                    if (from[i] < min[i] || from[i] > max[i]) t0 = 2;
                } else {
                    double ta = (min[i] - from[i]) / d[i], tb = (max[i] - from[i]) / d[i];
                    if (Math.min(ta, tb) > t0) {
                        t0 = Math.min(ta, tb);
                        face = (d[i] > 0 ? NEGATIVE : POSITIVE)[i].ordinal();
                    }
                    t1 = Math.min(t1, Math.max(ta, tb));
                }
            }
            // A segment that starts inside a box gives t 0 and face UP here, unlike Minecraft,
            // which marks such a hit as inside and faces it against the segment's main direction.
            if (t0 <= t1 && (best == null || t0 < best[0])) best = new double[]{t0, face < 0 ? Direction.UP.ordinal() : face};
        }
        return best;
    }

    private static final Direction[] NEGATIVE = {Direction.WEST, Direction.DOWN, Direction.NORTH};
    private static final Direction[] POSITIVE = {Direction.EAST, Direction.UP, Direction.SOUTH};
}
