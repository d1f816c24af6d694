// Stand-in for Minecraft's ClientboundLevelParticlesPacket.
package net.minecraft.network.protocol.game;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.protocol.Packet;

/**
 * Lacks the limiter-override flag Minecraft's packet carries.
 */
public record ClientboundLevelParticlesPacket(ParticleOptions particle, double x, double y, double z, int count, double xDist, double yDist, double zDist, double maxSpeed) implements Packet<Object> {
}
