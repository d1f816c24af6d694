// Stand-in for Sable's ServerSubLevelContainer: a server level's sub-levels and their physics.
package dev.ryanhcode.sable.api.sublevel;

import dev.ryanhcode.sable.sublevel.system.SubLevelPhysicsSystem;

public interface ServerSubLevelContainer extends SubLevelContainer {
    SubLevelPhysicsSystem physicsSystem();
}
