// Stand-in for Sable's PhysicsPipeline: the ships' velocities, in blocks per second.
package dev.ryanhcode.sable.api.physics;

import dev.ryanhcode.sable.sublevel.ServerSubLevel;

import java.util.HashMap;
import java.util.Map;

import org.joml.Vector3d;

public class PhysicsPipeline {
    private final Map<ServerSubLevel, Vector3d> velocities = new HashMap<>();

    public Vector3d getLinearVelocity(ServerSubLevel subLevel, Vector3d out) {
        return out.set(velocities.getOrDefault(subLevel, new Vector3d()));
    }

    public void resetVelocity(ServerSubLevel subLevel) { velocities.remove(subLevel); }

    public void addLinearAndAngularVelocity(ServerSubLevel subLevel, Vector3d linear, Vector3d angular) {
        velocities.computeIfAbsent(subLevel, s -> new Vector3d()).add(linear);
    }
}
