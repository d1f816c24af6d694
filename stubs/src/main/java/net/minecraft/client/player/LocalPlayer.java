// Stand-in for the client's LocalPlayer: the player this client controls.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    private boolean creative;

    public LocalPlayer(ClientLevel level, GameProfile profile) {
        super(level, profile);
    }

    public void setCreative(boolean creative) { this.creative = creative; }
    @Override public boolean isCreative() { return creative; }
    @Override public boolean isSpectator() { return false; }
}
