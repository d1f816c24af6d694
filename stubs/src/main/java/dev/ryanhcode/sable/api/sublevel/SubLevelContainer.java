// Stand-in for Sable's SubLevelContainer: the sub-levels (ships) of a level. Each server level has
// one, made when it is first asked for.
package dev.ryanhcode.sable.api.sublevel;

import dev.ryanhcode.sable.companion.math.BoundingBox3d;
import dev.ryanhcode.sable.sublevel.SubLevel;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;

public interface SubLevelContainer {
    static ServerSubLevelContainer getContainer(ServerLevel level) {
        return ServerSubLevelContainer.CONTAINERS.computeIfAbsent(level, l -> new ServerSubLevelContainer());
    }

    Iterable<SubLevel> queryIntersecting(BoundingBox3d box);
    SubLevel getSubLevel(UUID id);
}
