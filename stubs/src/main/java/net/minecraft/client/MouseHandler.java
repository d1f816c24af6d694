// Stand-in for the client's MouseHandler: the cursor position in window pixels.
package net.minecraft.client;

public class MouseHandler {
    private double xpos;
    private double ypos;

    public double xpos() { return xpos; }
    public double ypos() { return ypos; }
    public void setPosition(double x, double y) { xpos = x; ypos = y; }
}
