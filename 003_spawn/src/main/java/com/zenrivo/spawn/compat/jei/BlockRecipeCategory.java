/*
 * Lays out one JEI page for block recipes of a single processor: an input slot, an arrow, an
 * output slot and a picture from a per-processor texture, all on a blank 150x40 background.
 * JEIPlugin builds one instance per processor and passes in the RecipeType it created. setRecipe
 * fills the slots through a JEIBlockRecipe conversion and adds tooltips, while draw paints the
 * fixed decorations each frame.
 */
package com.zenrivo.spawn.compat.jei;

import com.zenrivo.spawn.registry.SpawnItems;
import com.zenrivo.spawn.server.data.BlockRecipeManager;
import com.zenrivo.spawn.server.data.BlockRecipeManager.BlockRecipeData;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class BlockRecipeCategory implements IRecipeCategory<BlockRecipeData> {

    private final ResourceLocation processor;
    private final RecipeType<BlockRecipeData> type;
    private final IDrawable background;
    private IDrawable icon;
    private final IDrawable slotDrawable;
    private final IDrawable goober;
    private final IDrawable resultArrow;

    public BlockRecipeCategory(IGuiHelper guiHelper, ResourceLocation processor, RecipeType<BlockRecipeData> type) {
        this.processor = processor;
        this.type = type;

        // The texture is located from the processor id's two parts, and both the picture and the
        // arrow come from this one file: the picture at 0,0 sized 61x29, the arrow at 0,32 sized
        // 21x12.
        ResourceLocation texture = new ResourceLocation(processor.m_135827_(), "textures/gui/jei/block_recipe/" + processor.m_135815_() + ".png");

        this.background = guiHelper.createBlankDrawable(150, 40);
        this.goober = guiHelper.createDrawable(texture, 0, 0, 61, 29);
        this.slotDrawable = guiHelper.getSlotDrawable();
        this.resultArrow = guiHelper.createDrawable(texture, 0, 32, 21, 12);
        // The processor is compared by reference against the three constants; for any other
        // processor icon stays null and getIcon returns null.
        if (processor == BlockRecipeManager.SUNSTONE) icon = guiHelper.createDrawableItemStack(new ItemStack(SpawnItems.SUNSTONE.get()));
        if (processor == BlockRecipeManager.MOONSTONE) icon = guiHelper.createDrawableItemStack(new ItemStack(SpawnItems.MOONSTONE.get()));
        if (processor == BlockRecipeManager.ANTHILL_PROCESSOR) icon = guiHelper.createDrawableItemStack(new ItemStack(SpawnItems.ANTHILL.get()));
    }

    @Override
    public RecipeType<BlockRecipeData> getRecipeType() { return this.type; }

    /**
     * The title is a translation key built from the processor id's two parts, so each processor
     * needs its own language entry.
     */
    @Override
    public Component getTitle() { return Component.m_237115_("jei." + this.processor.m_135827_() + ".block_recipe." + this.processor.m_135815_()); }

    @Override
    public IDrawable getBackground() { return background; }

    @Override
    public IDrawable getIcon() { return icon; }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, BlockRecipeData recipe, IFocusGroup focuses) {
        JEIBlockRecipe jeiRecipe = new JEIBlockRecipe(recipe);

        // The input slot at 67,12 sits one pixel inside the frame drawn at 66,11; a tag input adds
        // two gray tooltip lines, the second naming the tag with a leading #.
        builder.addSlot(RecipeIngredientRole.INPUT, 67, 12).addIngredients(jeiRecipe.getInput()).addRichTooltipCallback((slot, tooltip) -> {
            if (recipe.input().isTag()) {
                tooltip.add(Component.m_237110_("jei.tooltip.recipe.tag", "").m_130938_(style -> style.m_131140_(ChatFormatting.GRAY)));
                tooltip.add(Component.m_237113_("#" + recipe.input().getTag().f_203868_()).m_130938_(style -> style.m_131140_(ChatFormatting.GRAY)));
            }
        });
        // The output stack is built from recipe.output().state() alone, so block state properties
        // show only in the tooltip, which lists each explicit property as key=value plus the loot
        // table id when it is non-null.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 110, 12).addItemStack(new ItemStack(recipe.output().state().m_60734_().m_5456_())).addRichTooltipCallback((slot, tooltip) -> {
            recipe.output().explicitProps().forEach((key, value) -> {
                tooltip.add(Component.m_237113_(key + "=" + value).m_130938_(style -> style.m_131140_(ChatFormatting.DARK_GRAY)));
            });
            if (recipe.lootTable() != null) tooltip.add(Component.m_237110_("tooltip.spawn.loot_table", recipe.lootTable().toString()).m_130938_(style -> style.m_131140_(ChatFormatting.DARK_GRAY)));

        });

    }

    @Override
    public void draw(BlockRecipeData recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics stack, double mouseX, double mouseY) {
        // Positions match setRecipe: each slot frame is one pixel up and left of its slot, the
        // picture sits at the left edge, and the 21-wide arrow at x 86 spans 86 to 107, between
        // the two frames.
        slotDrawable.draw(stack, 66, 11);
        slotDrawable.draw(stack, 109, 11);
        goober.draw(stack, 12, 4);
        resultArrow.draw(stack, 86, 14);
    }
}
