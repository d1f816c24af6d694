// Stand-in for Sable's PhysicsPipeline: the ships' velocities.
package dev.ryanhcode.sable.api.physics;

import dev.ryanhcode.sable.sublevel.ServerSubLevel;

import org.joml.Vector3d;

public interface PhysicsPipeline {
    Vector3d getLinearVelocity(ServerSubLevel subLevel, Vector3d out);
    void resetVelocity(ServerSubLevel subLevel);
    void addLinearAndAngularVelocity(ServerSubLevel subLevel, Vector3d linear, Vector3d angular);
}
