/*
 * Lets a crab bubble capture and carry a Sable sub-level on the server. Each tick, a bubble with
 * no carried ship looks for an unclaimed intersecting ship within the size limit. Once a ship is
 * claimed, its velocity is overwritten every tick from the bubble's motion, and the bubble moves
 * to the ship's hull centre. The shared CLAIMS map keeps one bubble per ship, and release hands
 * the bubble's final motion to the ship.
 */
package com.zenrivo.spawn.compat.sable;

import com.zenrivo.spawn.Spawn;
import com.zenrivo.spawn.server.entity.misc.CrabBubble;

import dev.ryanhcode.sable.api.physics.PhysicsPipeline;
import dev.ryanhcode.sable.api.sublevel.ServerSubLevelContainer;
import dev.ryanhcode.sable.api.sublevel.SubLevelContainer;
import dev.ryanhcode.sable.companion.math.BoundingBox3d;
import dev.ryanhcode.sable.companion.math.BoundingBox3dc;
import dev.ryanhcode.sable.companion.math.BoundingBox3ic;
import dev.ryanhcode.sable.sublevel.ServerSubLevel;
import dev.ryanhcode.sable.sublevel.SubLevel;
import dev.ryanhcode.sable.sublevel.system.SubLevelPhysicsSystem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3d;

final class SableShipCarry {

    /**
     * Largest per-tick bubble motion, in blocks, that is turned into ship velocity.
     */
    private static final double MAX_STEP = 0.75;
    /**
     * Number of consecutive stalled ticks after which the bubble pops.
     */
    private static final int STALL_TICKS = 10;

    /**
     * Maps a ship id to its claiming bubble id; claimedByAnother clears entries of removed bubbles
     * lazily.
     */
    private static final Map<UUID, UUID> CLAIMS = new HashMap<>();
    /**
     * Set once the probe finds that the pipeline drops set velocities; after that, tick does
     * nothing for any bubble.
     */
    private static boolean velocityIgnored;
    private static boolean velocityProbed;

    private SableShipCarry() {}

    static void tick(CrabBubble bubble) {
        if (velocityIgnored || bubble.isRemoved() || bubble.level().isClientSide) return;
        if (bubble.getCarriedShipId() == null) {
            tryCapture(bubble);
        } else {
            carry(bubble);
        }
    }

    private static void tryCapture(CrabBubble bubble) {
        // Bubbles that cannot carry sub-levels, already have a passenger, or are rescue bubbles
        // never capture.
        if (!bubble.canCarrySubLevel() || bubble.isVehicle() || bubble.isRescue()) return;
        ServerLevel level = (ServerLevel) bubble.level();
        ServerSubLevelContainer container = SubLevelContainer.getContainer(level);
        if (container == null) return;

        List<ServerSubLevel> hits = new ArrayList<>();
        // The 0.05 margin lets a ship that is just touching the bubble count as a hit.
        for (SubLevel sub : container.queryIntersecting(new BoundingBox3d(bubble.getBoundingBox().inflate(0.05)))) {
            if (sub instanceof ServerSubLevel ship && !ship.isRemoved()) hits.add(ship);
        }
        for (ServerSubLevel ship : hits) {
            UUID id = ship.getUniqueId();
            if (claimedByAnother(level, id, bubble) || !withinTrapSize(ship)) continue;

            // Refreshes the bounds so the hull used for scale and centring is current.
            ship.updateBoundingBox();
            AABB hull = hull(ship);
            CLAIMS.put(id, bubble.getUUID());
            bubble.setCarriedShipId(id);
            bubble.setPayloadScale(payloadScale(hull));
            centreOn(bubble, hull);
            return;
        }
    }

    /**
     * Drops the claim if the ship is gone or there is no physics system, and pops the bubble if
     * the ship outgrew the trap. Otherwise it drives the ship and checks for stalls.
     */
    private static void carry(CrabBubble bubble) {
        ServerLevel level = (ServerLevel) bubble.level();
        ServerSubLevelContainer container = SubLevelContainer.getContainer(level);
        ServerSubLevel ship = container == null ? null : resolve(container, level, bubble.getCarriedShipId());
        SubLevelPhysicsSystem physics = container == null ? null : container.physicsSystem();
        if (ship == null || physics == null) {
            unclaim(bubble);
            return;
        }
        if (!withinTrapSize(ship)) {
            bubble.pop();
            return;
        }

        ship.updateBoundingBox();
        AABB hull = hull(ship);

        PhysicsPipeline pipeline = physics.getPipeline();
        // Read before the reset below, so this is the speed the ship actually reached since the
        // last command.
        double achieved = pipeline.getLinearVelocity(ship, new Vector3d()).length();

        Vec3 motion = bubble.getDeltaMovement();
        Vector3d command = new Vector3d(motion.x, motion.y, motion.z);
        double distance = command.length();
        // Clamps, then converts per-tick motion to per-second velocity: a motion of length 1
        // becomes 0.75 and then 15.
        if (distance > MAX_STEP) command.mul(MAX_STEP / distance);
        command.mul(20.0);
        double commanded = command.length();

        pipeline.resetVelocity(ship);
        pipeline.addLinearAndAngularVelocity(ship, command, new Vector3d());

        // Runs once: after a command above 1, the pipeline must report some velocity, otherwise
        // carrying is disabled for every bubble.
        if (!velocityProbed && commanded > 1.0) {
            velocityProbed = true;
            if (pipeline.getLinearVelocity(ship, new Vector3d()).lengthSquared() < 1.0e-9) {
                velocityIgnored = true;
                Spawn.LOGGER.warn("Sable physics pipeline ignores velocity, crab bubbles cannot carry sub-levels");
                bubble.pop();
                return;
            }
        }

        // A stall means the ship reached under 15% of the commanded speed while physics runs; for
        // example, commanded 15 and achieved 2 (below 2.25) adds a tick and freezes the bubble.
        if (physics.getPaused() || commanded <= 1.0 || achieved >= commanded * 0.15) {
            bubble.resetShipStallTicks();
        } else {
            bubble.setDeltaMovement(Vec3.ZERO);
            if (bubble.addShipStallTick() >= STALL_TICKS) {
                bubble.pop();
                return;
            }
        }

        float scale = payloadScale(hull);
        // The 0.1 tolerance keeps the bubble from resizing on tiny hull changes.
        if (Math.abs(scale - bubble.getScale()) > 0.1f) bubble.setPayloadScale(scale);
        centreOn(bubble, hull);
    }

    /**
     * Unclaims first, so the claim and ship id are cleared even when the ship cannot be found. The
     * ship then keeps the bubble's last motion as its velocity.
     */
    static void release(CrabBubble bubble) {
        UUID id = bubble.getCarriedShipId();
        unclaim(bubble);
        if (id == null || bubble.level().isClientSide) return;
        try {
            ServerLevel level = (ServerLevel) bubble.level();
            ServerSubLevelContainer container = SubLevelContainer.getContainer(level);
            if (container == null) return;
            ServerSubLevel ship = resolve(container, level, id);
            SubLevelPhysicsSystem physics = container.physicsSystem();
            if (ship == null || physics == null) return;

            Vec3 motion = bubble.getDeltaMovement();
            physics.getPipeline().resetVelocity(ship);
            physics.getPipeline().addLinearAndAngularVelocity(
                    ship,
                    new Vector3d(motion.x * 20.0, motion.y * 20.0, motion.z * 20.0),
                    new Vector3d()
            );
        } catch (Exception e) {
            Spawn.LOGGER.warn("Crab bubble failed to release Sable sub-level {}", id, e);
        }
    }

    private static void unclaim(CrabBubble bubble) {
        UUID id = bubble.getCarriedShipId();
        if (id != null) CLAIMS.remove(id, bubble.getUUID());
        bubble.setCarriedShipId(null);
        bubble.resetShipStallTicks();
    }

    /**
     * A claim held by a missing or removed entity is dropped and treated as free.
     */
    private static boolean claimedByAnother(ServerLevel level, UUID ship, CrabBubble bubble) {
        UUID owner = CLAIMS.get(ship);
        if (owner == null || owner.equals(bubble.getUUID())) return false;
        Entity holder = level.getEntity(owner);
        if (holder == null || holder.isRemoved()) {
            CLAIMS.remove(ship, owner);
            return false;
        }
        return true;
    }

    /**
     * The plot's largest dimension must be at most 20.
     */
    private static boolean withinTrapSize(ServerSubLevel ship) {
        BoundingBox3ic plot = ship.getPlot().getBoundingBox();
        return Math.max(plot.width(), Math.max(plot.height(), plot.length())) <= 20.0;
    }

    /**
     * Largest hull side plus a quarter; a 4 by 2 by 6 hull gives 7.5.
     */
    private static float payloadScale(AABB hull) {
        return (float) Math.max(hull.getXsize(), Math.max(hull.getYsize(), hull.getZsize())) * 1.25f;
    }

    private static AABB hull(ServerSubLevel ship) {
        BoundingBox3dc bounds = ship.boundingBox();
        return new AABB(bounds.minX(), bounds.minY(), bounds.minZ(), bounds.maxX(), bounds.maxY(), bounds.maxZ());
    }

    private static void centreOn(CrabBubble bubble, AABB hull) {
        Vec3 centre = hull.getCenter();
        bubble.setPos(centre.x, centre.y, centre.z);
    }

    /**
     * Returns null for a missing id, a non-server sub-level, a removed ship, or a ship in another
     * level.
     */
    private static ServerSubLevel resolve(ServerSubLevelContainer container, ServerLevel level, UUID id) {
        if (id == null || !(container.getSubLevel(id) instanceof ServerSubLevel ship)) return null;
        return ship.isRemoved() || ship.getLevel() != level ? null : ship;
    }
}
