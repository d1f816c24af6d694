// Stand-in for Minecraft's ClientboundEntityEventPacket: an entity event id sent to the clients.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public record ClientboundEntityEventPacket(int entityId, byte eventId) implements Packet<Object> {
}
