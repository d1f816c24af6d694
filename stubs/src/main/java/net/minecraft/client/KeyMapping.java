// Stand-in for the client's KeyMapping: a named action, the key bound to it (its default) and
// whether it is held.
package net.minecraft.client;

import net.minecraft.network.chat.Component;

public class KeyMapping {
    // The names of the keys Options binds, as the game's InputConstants gives them.
    private static final java.util.Map<Integer, String> KEY_NAMES = java.util.Map.of(32, "key.keyboard.space", 340, "key.keyboard.left.shift");
    private final String name;
    private final int key;
    private final String category;
    private boolean down;

    public KeyMapping(String name, int defaultKey, String category) {
        this.name = name;
        this.key = defaultKey;
        this.category = category;
    }

    public String getName() { return name; }
    public String getCategory() { return category; }
    public boolean isDown() { return down; }
    public void setDown(boolean down) { this.down = down; }
    public Component getTranslatedKeyMessage() { return Component.translatable(KEY_NAMES.get(key)); }
}
