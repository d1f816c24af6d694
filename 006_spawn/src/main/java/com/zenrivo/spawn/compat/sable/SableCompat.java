/*
 * Guards the Sable ship-carry logic behind a one-time mod-loaded check, so Sable classes are
 * touched only when Sable is present. Any failure is turned into a release of the carried ship.
 */
package com.zenrivo.spawn.compat.sable;

import com.zenrivo.spawn.Spawn;
import com.zenrivo.spawn.server.entity.misc.CrabBubble;

import net.neoforged.fml.ModList;

public final class SableCompat {

    private static final boolean LOADED = ModList.get().isLoaded("sable");
    private static boolean logged;

    private SableCompat() {}

    public static void tickShip(CrabBubble bubble) {
        if (!LOADED) return;
        try {
            SableShipCarry.tick(bubble);
        } catch (Throwable t) {
            fail(bubble, t);
        }
    }

    public static void releaseShip(CrabBubble bubble) {
        if (!LOADED) return;
        try {
            SableShipCarry.release(bubble);
        } catch (Throwable t) {
            fail(bubble, t);
        }
    }

    /**
     * Attempts a release, then clears the ship id either way; only the first failure is logged,
     * which avoids a log line every tick.
     */
    private static void fail(CrabBubble bubble, Throwable t) {
        try {
            SableShipCarry.release(bubble);
        } catch (Throwable ignored) {
        }
        bubble.setCarriedShipId(null);
        if (logged) return;
        logged = true;
        Spawn.LOGGER.error("Crab bubble failed while carrying a Sable sub-level", t);
    }
}
