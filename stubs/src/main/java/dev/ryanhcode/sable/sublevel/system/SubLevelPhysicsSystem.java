// Stand-in for Sable's SubLevelPhysicsSystem: runs the ships' physics.
package dev.ryanhcode.sable.sublevel.system;

import dev.ryanhcode.sable.api.physics.PhysicsPipeline;

public interface SubLevelPhysicsSystem {
    PhysicsPipeline getPipeline();
    boolean getPaused();
}
