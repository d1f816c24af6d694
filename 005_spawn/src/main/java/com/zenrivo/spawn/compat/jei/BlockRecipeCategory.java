/*
 * Displays block-conversion recipes for a single processor id as a JEI recipe category. The
 * constructor derives a texture from the processor id, builds a blank 150x40 background, and picks
 * an icon item for three known processors. setRecipe places an input slot at (67,12) and an output
 * slot at (110,12) and gives each a tooltip callback. draw then paints the slot frames, the goober
 * image and the arrow around those slots on every render.
 */
package com.zenrivo.spawn.compat.jei;

import com.zenrivo.spawn.registry.SpawnItems;
import com.zenrivo.spawn.server.data.BlockRecipeManager;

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
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class BlockRecipeCategory implements IRecipeCategory<BlockRecipeManager.BlockRecipeData> {

    private final ResourceLocation processor;
    private final RecipeType<BlockRecipeManager.BlockRecipeData> type;

    private final IDrawable background;
    private IDrawable icon;
    private final IDrawable slotDrawable;
    private final IDrawable goober;
    private final IDrawable resultArrow;

    public BlockRecipeCategory(IGuiHelper guiHelper, ResourceLocation processor, RecipeType<BlockRecipeManager.BlockRecipeData> type) {
        this.processor = processor;
        this.type = type;

        // The texture path comes from the processor's namespace and path, so processor "a:b" reads
        // "a:textures/gui/jei/block_recipe/b.png"; each processor needs its own image there.
        ResourceLocation texture = new ResourceLocation(processor.m_135827_(), "textures/gui/jei/block_recipe/" + processor.m_135815_() + ".png");
        this.background = guiHelper.createBlankDrawable(150, 40);
        // The goober region is the top-left 61x29 of the texture. The arrow region starts at y=32,
        // below it, so the two regions don't overlap.
        this.goober = guiHelper.createDrawable(texture, 0, 0, 61, 29);
        this.slotDrawable = guiHelper.getSlotDrawable();
        this.resultArrow = guiHelper.createDrawable(texture, 0, 32, 21, 12);

        // These checks are independent ifs, not else-ifs. A processor matching none of the three
        // leaves icon null, and getIcon then returns null.
        if (processor.equals(BlockRecipeManager.SUNSTONE)) this.icon = guiHelper.createDrawableItemStack(new ItemStack(SpawnItems.SUNSTONE.get()));
        if (processor.equals(BlockRecipeManager.MOONSTONE)) this.icon = guiHelper.createDrawableItemStack(new ItemStack(SpawnItems.MOONSTONE.get()));
        if (processor.equals(BlockRecipeManager.ANTHILL_PROCESSOR)) this.icon = guiHelper.createDrawableItemStack(new ItemStack(SpawnItems.ANTHILL.get()));
    }

    @Override
    public RecipeType<BlockRecipeManager.BlockRecipeData> getRecipeType() {
        return this.type;
    }

    @Override
    public Component getTitle() {
        // The translation key follows the texture scheme, so processor "a:b" gives
        // "jei.a.block_recipe.b".
        return Component.m_237115_("jei." + processor.m_135827_() + ".block_recipe." + processor.m_135815_());
    }

    @Override
    public IDrawable getBackground() {
        return this.background;
    }

    @Override
    public IDrawable getIcon() {
        return this.icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, BlockRecipeManager.BlockRecipeData recipe, IFocusGroup focuses) {
        // Input ingredients come from the JEIBlockRecipe wrapper, while the output and tooltips
        // read the raw recipe directly.
        JEIBlockRecipe jeiRecipe = new JEIBlockRecipe(recipe);

        builder.addSlot(RecipeIngredientRole.INPUT, 67, 12)
                .addIngredients(jeiRecipe.getInput())
                .addRichTooltipCallback((view, tooltip) -> {
                    // Only tag-based inputs get extra lines: a gray tag label, then "#" followed
                    // by the tag's id, so the player can see which tag the cycling items come
                    // from.
                    if (recipe.input().isTag()) {
                        tooltip.add(Component.m_237110_("jei.tooltip.recipe.tag", "").m_130938_(style -> style.m_131140_(ChatFormatting.GRAY)));
                        tooltip.add(Component.m_237113_("#" + recipe.input().getTag().f_203868_()).m_130938_(style -> style.m_131140_(ChatFormatting.GRAY)));
                    }
                });

        // The output slot shows the item form of the output state's block. Block-state properties
        // and the loot table exist only as tooltip lines, one dark-gray "key=value" line per
        // explicit property.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 110, 12)
                .addItemStack(new ItemStack(recipe.output().state().m_60734_().m_5456_()))
                .addRichTooltipCallback((view, tooltip) -> {
                    if(!recipe.output().explicitProps().isEmpty()) recipe.output().explicitProps().forEach((key, value) -> tooltip.add(Component.m_237113_(key + "=" + value).m_130938_(style -> style.m_131140_(ChatFormatting.DARK_GRAY))));
                    if(recipe.lootTable() != null) tooltip.add(Component.m_237110_("tooltip.spawn.loot_table", recipe.lootTable().toString()).m_130938_(style -> style.m_131140_(ChatFormatting.DARK_GRAY)));
                });
    }

    @Override
    public void draw(BlockRecipeManager.BlockRecipeData recipe, IRecipeSlotsView view, GuiGraphics stack, double mouseX, double mouseY) {
        // Each frame is drawn one pixel up and left of its slot position (67,12 to 66,11 and
        // 110,12 to 109,11) so it surrounds the 16px item.
        this.slotDrawable.draw(stack, 66, 11);
        this.slotDrawable.draw(stack, 109, 11);
        this.goober.draw(stack, 12, 4);
        // The arrow at x=86 sits in the gap between the input frame and the output frame.
        this.resultArrow.draw(stack, 86, 14);
    }
}
