// Stand-in for Minecraft's ServerChunkCache: here only what sends an entity's packets to the players
// tracking it, which in the stand-in are all the level's players.
package net.minecraft.server.level;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public class ServerChunkCache {
    private final ServerLevel level;

    public ServerChunkCache(ServerLevel level) {
        this.level = level;
    }

    public void broadcast(Entity entity, Packet<?> packet) {
        for (ServerPlayer player : level.players()) player.connection.send(packet);
    }
}
