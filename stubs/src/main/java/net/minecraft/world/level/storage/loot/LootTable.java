// Stand-in for Minecraft's LootTable: a table of the data packs (data/<ns>/loot_table/<path>.json).
// Each pool rolls its constant number of times, picking by weight among its item entries whose
// conditions hold; an entry's set_count functions whose conditions hold set the count. The one
// condition read is block_state_property, on the state of the block broken.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public class LootTable {
    public static final LootTable EMPTY = new LootTable(new JsonArray());
    private final JsonArray pools;

    private LootTable(JsonArray pools) {
        this.pools = pools;
    }

    public static LootTable read(Reader reader) {
        JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
        return new LootTable(json.has("pools") ? json.getAsJsonArray("pools") : new JsonArray());
    }

    /** The items of a roll with the random of that seed; seed 0 takes the level's random. */
    public List<ItemStack> getRandomItems(LootParams params, long seed) {
        return getRandomItems(params, seed == 0L ? params.getLevel().getRandom() : RandomSource.create(seed));
    }

    public List<ItemStack> getRandomItems(LootParams params) {
        return getRandomItems(params, params.getLevel().getRandom());
    }

    private List<ItemStack> getRandomItems(LootParams params, RandomSource random) {
        List<ItemStack> items = new ArrayList<>();
        for (JsonElement element : pools) {
            JsonObject pool = element.getAsJsonObject();
            if (!holds(pool, params)) continue;
            // Rolls must be a plain number here and bonus_rolls is ignored; Minecraft also takes a
            // number provider, such as a uniform range, and adds bonus rolls scaled by luck.
            for (int roll = (int) pool.get("rolls").getAsFloat(); roll > 0; roll--) {
                List<JsonObject> entries = new ArrayList<>();
                int total = 0;
                for (JsonElement entry : pool.getAsJsonArray("entries")) {
                    if (!holds(entry.getAsJsonObject(), params)) continue;
                    entries.add(entry.getAsJsonObject());
                    total += weight(entry.getAsJsonObject());
                }
                if (total == 0) continue;
                JsonObject picked = entries.getFirst();
                if (entries.size() > 1) {
                    int at = random.nextInt(total);
                    for (JsonObject entry : entries) if ((at -= weight(entry)) < 0) { picked = entry; break; }
                }
                ItemStack stack = roll(picked, params);
                // Adds the stack whole; Minecraft splits a stack above the item's maximum stack
                // size into several.
                if (!stack.isEmpty()) items.add(stack);
            }
        }
        return items;
    }

    private static int weight(JsonObject entry) {
        // Quality is ignored; Minecraft adds quality times luck to the weight and floors the
        // result at zero.
        return entry.has("weight") ? entry.get("weight").getAsInt() : 1;
    }

    private static ItemStack roll(JsonObject entry, LootParams params) {
        // Any entry type other than minecraft:item throws here, where Minecraft also handles empty
        // entries, tags, nested tables and composite entries.
        if (!entry.get("type").getAsString().equals("minecraft:item")) throw new IllegalArgumentException("Unknown loot entry type " + entry.get("type"));
        Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(entry.get("name").getAsString()));
        ItemStack stack = new ItemStack(item);
        if (!entry.has("functions")) return stack;
        for (JsonElement element : entry.getAsJsonArray("functions")) {
            JsonObject function = element.getAsJsonObject();
            if (!function.get("function").getAsString().equals("minecraft:set_count")) throw new IllegalArgumentException("Unknown loot function " + function.get("function"));
            if (holds(function, params)) stack.setCount(function.get("count").getAsInt());
        }
        return stack;
    }

    private static boolean holds(JsonObject json, LootParams params) {
        if (!json.has("conditions")) return true;
        for (JsonElement element : json.getAsJsonArray("conditions")) {
            JsonObject condition = element.getAsJsonObject();
            if (!condition.get("condition").getAsString().equals("minecraft:block_state_property")) throw new IllegalArgumentException("Unknown loot condition " + condition.get("condition"));
            BlockState state = params.getParameter(LootContextParams.BLOCK_STATE);
            if (!BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString().equals(condition.get("block").getAsString())) return false;
            for (Map.Entry<String, JsonElement> property : condition.getAsJsonObject("properties").entrySet()) {
                Property<?> owned = state.getBlock().getStateDefinition().getProperty(property.getKey());
                // Only exact values match here, and a min/max object fails on getAsString;
                // Minecraft's state predicate also accepts ranges.
                if (owned == null || !valueName(state, owned).equals(property.getValue().getAsString())) return false;
            }
        }
        return true;
    }

    private static <T extends Comparable<T>> String valueName(BlockState state, Property<T> property) {
        return property.getName(state.getValue(property));
    }
}
