// Stand-in for NeoForge's IPayloadContext: who a payload came from and which way it went.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;

import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    Player player();
    PacketFlow flow();

    /** The stand-in handles payloads on the main thread already, so the work runs at once. */
    default CompletableFuture<Void> enqueueWork(Runnable task) {
        task.run();
        return CompletableFuture.completedFuture(null);
    }

    static IPayloadContext of(Player player, PacketFlow flow) {
        return new IPayloadContext() {
            @Override public Player player() { return player; }
            @Override public PacketFlow flow() { return flow; }
        };
    }
}
