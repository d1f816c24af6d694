// Stand-in for the client's GuiGraphics: the pose stack of a screen draw; nothing is drawn.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();

    public PoseStack pose() { return pose; }
    /**
     * Draws nothing here, unlike the client.
     */
    public void fill(int x1, int y1, int x2, int y2, int color) {}
    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {}
    public void setColor(float r, float g, float b, float a) {}
    public int drawString(Font font, Component text, int x, int y, int color) { return x + font.width(text); }
    /**
     * Fixed; the client's follows the window.
     */
    public int guiWidth() { return 427; }
    public int guiHeight() { return 240; }
}
