// Stand-in for Minecraft's DecoratedPotPatterns: which pattern each sherd puts on a pot. The map
// vanilla keeps private and immutable is open here, as the mod's registration writes to it.
package net.minecraft.world.level.block.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

public class DecoratedPotPatterns {
    public static final Map<Item, ResourceKey<DecoratedPotPattern>> ITEM_TO_POT_TEXTURE = new HashMap<>();

    public static ResourceKey<DecoratedPotPattern> getPatternFromItem(Item item) {
        return ITEM_TO_POT_TEXTURE.get(item);
    }
}
