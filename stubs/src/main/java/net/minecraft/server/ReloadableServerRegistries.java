// Stand-in for Minecraft's ReloadableServerRegistries: what a server reloads with its data packs;
// here the loot tables, read from the data when asked for.
package net.minecraft.server;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.level.storage.loot.LootTable;

public class ReloadableServerRegistries {
    public static class Holder {
        private final ResourceManager resources;

        public Holder(ResourceManager resources) {
            this.resources = resources;
        }

        /** The table of that key, data/<ns>/loot_table/<path>.json, or the empty table where there is none. */
        public LootTable getLootTable(ResourceKey<LootTable> key) {
            return resources.getResource(key.location().withPrefix("loot_table/").withSuffix(".json")).map(resource -> {
                try (Reader reader = resource.openAsReader()) {
                    return LootTable.read(reader);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }).orElse(LootTable.EMPTY);
        }
    }
}
