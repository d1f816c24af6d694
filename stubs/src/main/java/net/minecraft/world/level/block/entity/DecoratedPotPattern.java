// Stand-in for Minecraft's DecoratedPotPattern: the texture id of one pot face.
package net.minecraft.world.level.block.entity;

import net.minecraft.resources.ResourceLocation;

public record DecoratedPotPattern(ResourceLocation assetId) {
}
