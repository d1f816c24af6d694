/*
 * Replaces a chest's Jade tooltip with a locked message while an octopus holds that chest shut.
 * The provider is required and has priority 9999, and appendTooltip searches the one-block box at
 * the chest's position for Octopus entities, then checks the first one found.
 */
package com.zenrivo.spawn.compat.jade;

import com.zenrivo.spawn.server.entity.mob.Octopus;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.phys.AABB;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;

public class SpawnChestComponentProvider implements IBlockComponentProvider {

    @Override
    public ResourceLocation getUid() {
        return new ResourceLocation("spawn", "octopus_chest_lock");
    }

    @Override
    public boolean isRequired() {
        return true;
    }

    @Override
    public int getDefaultPriority() {
        return 9999;
    }

    @Override
    public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config) {
        BlockEntity blockEntity = accessor.getBlockEntity();
        BlockPos pos = accessor.getPosition();
        // The box spans pos to pos + 1 on each axis, e.g. (10,64,-3) to (11,65,-2), so only
        // octopuses overlapping that block are found.
        List<Octopus> octopusList = accessor.getLevel().m_45976_(Octopus.class, new AABB(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), pos.m_123341_() + 1, pos.m_123342_() + 1, pos.m_123343_() + 1));
        // An octopus holding this chest shut replaces the tooltip with the locked message
        if (!octopusList.isEmpty()) {
            // Only the first octopus in the list is checked, and it must be locking this exact
            // position; the message names the chest through m_5446_() on its block entity, cast to
            // ChestBlockEntity.
            if (octopusList.get(0).isLocking() && octopusList.get(0).getLockingPos().equals(pos)) {
                tooltip.clear();
                tooltip.add(Component.m_237110_("container.isLocked", ((ChestBlockEntity) blockEntity).m_5446_()).m_130940_(ChatFormatting.WHITE));
            }
        }
    }
}
