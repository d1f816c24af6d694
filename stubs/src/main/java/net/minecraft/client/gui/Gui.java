// Stand-in for the client's Gui: nothing is drawn; the action bar messages shown to the player are
// kept, in order, and the chat keeps its own.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.network.chat.Component;

public class Gui {
    public final List<Component> overlayMessages = new ArrayList<>();
    private final ChatComponent chat = new ChatComponent();

    public void setOverlayMessage(Component message, boolean animateColor) { overlayMessages.add(message); }
    public ChatComponent getChat() { return chat; }
}
