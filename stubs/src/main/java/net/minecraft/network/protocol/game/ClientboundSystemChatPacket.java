// Stand-in for Minecraft's ClientboundSystemChatPacket: a system message to a player.
package net.minecraft.network.protocol.game;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;

public record ClientboundSystemChatPacket(Component content) implements Packet<Object> {
}
