// Stand-in for Jade's ModIdentification: the name of the mod a thing comes from (the stand-in's mods go by their ids).
package snownee.jade.util;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;

public class ModIdentification {
    public static String getModName(ItemStack stack) {
        String namespace = BuiltInRegistries.ITEM.getKey(stack.getItem()).getNamespace();
        return namespace.equals("minecraft") ? "Minecraft" : namespace;
    }
}
