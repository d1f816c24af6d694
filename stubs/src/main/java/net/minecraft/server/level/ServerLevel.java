// Stand-in for Minecraft's ServerLevel: a level run by the server; sounds and particles go to the
// players in range, entity events to all its players, as packets on their connections. It is also
// the level features and structures generate into, with seed 0.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.protocol.game.ClientboundLevelParticlesPacket;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(false, server.registryAccess());
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }

    @Override
    public List<ServerPlayer> players() {
        List<ServerPlayer> out = new ArrayList<>();
        // The list is rebuilt from every entity in the level on each call, and a new list is
        // returned each time.
        for (Entity entity : getAllEntities()) if (entity instanceof ServerPlayer player) out.add(player);
        return out;
    }

    @Override
    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        double range = sound.getRange(volume);
        for (ServerPlayer player : players()) {
            if (player != except && player.distanceToSqr(x, y, z) < range * range) {
                player.connection.send(new ClientboundSoundPacket(sound, source, x, y, z, volume, pitch));
            }
        }
    }

    public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        int sent = 0;
        for (ServerPlayer player : players()) {
            if (player.distanceToSqr(x, y, z) < 32 * 32) {
                player.connection.send(new ClientboundLevelParticlesPacket(particle, x, y, z, count, dx, dy, dz, speed));
                sent++;
            }
        }
        return sent;
    }

    private final ServerChunkCache chunkSource = new ServerChunkCache(this);

    @Override public ServerLevel getLevel() { return this; }
    @Override public long getSeed() { return 0L; }
    public ServerChunkCache getChunkSource() { return chunkSource; }
    public ServerChunkCache m_7726_() { return getChunkSource(); }

    public Entity getEntity(java.util.UUID uuid) {
        for (Entity entity : getAllEntities()) if (entity.getUUID().equals(uuid)) return entity;
        return null;
    }

    /** Sent to the players, whose clients run the entity's handleEntityEvent. */
    @Override
    public void broadcastEntityEvent(Entity entity, byte event) {
        chunkSource.broadcast(entity, new net.minecraft.network.protocol.game.ClientboundEntityEventPacket(entity.getId(), event));
    }

    private net.minecraft.world.level.storage.DimensionDataStorage dataStorage;

    /** The level's saved data, kept in the server's world directory. */
    public net.minecraft.world.level.storage.DimensionDataStorage getDataStorage() {
        if (dataStorage == null) dataStorage = new net.minecraft.world.level.storage.DimensionDataStorage(server.getWorldPath().resolve("data"), registryAccess());
        return dataStorage;
    }
}
