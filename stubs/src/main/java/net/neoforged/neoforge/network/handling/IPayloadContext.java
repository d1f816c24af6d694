// Stand-in for NeoForge's IPayloadContext: who a payload came from and which way it went.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    Player player();
    PacketFlow flow();

    /** Hands the work to the receiving side's main thread, which runs it before its next tick. */
    default CompletableFuture<Void> enqueueWork(Runnable task) {
        CompletableFuture<Void> done = new CompletableFuture<>();
        Executor side = flow().isClientbound() ? Minecraft.getInstance() : player().getServer();
        side.execute(() -> {
            task.run();
            done.complete(null);
        });
        return done;
    }

    static IPayloadContext of(Player player, PacketFlow flow) {
        return new IPayloadContext() {
            @Override public Player player() { return player; }
            @Override public PacketFlow flow() { return flow; }
        };
    }
}
