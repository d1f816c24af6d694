// Stand-in for Minecraft's Connection: a network connection (its packets go through the stand-in's registry).
package net.minecraft.network;

public class Connection {
}
