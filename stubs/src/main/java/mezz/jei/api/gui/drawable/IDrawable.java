// Stand-in for JEI's IDrawable: something a category draws (a texture region, a slot, an item).
package mezz.jei.api.gui.drawable;

import net.minecraft.client.gui.GuiGraphics;

public interface IDrawable {
    void draw(GuiGraphics graphics, int x, int y);
}
