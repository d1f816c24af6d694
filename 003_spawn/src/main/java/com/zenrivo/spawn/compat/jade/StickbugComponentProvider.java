/*
 * Makes Jade present a stickbug that carries an item as that item. getIcon swaps the entity icon
 * for the item, and appendTooltip replaces the whole tooltip with the item's name and its mod
 * name. When m_41619_() is true for the stickbug's item, Jade's default icon and tooltip are kept.
 */
package com.zenrivo.spawn.compat.jade;

import com.zenrivo.spawn.server.entity.mob.Stickbug;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.checkerframework.checker.nullness.qual.Nullable;

import snownee.jade.api.EntityAccessor;
import snownee.jade.api.IEntityComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;
import snownee.jade.api.config.IWailaConfig;
import snownee.jade.api.ui.IElement;
import snownee.jade.api.ui.IElementHelper;
import snownee.jade.util.ModIdentification;

public class StickbugComponentProvider implements IEntityComponentProvider {

    @Override
    public ResourceLocation getUid() {
        return new ResourceLocation("spawn", "stickbug_as_item");
    }

    @Override
    public @Nullable IElement getIcon(EntityAccessor accessor, IPluginConfig config, IElement currentIcon) {
        if (accessor.getEntity() instanceof Stickbug stickbug && !stickbug.getItem().m_41619_()) {
            return IElementHelper.get().item(stickbug.getItem());
        }
        // Any other entity or item state falls back to the default icon from the interface.
        return IEntityComponentProvider.super.getIcon(accessor, config, currentIcon);
    }

    @Override
    public int getDefaultPriority() {
        return 9999;
    }

    @Override
    public void appendTooltip(ITooltip tooltip, EntityAccessor accessor, IPluginConfig config) {
        if (accessor.getEntity() instanceof Stickbug stickbug) {
            // A disguised stickbug shows the tooltip of the item it imitates
            if (!stickbug.getItem().m_41619_()) {
                tooltip.clear();
                ItemStack itemStack = stickbug.getItem();
                // The item's name line is forced white, and the next line formats the item's mod
                // name with Jade's configured mod-name pattern, so the tooltip reads like the
                // item's own.
                tooltip.add(tooltip.getElementHelper().text(itemStack.m_41786_().m_6881_().m_130940_(ChatFormatting.WHITE)));
                tooltip.add(Component.m_237113_(String.format(IWailaConfig.get().getFormatting().getModName(), ModIdentification.getModName(itemStack))));
            }
        }
    }

}
