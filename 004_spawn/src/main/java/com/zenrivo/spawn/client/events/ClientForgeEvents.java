/*
 * Each client tick, records the local player's charge into prevCharge while the Blue Footed Boots
 * are worn and reports the jump key state to the server. It also adds Farmer's Delight effect
 * tooltips when that mod is loaded.
 */
package com.zenrivo.spawn.client.events;

import com.zenrivo.spawn.compat.farmersdelight.FarmersDelightCompat;
import com.zenrivo.spawn.registry.SpawnItems;
import com.zenrivo.spawn.server.entity.accessor.PlayerChargedJumpAccessor;
import com.zenrivo.spawn.server.network.ChargedJumpPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = "spawn", value = Dist.CLIENT)
public class ClientForgeEvents {
    /**
     * Keeps its last value when the boots are off or the player does not implement the accessor,
     * because it is only written inside the check below.
     */
    public static double prevCharge;

    @SubscribeEvent
    public static void clientTick(ClientTickEvent.Post event) {
        Player player = Minecraft.getInstance().player;
        if (player != null
                && player instanceof PlayerChargedJumpAccessor booby
                && player.getItemBySlot(EquipmentSlot.FEET).is(SpawnItems.BLUE_FOOTED_BOOTS.get())
        ) {
            prevCharge = booby.spawn$getBoobyCharge();
        }
        // The key state is sent on every tick while a player exists, whether or not the boots are
        // worn.
        if (player != null) {
            boolean holding = Minecraft.getInstance().options.keyJump.isDown();
            PacketDistributor.sendToServer(new ChargedJumpPacket(holding));
        }
    }

    @SubscribeEvent
    public static void addTooltipToVanillaSoups(ItemTooltipEvent event) {
        if (ModList.get().isLoaded("farmersdelight")) {
            FarmersDelightCompat.addEffectTooltip(event);
        }
    }

}
