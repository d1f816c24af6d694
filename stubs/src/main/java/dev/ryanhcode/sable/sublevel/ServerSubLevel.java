// Stand-in for Sable's ServerSubLevel: a ship on the server, a box of blocks (its plot's size) whose
// centre its physics moves; its bounds in the world follow when updated.
package dev.ryanhcode.sable.sublevel;

import dev.ryanhcode.sable.companion.math.BoundingBox3d;
import dev.ryanhcode.sable.companion.math.BoundingBox3dc;
import dev.ryanhcode.sable.companion.math.BoundingBox3i;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ServerSubLevel implements SubLevel {
    private final UUID id = UUID.randomUUID();
    private final ServerLevel level;
    private final BoundingBox3i plot;
    public Vec3 centre;
    private BoundingBox3d bounds;

    public ServerSubLevel(ServerLevel level, Vec3 centre, int width, int height, int length) {
        this.level = level;
        this.centre = centre;
        this.plot = new BoundingBox3i(width, height, length);
        updateBoundingBox();
    }

    @Override public UUID getUniqueId() { return id; }
    @Override public boolean isRemoved() { return false; }
    @Override public Level getLevel() { return level; }
    @Override public BoundingBox3dc boundingBox() { return bounds; }
    @Override public Plot getPlot() { return () -> plot; }

    @Override
    public void updateBoundingBox() {
        bounds = new BoundingBox3d(AABB.ofSize(centre, plot.width(), plot.height(), plot.length()));
    }
}
