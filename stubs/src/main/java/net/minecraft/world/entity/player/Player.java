// Stand-in for Minecraft's Player: inventory, abilities and the open container of a player.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final GameProfile gameProfile;
    public final InventoryMenu inventoryMenu;
    public AbstractContainerMenu containerMenu;

    protected Player(Level level, GameProfile gameProfile) {
        super(EntityType.PLAYER, level);
        this.gameProfile = gameProfile;
        this.uuid = gameProfile.getId();
        this.inventoryMenu = new InventoryMenu(inventory);
        this.containerMenu = inventoryMenu;
    }

    public Inventory getInventory() { return inventory; }
    public Abilities getAbilities() { return abilities; }
    public GameProfile getGameProfile() { return gameProfile; }
    @Override public Component getName() { return Component.literal(gameProfile.getName()); }
    public abstract boolean isCreative();
    public abstract boolean isSpectator();

    public boolean addItem(ItemStack stack) { return inventory.add(stack); }
    /** The player's reach for blocks: the block interaction range attribute's default, which nothing here changes. */
    public double blockInteractionRange() { return 4.5; }

    /** Set as the server takes the client's start of an elytra glide, and as the glide ends. */
    public void startFallFlying() { fallFlying = true; }
    public void stopFallFlying() { fallFlying = false; }

    public ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
        if (stack.isEmpty()) return null;
        ItemEntity entity = new ItemEntity(level(), getX(), getEyePosition().y - 0.3, getZ(), stack);
        level().addFreshEntity(entity);
        return entity;
    }

    @Override protected void readAdditionalSaveData(CompoundTag tag) {}
    @Override protected void addAdditionalSaveData(CompoundTag tag) {}

    // Stats (the stand-in keeps none), messages (shown by the server's and the client's player), and
    // the client's control of a player's movement.
    public void awardStat(net.minecraft.resources.ResourceLocation stat) {}
    public void displayClientMessage(net.minecraft.network.chat.Component message, boolean actionBar) {}

    @Override public boolean isInvulnerableTo(net.minecraft.world.damagesource.DamageSource source) { return super.isInvulnerableTo(source) || abilities.invulnerable; }

    /** A player is moved by its client, never by the server's physics. */
    @Override public boolean isControlledByLocalInstance() { return false; }
}
