// Stand-in for the client's Options.
package net.minecraft.client;

public class Options {
    public final KeyMapping keyShift = new KeyMapping("key.sneak", 340, "key.categories.movement");
    public final KeyMapping keyJump = new KeyMapping("key.jump", 32, "key.categories.movement");
    private double textBackgroundOpacity = 0.5;

    /**
     * The fallback is ignored here, unlike the game, which returns it while the text background is
     * set to show for chat only.
     */
    public float getBackgroundOpacity(float fallback) { return (float) textBackgroundOpacity; }
}
