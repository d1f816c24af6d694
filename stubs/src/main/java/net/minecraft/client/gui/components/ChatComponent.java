// Stand-in for the client's ChatComponent: the chat messages shown to the player, in order.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class ChatComponent {
    public final List<Component> messages = new ArrayList<>();

    public void addMessage(Component message) { messages.add(message); }
}
