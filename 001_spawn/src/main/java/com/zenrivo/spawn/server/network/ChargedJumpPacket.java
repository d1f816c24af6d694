/*
 * Drives a charged jump for players wearing blue-footed boots. Each holding=true packet adds one
 * to a charge stored on the player through PlayerChargedJumpAccessor, up to 25. A holding=false
 * packet launches the player if grounded and then resets the charge to zero. States where the jump
 * does not apply, such as flying, climbing, crawling, swimming, riding or gliding, clear the
 * charge on whatever packet arrives.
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
    public static final StreamCodec<FriendlyByteBuf, ChargedJumpPacket> STREAM_CODEC = StreamCodec.of(
            (buf, packet) -> ChargedJumpPacket.write(buf, packet), buf -> ChargedJumpPacket.read(buf)
    );

    public static ChargedJumpPacket read(FriendlyByteBuf buffer) {
        return new ChargedJumpPacket(buffer.readBoolean());
    }

    public static void write(FriendlyByteBuf buffer, ChargedJumpPacket object) {
        buffer.writeBoolean(object.holding);
    }

    public static void handle(ChargedJumpPacket msg, IPayloadContext context) {
        context.enqueueWork(() -> {
            if (context.player() instanceof ServerPlayer player) {

                // The server player itself implements the accessor, so the charge lives on the
                // player between packets.
                PlayerChargedJumpAccessor accessor = (PlayerChargedJumpAccessor) player;

                if (!player.getItemBySlot(EquipmentSlot.FEET).is(SpawnItems.BLUE_FOOTED_BOOTS.get())
                        || player.getAbilities().flying || player.onClimbable() || player.isVisuallyCrawling() || player.isPassenger()
                        || player.isInWaterOrBubble() || player.isFallFlying()) {
                    accessor.spawn$setBoobyCharge(0);
                    return;
                }

                int charge = accessor.spawn$getBoobyCharge();
                if(msg.holding()) {
                    // Twenty-five holding packets reach the cap, and further ones leave it at 25.
                    accessor.spawn$setBoobyCharge(Math.min(charge + 1, 25));
                } else {
                    if (charge > 0 && player.onGround()) {
                        // powerY scales with the whole charge, while powerXZ stays zero until the
                        // charge passes 3. At charge 25 both are 1, giving yBoost 0.555 and
                        // xzBoost 1.05, plus the jump-boost terms. At charge 3, powerY is 0.12 and
                        // powerXZ is 0, giving yBoost about 0.436 and xzBoost 0.2.
                        float powerY = Math.min(charge / 25.0F, 1.0F);
                        float powerXZ = Math.max(0.0F, Math.min((charge - 3) / 22.0F, 1.0F));
                        double yBoost = 0.42 + 0.135 * powerY + player.getJumpBoostPower();
                        double xzBoost = 0.2 + 0.85 * powerXZ + player.getJumpBoostPower() / 4.0F;

                        Vec3 motion = player.getDeltaMovement();
                        // Volume rises with powerY up to 1.5, and pitch rises up to 1.5.
                        player.level().playSound(null, player.getX(), player.getY(), player.getZ(), SpawnSoundEvents.BLUE_FOOTED_BOOTS_JUMP.get(), SoundSource.PLAYERS, powerY * 1.5F, 1.0F + powerY / 2.0F);
                        // Vertical speed is replaced, not added. The horizontal boost is added to
                        // the current motion along the look direction.
                        player.setDeltaMovement(motion.x + player.getLookAngle().x() * xzBoost, yBoost, motion.z + player.getLookAngle().z() * xzBoost);
                        // Flagging hurtMarked makes the server send the new velocity to the
                        // client, which would otherwise keep its own motion.
                        player.hurtMarked = true;
                    }
                    accessor.spawn$setBoobyCharge(0);
                }

            }
        });

    }

    @Override
    public CustomPacketPayload.@NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
