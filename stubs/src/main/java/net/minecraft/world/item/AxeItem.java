// Stand-in for Minecraft's AxeItem: the axe (blocks that strip test for it).
package net.minecraft.world.item;

public class AxeItem extends Item {
    public AxeItem(Properties properties) {
        super(properties);
    }
}
