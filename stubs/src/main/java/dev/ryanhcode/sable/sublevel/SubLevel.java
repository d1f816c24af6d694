// Stand-in for Sable's SubLevel: a ship, with its bounds and its plot.
package dev.ryanhcode.sable.sublevel;

import dev.ryanhcode.sable.companion.math.BoundingBox3dc;
import dev.ryanhcode.sable.companion.math.BoundingBox3ic;

import java.util.UUID;

import net.minecraft.world.level.Level;

public interface SubLevel {
    UUID getUniqueId();
    boolean isRemoved();
    Level getLevel();
    void updateBoundingBox();
    BoundingBox3dc boundingBox();
    Plot getPlot();

    interface Plot {
        BoundingBox3ic getBoundingBox();
    }
}
