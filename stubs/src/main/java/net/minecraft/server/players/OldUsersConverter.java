// Stand-in for Minecraft's OldUsersConverter: reads an owner saved before UUIDs, when it is one.
package net.minecraft.server.players;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class OldUsersConverter {
    public static UUID convertMobOwnerIfNecessary(MinecraftServer server, String name) {
        try {
            return name.isEmpty() ? null : UUID.fromString(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
