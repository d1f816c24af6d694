/*
 * Registers the mod's Jade client hooks: a chest tooltip provider for ChestBlock, a tooltip and
 * icon provider for Stickbug, and picked-result display for the mod's two boat entity types.
 */
package com.zenrivo.spawn.compat.jade;

import com.zenrivo.spawn.registry.SpawnEntityType;
import com.zenrivo.spawn.server.entity.mob.Stickbug;

import net.minecraft.world.level.block.ChestBlock;

import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;

@WailaPlugin
public class JadePlugin implements IWailaPlugin {

    @Override
    public void registerClient(IWailaClientRegistration registration) {
        // Registered against ChestBlock, so it runs for every chest block, not only ones with an
        // octopus near.
        registration.registerBlockComponent(new SpawnChestComponentProvider(), ChestBlock.class);

        registration.registerEntityComponent(new StickbugComponentProvider(), Stickbug.class);
        registration.registerEntityIcon(new StickbugComponentProvider(), Stickbug.class);

        registration.usePickedResult(SpawnEntityType.BOAT.get());
        registration.usePickedResult(SpawnEntityType.CHEST_BOAT.get());
    }
}
