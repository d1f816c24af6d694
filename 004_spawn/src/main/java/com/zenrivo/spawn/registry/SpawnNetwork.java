/*
 * Registers the mod's network payload types with NeoForge when the payload-registration event
 * fires. Each call binds a payload type id and its stream codec to a lambda that forwards the
 * decoded payload and its handling context to that class's static handle method. The registrar
 * method chosen fixes the allowed direction: playToClient for server-to-client messages,
 * playToServer for client-to-server messages, and playBidirectional for messages either side may
 * send.
 */
package com.zenrivo.spawn.registry;

import com.zenrivo.spawn.server.network.AnimalVariantSyncPacket;
import com.zenrivo.spawn.server.network.BlockEntitySyncPacket;
import com.zenrivo.spawn.server.network.BlockRecipeSyncPacket;
import com.zenrivo.spawn.server.network.BlockVariantSyncPacket;
import com.zenrivo.spawn.server.network.CatchFlyPacket;
import com.zenrivo.spawn.server.network.ChargedJumpPacket;
import com.zenrivo.spawn.server.network.FlySyncPacket;
import com.zenrivo.spawn.server.network.FootstepParticlePacket;
import com.zenrivo.spawn.server.network.ModifyCarriedItemPacket;
import com.zenrivo.spawn.server.network.OpenHamsterScreenPacket;
import com.zenrivo.spawn.server.network.ReleaseFlyPacket;
import com.zenrivo.spawn.server.network.RequestFlySyncPacket;
import com.zenrivo.spawn.server.network.SealJumpPacket;
import com.zenrivo.spawn.server.network.SetDancingPacket;
import com.zenrivo.spawn.server.network.UpdateFlyPacket;
import com.zenrivo.spawn.server.network.VolcanoEventPacket;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@EventBusSubscriber(modid = "spawn")
public class SpawnNetwork {

    @SubscribeEvent
    public static void onRegisterPayloads(RegisterPayloadHandlersEvent event) {

        // All payloads below go through this one registrar, which is scoped to the "spawn"
        // namespace.
        PayloadRegistrar registrar = event.registrar("spawn");

        // A playToClient registration means only the client receives and handles this payload. The
        // codec decodes the bytes before the lambda receives the payload.
        registrar.playToClient(OpenHamsterScreenPacket.TYPE, OpenHamsterScreenPacket.STREAM_CODEC, (payload, context) -> OpenHamsterScreenPacket.handle(payload, context));

        registrar.playToClient(BlockRecipeSyncPacket.TYPE, BlockRecipeSyncPacket.STREAM_CODEC, (pkt, ctx) -> BlockRecipeSyncPacket.handle(pkt, ctx));
        registrar.playToClient(AnimalVariantSyncPacket.TYPE, AnimalVariantSyncPacket.STREAM_CODEC, (pkt, ctx) -> AnimalVariantSyncPacket.handle(pkt, ctx));
        registrar.playToClient(BlockVariantSyncPacket.TYPE, BlockVariantSyncPacket.STREAM_CODEC, (pkt, ctx) -> BlockVariantSyncPacket.handle(pkt, ctx));
        registrar.playToClient(BlockEntitySyncPacket.TYPE, BlockEntitySyncPacket.STREAM_CODEC, (pkt, ctx) -> BlockEntitySyncPacket.handle(pkt, ctx));

        // With playBidirectional, the same handle method runs on whichever side receives the
        // payload, client or server.
        registrar.playBidirectional(SetDancingPacket.TYPE, SetDancingPacket.STREAM_CODEC, (pkt, ctx) -> SetDancingPacket.handle(pkt, ctx));

        // These two are client-to-server only, so their handle methods run on the server side.
        registrar.playToServer(SealJumpPacket.TYPE, SealJumpPacket.STREAM_CODEC, (pkt, ctx) -> SealJumpPacket.handle(pkt, ctx));
        registrar.playToServer(ChargedJumpPacket.TYPE, ChargedJumpPacket.STREAM_CODEC, (pkt, ctx) -> ChargedJumpPacket.handle(pkt, ctx));

        // The fly-related payloads are all registered as bidirectional, so either side may send
        // each of them.
        registrar.playBidirectional(FlySyncPacket.TYPE, FlySyncPacket.STREAM_CODEC, (pkt, ctx) -> FlySyncPacket.handle(pkt, ctx));
        registrar.playBidirectional(UpdateFlyPacket.TYPE, UpdateFlyPacket.STREAM_CODEC, (pkt, ctx) -> UpdateFlyPacket.handle(pkt, ctx));
        registrar.playBidirectional(RequestFlySyncPacket.TYPE, RequestFlySyncPacket.STREAM_CODEC, (pkt, ctx) -> RequestFlySyncPacket.handle(pkt, ctx));
        registrar.playBidirectional(ModifyCarriedItemPacket.TYPE, ModifyCarriedItemPacket.STREAM_CODEC, (pkt, ctx) -> ModifyCarriedItemPacket.handle(pkt, ctx));

        registrar.playBidirectional(ReleaseFlyPacket.TYPE, ReleaseFlyPacket.STREAM_CODEC, (pkt, ctx) -> ReleaseFlyPacket.handle(pkt, ctx));
        registrar.playBidirectional(CatchFlyPacket.TYPE, CatchFlyPacket.STREAM_CODEC, (pkt, ctx) -> CatchFlyPacket.handle(pkt, ctx));

        // This class exposes its type id as TYPE_ID rather than TYPE; the registration works the
        // same way.
        registrar.playToClient(VolcanoEventPacket.TYPE_ID, VolcanoEventPacket.STREAM_CODEC, (pkt, ctx) -> VolcanoEventPacket.handle(pkt, ctx));
        registrar.playToClient(FootstepParticlePacket.TYPE, FootstepParticlePacket.STREAM_CODEC, (pkt, ctx) -> FootstepParticlePacket.handle(pkt, ctx));
    }
}
