// Stand-in for the client's ItemProperties: the model predicates of items.
package net.minecraft.client.renderer.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ItemProperties {
    private static final Map<Item, Map<ResourceLocation, ClampedItemPropertyFunction>> PROPERTIES = new HashMap<>();

    public static ClampedItemPropertyFunction register(Item item, ResourceLocation name, ClampedItemPropertyFunction property) {
        PROPERTIES.computeIfAbsent(item, i -> new HashMap<>()).put(name, property);
        return property;
    }

    /**
     * Checks only per-item properties, where the game first offers generic ones such as damage and
     * cooldown.
     */
    public static ItemPropertyFunction getProperty(ItemStack stack, ResourceLocation name) {
        Map<ResourceLocation, ClampedItemPropertyFunction> map = PROPERTIES.get(stack.getItem());
        return map == null ? null : map.get(name);
    }

    @FunctionalInterface
    public interface ItemPropertyFunction {
        float call(ItemStack stack, ClientLevel level, LivingEntity entity, int seed);
    }

    @FunctionalInterface
    public interface ClampedItemPropertyFunction extends ItemPropertyFunction {
        float unclampedCall(ItemStack stack, ClientLevel level, LivingEntity entity, int seed);

        @Override
        default float call(ItemStack stack, ClientLevel level, LivingEntity entity, int seed) {
            return Math.max(0, Math.min(1, unclampedCall(stack, level, entity, seed)));
        }
    }
}
