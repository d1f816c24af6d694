// Stand-in for Minecraft's ArmorItem: a piece of armour of a material, worn in its type's slot. Used,
// it goes on in place of what is worn there, which takes its place in the hand.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ArmorItem extends Item {
    private final Type type;

    public ArmorItem(Holder<ArmorMaterial> material, Type type, Properties properties) {
        super(properties);
        this.type = type;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        ItemStack worn = player.getItemBySlot(type.getSlot());
        if (ItemStack.matches(stack, worn)) return InteractionResultHolder.fail(stack);
        ItemStack back = worn.isEmpty() ? stack : worn.copyAndClear();
        player.setItemSlot(type.getSlot(), player.isCreative() ? stack.copy() : stack.copyAndClear());
        return InteractionResultHolder.sidedSuccess(back, level.isClientSide());
    }

    public enum Type {
        BOOTS(EquipmentSlot.FEET);

        private final EquipmentSlot slot;

        Type(EquipmentSlot slot) {
            this.slot = slot;
        }

        public EquipmentSlot getSlot() { return slot; }
    }
}
