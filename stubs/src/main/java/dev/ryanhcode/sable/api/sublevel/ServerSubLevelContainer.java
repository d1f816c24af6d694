// Stand-in for Sable's ServerSubLevelContainer: a server level's ships and their physics, which
// step after each server tick.
package dev.ryanhcode.sable.api.sublevel;

import dev.ryanhcode.sable.companion.math.BoundingBox3d;
import dev.ryanhcode.sable.sublevel.ServerSubLevel;
import dev.ryanhcode.sable.sublevel.SubLevel;
import dev.ryanhcode.sable.sublevel.system.SubLevelPhysicsSystem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.server.level.ServerLevel;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class ServerSubLevelContainer implements SubLevelContainer {
    static final Map<ServerLevel, ServerSubLevelContainer> CONTAINERS = new WeakHashMap<>();
    private final List<ServerSubLevel> subLevels = new ArrayList<>();
    private final SubLevelPhysicsSystem physics = new SubLevelPhysicsSystem(subLevels);

    ServerSubLevelContainer() {
        NeoForge.EVENT_BUS.addListener((ServerTickEvent.Post event) -> physics.tick());
    }

    public SubLevelPhysicsSystem physicsSystem() { return physics; }

    /** A ship assembled in this level. */
    public void add(ServerSubLevel ship) { subLevels.add(ship); }

    @Override
    public Iterable<SubLevel> queryIntersecting(BoundingBox3d box) {
        List<SubLevel> hits = new ArrayList<>();
        for (ServerSubLevel ship : subLevels) if (ship.boundingBox().intersects(box)) hits.add(ship);
        return hits;
    }

    @Override
    public SubLevel getSubLevel(UUID id) {
        for (ServerSubLevel ship : subLevels) if (ship.getUniqueId().equals(id)) return ship;
        return null;
    }
}
