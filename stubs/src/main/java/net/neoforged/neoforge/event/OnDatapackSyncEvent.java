// Stand-in for NeoForge's OnDatapackSyncEvent: data is sent to one joining player, or to all on reload.
package net.neoforged.neoforge.event;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.neoforged.bus.api.Event;

public class OnDatapackSyncEvent extends Event {
    private final PlayerList playerList;
    private final ServerPlayer player;

    public OnDatapackSyncEvent(PlayerList playerList, ServerPlayer player) {
        this.playerList = playerList;
        this.player = player;
    }

    public PlayerList getPlayerList() { return playerList; }
    /** The joining player, or null when every player is being sent the reloaded data. */
    public ServerPlayer getPlayer() { return player; }
    public List<ServerPlayer> getRelevantPlayers() { return player == null ? playerList.getPlayers() : List.of(player); }
}
