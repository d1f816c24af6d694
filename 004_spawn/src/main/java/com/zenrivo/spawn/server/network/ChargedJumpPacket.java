/*
 * Drives a charged jump for players wearing blue-footed boots. The client sends a holding flag.
 * While it is true, the server raises a charge kept on the player through
 * PlayerChargedJumpAccessor. A false flag releases the charge as a jump whose height and forward
 * push grow with the charge. Handling runs on the main thread, and the charge is reset whenever
 * the player is in a state that rules the jump out.
 */
package com.zenrivo.spawn.server.network;

import com.zenrivo.spawn.registry.SpawnItems;
import com.zenrivo.spawn.registry.SpawnSoundEvents;
import com.zenrivo.spawn.server.entity.accessor.PlayerChargedJumpAccessor;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.jetbrains.annotations.NotNull;

public record ChargedJumpPacket(boolean holding) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<ChargedJumpPacket> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("spawn", "charged_jump"));
    public static final StreamCodec<FriendlyByteBuf, ChargedJumpPacket> STREAM_CODEC = StreamCodec.of(ChargedJumpPacket::write, ChargedJumpPacket::read);

    public static ChargedJumpPacket read(FriendlyByteBuf buffer) {
        return new ChargedJumpPacket(buffer.readBoolean());
    }

    public static void write(FriendlyByteBuf buffer, ChargedJumpPacket object) {
        buffer.writeBoolean(object.holding);
    }

    public static void handle(ChargedJumpPacket msg, IPayloadContext context)  {
        context.enqueueWork(() -> {
            if (context.player() instanceof ServerPlayer player) {
                PlayerChargedJumpAccessor accessor = (PlayerChargedJumpAccessor) player;

                // Missing boots, flying, climbing, crawling, riding, water or bubbles, and elytra
                // flight each reset the charge and skip handling.
                if (!player.getItemBySlot(EquipmentSlot.FEET).is(SpawnItems.BLUE_FOOTED_BOOTS.get()) || player.getAbilities().flying || player.onClimbable() || player.isVisuallyCrawling() || player.isPassenger() || player.isInWaterOrBubble() || player.isFallFlying()) {
                    accessor.spawn$setBoobyCharge(0);
                    return;
                }

                int charge = accessor.spawn$getBoobyCharge();

                if (msg.holding()) {
                    // Each holding message adds one, capped at 25.
                    accessor.spawn$setBoobyCharge(Math.min(charge + 1, 25));
                } else {
                    // Releasing with no charge or while airborne just clears the charge.
                    if (charge > 0 && player.onGround()) {
                        float powerY = Math.min(charge / 25f, 1f);   
                        // Vertical power scales over the whole charge. Forward power stays 0 until
                        // the charge passes 3 and reaches 1 at 25. A charge of 14 gives powerY
                        // 0.56 and powerXZ 0.5.
                        float powerXZ = Math.max(0f, Math.min((charge - 3) / 22f, 1f));

                        double yBoost = 0.42 + 0.135 * powerY; 
                        // For a charge of 14 these give yBoost ≈ 0.496 and xzBoost 0.625; a full
                        // charge gives 0.555 and 1.05.
                        double xzBoost = 0.2 + 0.85 * powerXZ;

                        Vec3 motion = player.getDeltaMovement();
                        // Volume rises from 0 to 1.5 and pitch from 1.0 to 1.5 with powerY.
                        player.level().playSound(null, player.getX(), player.getY(), player.getZ(), SpawnSoundEvents.BLUE_FOOTED_BOOTS_JUMP.get(), SoundSource.PLAYERS, powerY * 1.5F, 1.0F + (powerY / 2f));
                        // Vertical speed is replaced outright, while horizontal speed adds the
                        // look direction times xzBoost to the current motion.
                        player.setDeltaMovement(motion.x + player.getLookAngle().x() * xzBoost, yBoost, motion.z + player.getLookAngle().z() * xzBoost);
                        // Marks the velocity change so the server sends it to the client.
                        player.hurtMarked = true;
                    }
                    accessor.spawn$setBoobyCharge(0);
                }
                
            }
        });
    }

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

}
