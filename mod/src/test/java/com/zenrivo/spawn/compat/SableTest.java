/*
 * Runs a dedicated server with Sable and adds two ships of the same shape that differ in their
 * last constructor argument. Each gets a crab bubble, moving 0.3 a tick along x, at its spot. One
 * tick in, only the smaller ship is taken. The test then follows it through carrying, popping,
 * coasting and a second capture.
 */
package com.zenrivo.spawn.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrivo.spawn.registry.SpawnEntityType;
import com.zenrivo.spawn.server.entity.misc.CrabBubble;

import dev.ryanhcode.sable.api.sublevel.ServerSubLevelContainer;
import dev.ryanhcode.sable.api.sublevel.SubLevelContainer;
import dev.ryanhcode.sable.sublevel.ServerSubLevel;

import java.nio.file.Path;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;

import org.joml.Vector3d;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Launcher;

/**
 * With Sable loaded: a crab bubble that meets a small ship takes it, steers it along with its own
 * motion, and lets it go with that motion when it pops.
 */
class SableTest {
    @TempDir
    static Path gameDir;

    @Test
    void aBubbleCapturesCarriesAndReleasesASmallShip() {
        System.setProperty("standin.mods", "sable");
        Launcher launcher = Launcher.start(Dist.DEDICATED_SERVER, gameDir);
        ServerLevel level = launcher.server.overworld();
        ServerSubLevelContainer ships = SubLevelContainer.getContainer(level);
        // The ships differ in position and in the last argument, 3 against 25; the checks below
        // show the bubble takes only the first and scales to it.
        ServerSubLevel ship = new ServerSubLevel(level, new Vec3(0.5, 100, 0.5), 2, 1, 3), big = new ServerSubLevel(level, new Vec3(40.5, 100, 0.5), 2, 1, 25);
        ships.add(ship);
        ships.add(big);
        CrabBubble bubble = bubble(level, 0.5), onBig = bubble(level, 40.5);
        launcher.tick(1);
        assertEquals(ship.getUniqueId(), bubble.getCarriedShipId());
        // The bubble's scale is that argument times 1.25: 3 × 1.25 = 3.75, within 1e-4.
        assertEquals(3 * 1.25F, bubble.getScale(), 1.0E-4F);
        assertNull(onBig.getCarriedShipId());

        // Held still at first (the ship was not yet moving as bidden), then lifted as the bubble rises.
        launcher.tick(20);
        // After 20 more ticks the ship must sit over half a block above its start at y 100.
        assertTrue(ship.centre.y > 100.5, "carried up: " + ship.centre);
        assertEquals(0.0, ship.centre.distanceTo(bubble.position()), 0.1, "the bubble keeps to the ship, a physics step behind");

        bubble.pop();
        assertNull(bubble.getCarriedShipId());
        Vector3d velocity = ships.physicsSystem().getPipeline().getLinearVelocity(ship, new Vector3d());
        // The physics velocity is per second and the entity motion per tick. At 20 ticks a second,
        // the ship's y velocity must equal the bubble's last y motion × 20.
        assertEquals(bubble.getDeltaMovement().y * 20.0, velocity.y, 1.0E-9);
        Vec3 released = ship.centre;
        launcher.tick(60);
        // 60 ticks are 3 seconds, so the ship must end where the release point plus 3 × velocity
        // puts it, within 1e-9. released holds the centre as it was at the pop.
        assertEquals(0.0, released.add(velocity.x * 3, velocity.y * 3, velocity.z * 3).distanceTo(ship.centre), 1.0E-9, "well away from where it was let go");
        CrabBubble again = bubble(level, ship.centre.x);
        // Placed on the ship's centre so that one tick is enough for it to meet the ship.
        again.setPos(ship.centre);
        launcher.tick(1);
        assertEquals(ship.getUniqueId(), again.getCarriedShipId(), "free to be taken again");
    }

    static CrabBubble bubble(ServerLevel level, double x) {
        CrabBubble bubble = new CrabBubble(SpawnEntityType.CRAB_BUBBLE.get(), x, 100, 0.5, level);
        // Every bubble starts moving 0.3 a tick along x before it joins the level.
        bubble.setDeltaMovement(0.3, 0.0, 0.0);
        level.addFreshEntity(bubble);
        return bubble;
    }
}
