// Stand-in for Sable's BoundingBox3ic: a read-only box of block positions.
package dev.ryanhcode.sable.companion.math;

public interface BoundingBox3ic {
    int width();
    int height();
    int length();
}
