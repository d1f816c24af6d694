// Stand-in for Minecraft's BlockTags: the vanilla block tags the mod's code names, filled from data.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> DIRT = create("dirt");
    public static final TagKey<Block> BASE_STONE_OVERWORLD = create("base_stone_overworld");
    public static final TagKey<Block> SAND = create("sand");
    public static final TagKey<Block> f_13029_ = SAND;
    public static final TagKey<Block> REPLACEABLE = create("replaceable");
    public static final TagKey<Block> CLIMBABLE = create("climbable");
    public static final TagKey<Block> f_278394_ = REPLACEABLE;
    public static final TagKey<Block> f_144274_ = DIRT;
    public static final TagKey<Block> f_13061_ = BASE_STONE_OVERWORLD;

    private static TagKey<Block> create(String name) {
        return TagKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace(name));
    }
}
