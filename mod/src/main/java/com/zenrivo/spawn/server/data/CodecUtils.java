/*
 * Small serialisation helpers for variant rules. They cover a biome-or-tag location with a string
 * codec and a presence-flagged network form, and a name-tag rule with its codec and matcher. They
 * also give presence-flagged reading and writing of an optional int. Each write helper puts fields
 * in exactly the order its read helper takes them.
 */
package com.zenrivo.spawn.server.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;

/**
 * Codecs and network helpers shared by the variant data.
 */
public class CodecUtils {

    /**
     * A biome, or a biome tag when written with a leading "#", e.g. "minecraft:beach" or
     * "#minecraft:is_ocean".
     */
    public record Location(ResourceLocation id, boolean isTag) {
        /**
         * Decodes through read and encodes through toString, so the leading "#" survives a round
         * trip.
         */
        public static final Codec<Location> CODEC = Codec.STRING.comapFlatMap(Location::read, Location::toString);

        private static DataResult<Location> read(String string) {
            boolean tag = string.startsWith("#");
            // The "#" is stripped before parsing, and an invalid id gives an error result rather
            // than an exception.
            return ResourceLocation.read(tag ? string.substring(1) : string).map(id -> new Location(id, tag));
        }

        public boolean matchesBiome(Holder<Biome> biome) {
            // A tag location matches any biome in that tag, while a plain one matches only the
            // biome with that exact id.
            return isTag ? biome.is(TagKey.create(Registries.BIOME, id)) : biome.is(id);
        }

        public static Optional<Location> readLocation(FriendlyByteBuf buf) {
            // A false presence flag reads as empty, and nothing more is taken from the buffer.
            return buf.readBoolean() ? Optional.of(new Location(buf.readResourceLocation(), buf.readBoolean())) : Optional.empty();
        }

        public static void writeLocation(FriendlyByteBuf buf, Optional<Location> location) {
            // Layout: a presence flag, then the id and tag flag only when present.
            buf.writeBoolean(location.isPresent());
            location.ifPresent(l -> {
                buf.writeResourceLocation(l.id);
                buf.writeBoolean(l.isTag);
            });
        }

        @Override
        public String toString() {
            // The exact inverse of read, so encoding a decoded value gives back the original
            // string.
            return (isTag ? "#" : "") + id;
        }
    }

    /**
     * Names that select a variant when a mob is name-tagged with one of them.
     */
    public record NameTagRule(List<String> names, boolean ignoreCase) {
        public static final Codec<NameTagRule> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                Codec.STRING.listOf().fieldOf("names").forGetter(NameTagRule::names),
                Codec.BOOL.optionalFieldOf("ignoreCase", false).forGetter(NameTagRule::ignoreCase)
        ).apply(instance, NameTagRule::new));

        public boolean matches(Component name) {
            String text = name.getString();
            // Compares the name's plain text against each entry in full. For example, with
            // ignoreCase a mob named "ABC" matches the entry "abc", and without it it does not; an
            // empty names list never matches.
            return names.stream().anyMatch(n -> ignoreCase ? n.equalsIgnoreCase(text) : n.equals(text));
        }
    }

    public static Optional<Integer> readOptionalInt(FriendlyByteBuf buf) {
        // Same layout as writeOptionalInt: a presence flag, then a VarInt only when present.
        return buf.readBoolean() ? Optional.of(buf.readVarInt()) : Optional.empty();
    }

    public static void writeOptionalInt(FriendlyByteBuf buf, Optional<Integer> value) {
        buf.writeBoolean(value.isPresent());
        value.ifPresent(buf::writeVarInt);
    }
}
