// Stand-in for Sable's BoundingBox3i: a box of block positions, by its size.
package dev.ryanhcode.sable.companion.math;

public record BoundingBox3i(int width, int height, int length) implements BoundingBox3ic {
}
