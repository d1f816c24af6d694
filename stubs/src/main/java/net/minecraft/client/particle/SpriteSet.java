// Stand-in for the client's SpriteSet: the textures of a particle type (the stand-in loads none).
package net.minecraft.client.particle;

public interface SpriteSet {
}
