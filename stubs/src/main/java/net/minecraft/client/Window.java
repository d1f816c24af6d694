// Stand-in for the client's window: its size in pixels and in GUI units.
package net.minecraft.client;

public class Window {
    private int screenWidth = 854;
    private int screenHeight = 480;
    private double guiScale = 2;

    public int getScreenWidth() { return screenWidth; }
    public int getScreenHeight() { return screenHeight; }
    public int getGuiScaledWidth() { return (int) Math.ceil(screenWidth / guiScale); }
    public int getGuiScaledHeight() { return (int) Math.ceil(screenHeight / guiScale); }
}
