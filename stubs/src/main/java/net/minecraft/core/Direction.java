// Stand-in for Minecraft's Direction: the six faces, with their axes and offsets.
package net.minecraft.core;

import com.mojang.serialization.Codec;

import java.util.Arrays;

import net.minecraft.util.StringRepresentable;

/**
 * Six faces as unit offsets, with turns, axes and 2D indices; the stub keeps only the members in
 * use.
 */
public enum Direction implements StringRepresentable {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    public static final Codec<Direction> CODEC = StringRepresentable.fromEnum(Direction::values);
    private final Vec3i normal;

    Direction(int x, int y, int z) {
        this.normal = new Vec3i(x, y, z);
    }

    public int getStepX() { return normal.getX(); }
    public int getStepY() { return normal.getY(); }
    public int getStepZ() { return normal.getZ(); }
    public Vec3i getNormal() { return normal; }
    public Vec3i m_122436_() { return getNormal(); }
    public Axis getAxis() { return normal.getX() != 0 ? Axis.X : normal.getY() != 0 ? Axis.Y : Axis.Z; }
    public String getName() { return name().toLowerCase(); }
    @Override public String getSerializedName() { return getName(); }

    public Direction getOpposite() {
        return switch (this) {
            case DOWN -> UP;
            case UP -> DOWN;
            case NORTH -> SOUTH;
            case SOUTH -> NORTH;
            case WEST -> EAST;
            case EAST -> WEST;
        };
    }

    public Direction getClockWise() {
        return switch (this) {
            case NORTH -> EAST;
            case EAST -> SOUTH;
            case SOUTH -> WEST;
            case WEST -> NORTH;
            default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        };
    }

    public Direction getCounterClockWise() { return getClockWise().getOpposite(); }
    public int get2DDataValue() { return switch (this) { case SOUTH -> 0; case WEST -> 1; case NORTH -> 2; case EAST -> 3; default -> -1; }; }
    public float toYRot() { return (get2DDataValue() & 3) * 90; }

    public static Direction from2DDataValue(int value) {
        // A negative index wraps by floorMod, so -1 gives EAST here, while Minecraft takes the
        // absolute remainder and gives WEST.
        return switch (Math.floorMod(value, 4)) { case 0 -> SOUTH; case 1 -> WEST; case 2 -> NORTH; default -> EAST; };
    }

    public static Direction fromYRot(double yRot) { return from2DDataValue((int) Math.floor(yRot / 90.0 + 0.5) & 3); }

    public Direction m_122424_() { return getOpposite(); }
    public int m_122429_() { return getStepX(); }
    public int m_122430_() { return getStepY(); }
    public int m_122431_() { return getStepZ(); }
    public Axis m_122434_() { return getAxis(); }

    public enum Axis implements StringRepresentable {
        X, Y, Z;

        public String getName() { return name().toLowerCase(); }
        @Override public String getSerializedName() { return getName(); }
    }

    public enum Plane implements Iterable<Direction> {
        /**
         * Only HORIZONTAL exists here; Minecraft also has VERTICAL.
         */
        HORIZONTAL(NORTH, EAST, SOUTH, WEST);

        private final Direction[] faces;
        Plane(Direction... faces) { this.faces = faces; }
        public java.util.stream.Stream<Direction> stream() { return Arrays.stream(faces); }
        @Override public java.util.Iterator<Direction> iterator() { return Arrays.asList(faces).iterator(); }
    }

    /** The turn that takes up (the model's +y) to this direction. */
    public org.joml.Quaternionf getRotation() {
        return switch (this) {
            case DOWN -> new org.joml.Quaternionf().rotationX((float) Math.PI);
            case UP -> new org.joml.Quaternionf();
            case NORTH -> new org.joml.Quaternionf().rotationXYZ((float) (Math.PI / 2), 0.0F, (float) Math.PI);
            case SOUTH -> new org.joml.Quaternionf().rotationX((float) (Math.PI / 2));
            case WEST -> new org.joml.Quaternionf().rotationXYZ((float) (Math.PI / 2), 0.0F, (float) (Math.PI / 2));
            case EAST -> new org.joml.Quaternionf().rotationXYZ((float) (Math.PI / 2), 0.0F, (float) (-Math.PI / 2));
        };
    }
}
