// Stand-in for Sable's SubLevelPhysicsSystem: runs the ships' physics, each step moving a ship by
// its velocity (blocks per second) for a tick, its bounds with it.
package dev.ryanhcode.sable.sublevel.system;

import dev.ryanhcode.sable.api.physics.PhysicsPipeline;
import dev.ryanhcode.sable.sublevel.ServerSubLevel;

import java.util.List;

import org.joml.Vector3d;

public class SubLevelPhysicsSystem {
    private final List<ServerSubLevel> subLevels;
    private final PhysicsPipeline pipeline = new PhysicsPipeline();

    public SubLevelPhysicsSystem(List<ServerSubLevel> subLevels) {
        this.subLevels = subLevels;
    }

    public PhysicsPipeline getPipeline() { return pipeline; }
    public boolean getPaused() { return false; }

    public void tick() {
        for (ServerSubLevel ship : subLevels) {
            Vector3d velocity = pipeline.getLinearVelocity(ship, new Vector3d());
            ship.centre = ship.centre.add(velocity.x / 20.0, velocity.y / 20.0, velocity.z / 20.0);
            ship.updateBoundingBox();
        }
    }
}
