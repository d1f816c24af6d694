// Stand-in for the client's Screen.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;
    public int width = 427;
    public int height = 240;

    protected Screen(Component title) {
        this.title = title;
    }

    public Component getTitle() { return title; }
    /**
     * Empty here; the client closes the screen.
     */
    public void onClose() {}
}
