// Stand-in for Minecraft's Vec3i: an integer position or offset.
package net.minecraft.core;

import com.mojang.serialization.Codec;

import java.util.List;

/**
 * An integer position, ordered by y, then z, then x.
 */
public class Vec3i implements Comparable<Vec3i> {
    /**
     * A list shorter than three throws here and extra numbers are ignored, while Minecraft rejects
     * any length but three with an error.
     */
    public static final Codec<Vec3i> CODEC = Codec.INT.listOf().xmap(l -> new Vec3i(l.get(0), l.get(1), l.get(2)), v -> List.of(v.getX(), v.getY(), v.getZ()));
    public static final Vec3i ZERO = new Vec3i(0, 0, 0);
    private final int x;
    private final int y;
    private final int z;

    public Vec3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    public int m_123341_() { return getX(); }
    public int m_123342_() { return getY(); }
    public int m_123343_() { return getZ(); }

    public double distSqr(Vec3i other) {
        double dx = getX() - other.getX(), dy = getY() - other.getY(), dz = getZ() - other.getZ();
        return dx * dx + dy * dy + dz * dz;
    }

    public double m_123331_(Vec3i other) { return distSqr(other); }
    public boolean closerThan(Vec3i other, double distance) { return distSqr(other) < distance * distance; }

    @Override public boolean equals(Object o) { return o instanceof Vec3i v && v.getX() == getX() && v.getY() == getY() && v.getZ() == getZ(); }
    @Override public int hashCode() { return (getY() + getZ() * 31) * 31 + getX(); }
    @Override public int compareTo(Vec3i o) { return getY() != o.getY() ? Integer.compare(getY(), o.getY()) : getZ() != o.getZ() ? Integer.compare(getZ(), o.getZ()) : Integer.compare(getX(), o.getX()); }
    @Override public String toString() { return "[" + getX() + ", " + getY() + ", " + getZ() + "]"; }
}
