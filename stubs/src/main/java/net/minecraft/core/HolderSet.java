// Stand-in for Minecraft's HolderSet: a list of registry entries, named when it is a tag.
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;

public interface HolderSet<T> extends Iterable<Holder<T>> {
    List<Holder<T>> holders();

    default Stream<Holder<T>> stream() { return holders().stream(); }
    default int size() { return holders().size(); }
    default boolean contains(Holder<T> holder) { return holder.unwrapKey().map(k -> stream().anyMatch(h -> h.is(k))).orElse(holders().contains(holder)); }
    default Optional<Holder<T>> getRandomElement(RandomSource random) { return holders().isEmpty() ? Optional.empty() : Optional.of(holders().get(random.nextInt(size()))); }
    @Override default Iterator<Holder<T>> iterator() { return holders().iterator(); }

    @SafeVarargs
    static <T> HolderSet<T> direct(Holder<T>... holders) { return new Direct<>(List.of(holders)); }

    record Direct<T>(List<Holder<T>> holders) implements HolderSet<T> {}

    /** A tag's entries, read from its registry each time, so a set made before the tags load sees them. */
    final class Named<T> implements HolderSet<T> {
        private final TagKey<T> key;
        private final Supplier<List<Holder<T>>> contents;

        public Named(TagKey<T> key, Supplier<List<Holder<T>>> contents) {
            this.key = key;
            this.contents = contents;
        }

        public TagKey<T> key() { return key; }
        @Override public List<Holder<T>> holders() { return contents.get(); }
    }

    @SafeVarargs
    static <T> HolderSet<T> m_205809_(Holder<T>... holders) { return direct(holders); }
}
