// Stand-in for the client's KeyMapping: a named key and whether it is held.
package net.minecraft.client;

import net.minecraft.network.chat.Component;

public class KeyMapping {
    private final String name;
    private final String category;
    private boolean down;

    public KeyMapping(String name, int defaultKey, String category) {
        this.name = name;
        this.category = category;
    }

    public String getName() { return name; }
    public String getCategory() { return category; }
    public boolean isDown() { return down; }
    public void setDown(boolean down) { this.down = down; }
    public Component getTranslatedKeyMessage() { return Component.translatable(name); }
}
