/*
 * Holds either a single block or a block tag, decoded from a string where a leading "#" marks a
 * tag, and tests blocks against it. Exactly one of the two fields is set, and isTag chooses the
 * branch in matching, string encoding and network writes.
 */
package com.zenrivo.spawn.server.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockOrTag {

    /**
     * Exactly one of block and tag is non-null; each constructor sets one and clears the other.
     */
    private final Block block;
    private final TagKey<Block> tag;

    public static final Codec<BlockOrTag> CODEC = Codec.STRING.comapFlatMap(string -> {
        if (string.startsWith("#")) {
            // The text after "#" is parsed as the tag location; an unparseable location fails
            // decoding.
            ResourceLocation id = ResourceLocation.m_135820_(string.substring(1));
            if (id == null) return DataResult.error(() -> "Unknown block: " + string);
            return DataResult.success(new BlockOrTag(TagKey.m_203882_(Registries.f_256747_, id)));
        } else {
            ResourceLocation id = ResourceLocation.m_135820_(string);
            Block block = id == null ? null : BuiltInRegistries.f_256975_.m_7745_(id);
            // A name that does not parse or that resolves to Blocks.f_50016_ is rejected as an
            // unknown block.
            if (block != null && block != Blocks.f_50016_) {
                return DataResult.success(new BlockOrTag(block));
            }
            return DataResult.error(() -> "Unknown block: " + (id != null ? id : string));
        }
    }, value -> {
        if (value.isTag()) {
            // Restores the "#" prefix so an encoded tag decodes back into a tag.
            return "#" + value.tag.f_203868_();
        } else {
            return BuiltInRegistries.f_256975_.m_7981_(value.block).toString();
        }
    });

    public BlockOrTag(Block block) {
        this.block = block;
        this.tag = null;
    }

    public BlockOrTag(TagKey<Block> tag) {
        this.block = null;
        this.tag = tag;
    }

    public boolean isTag() {
        return tag != null;
    }

    public boolean matches(Block block) {
        // A tag tests the block's state for membership, while a single block needs an equal block.
        return isTag() ? block.m_49966_().m_204336_(tag) : block.equals(this.block);
    }

    public Block getBlock() {
        return block;
    }

    public TagKey<Block> getTag() {
        return tag;
    }

    /**
     * A boolean flag comes first and decides whether a tag location or a registry entry follows;
     * fromNetwork reads in the same order.
     */
    public void toNetwork(FriendlyByteBuf buf) {
        buf.writeBoolean(isTag());
        if (isTag()) {
            buf.m_130085_(tag.f_203868_());
        } else {
            buf.m_236818_(BuiltInRegistries.f_256975_, block);
        }
    }

    public static BlockOrTag fromNetwork(FriendlyByteBuf buf) {
        boolean isTag = buf.readBoolean();
        if (isTag) {
            ResourceLocation tagId = buf.m_130281_();
            return new BlockOrTag(TagKey.m_203882_(Registries.f_256747_, tagId));
        } else {
            Block block = buf.m_236816_(BuiltInRegistries.f_256975_);
            return new BlockOrTag(block);
        }
    }
}
