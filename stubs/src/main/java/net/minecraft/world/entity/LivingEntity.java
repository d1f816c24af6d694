// Stand-in for Minecraft's LivingEntity: health, equipment and item use of a living entity.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health = 20.0F;
    protected ItemStack useItem = ItemStack.EMPTY;
    protected int useItemRemaining;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }
    public float getMaxHealth() { return 20.0F; }
    public boolean isDeadOrDying() { return health <= 0; }
    @Override public boolean isAlive() { return super.isAlive() && !isDeadOrDying(); }

    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
    public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }
    public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }

    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (stack.isEmpty() || isUsingItem()) return;
        useItem = stack;
        usedHand = hand;
        useItemRemaining = stack.getUseDuration(this);
    }

    public void stopUsingItem() { useItem = ItemStack.EMPTY; useItemRemaining = 0; }
    public boolean isUsingItem() { return !useItem.isEmpty(); }
    public ItemStack getUseItem() { return useItem; }
    public int getUseItemRemainingTicks() { return useItemRemaining; }
    public InteractionHand getUsedItemHand() { return usedHand; }

    public boolean onClimbable() { return false; }
    public boolean isFallFlying() { return false; }
    public float getJumpBoostPower() { return 0.0F; }
    public boolean isBaby() { return false; }

    private final java.util.Map<net.minecraft.core.Holder<net.minecraft.world.effect.MobEffect>, net.minecraft.world.effect.MobEffectInstance> activeEffects = new java.util.HashMap<>();
    public boolean hasEffect(net.minecraft.core.Holder<net.minecraft.world.effect.MobEffect> effect) { return activeEffects.containsKey(effect); }
    public boolean addEffect(net.minecraft.world.effect.MobEffectInstance effect) { activeEffects.put(effect.getEffect(), effect); return true; }
    public ItemStack m_21120_(InteractionHand hand) { return getItemInHand(hand); }
    /** Shows a hand's item breaking: client effects only, so nothing here. */
    public void m_21190_(InteractionHand hand) {}
    @Override public boolean isPushable() { return isAlive(); }
}
