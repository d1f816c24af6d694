// Stand-in for Minecraft's ArmorMaterials: the vanilla armour materials the mod's items are made of.
package net.minecraft.world.item;

import net.minecraft.core.Holder;

public class ArmorMaterials {
    public static final Holder<ArmorMaterial> CHAIN = Holder.direct(new ArmorMaterial());
}
