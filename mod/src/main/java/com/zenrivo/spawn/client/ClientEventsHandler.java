package com.zenrivo.spawn.client;

import com.zenrivo.spawn.server.network.OpenHamsterScreenPacket;

/**
 * Client handlers that touch client-only classes, kept apart so the common code never loads them.
 */
public class ClientEventsHandler {
    public static void openHamsterInventoryScreen(OpenHamsterScreenPacket packet) {
    }
}
