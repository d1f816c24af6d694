// Stand-in for JEI's runtime: when JEI is loaded, the client, once it has joined a world, finds the
// mods' @JeiPlugin classes, has each register its categories, recipes and catalysts, and keeps
// them as JEI's recipe screens show them; a recipe is laid out into its slots on request.
package standin.mods;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotRichTooltipCallback;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.slf4j.LoggerFactory;

import standin.Launcher;

public class Jei implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration, IJeiHelpers, IGuiHelper {
    public static Jei runtime;
    public final List<IRecipeCategory<?>> categories = new ArrayList<>();
    public final Map<RecipeType<?>, List<Object>> recipes = new HashMap<>();
    public final Map<RecipeType<?>, List<ItemStack>> catalysts = new HashMap<>();

    public Jei() {
        runtime = this;
        if (FMLEnvironment.dist.isClient()) NeoForge.EVENT_BUS.addListener((ClientPlayerNetworkEvent.LoggingIn event) -> start());
    }

    private void start() {
        List<IModPlugin> plugins = new ArrayList<>();
        for (Class<?> plugin : Launcher.get().annotatedClasses(JeiPlugin.class)) {
            try {
                plugins.add((IModPlugin) plugin.getConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        // Only these three registration steps run, whereas JEI also calls each plugin's other
        // register methods and onRuntimeAvailable.
        plugins.forEach(plugin -> plugin.registerCategories(this));
        plugins.forEach(plugin -> plugin.registerRecipes(this));
        plugins.forEach(plugin -> plugin.registerRecipeCatalysts(this));
        LoggerFactory.getLogger("StandIn").info("JEI ran {} plugin(s): {} categories", plugins.size(), categories.size());
    }

    @Override public IJeiHelpers getJeiHelpers() { return this; }
    @Override public IGuiHelper getGuiHelper() { return this; }
    @Override public void addRecipeCategories(IRecipeCategory<?>... added) { categories.addAll(Arrays.asList(added)); }
    @Override public <T> void addRecipes(RecipeType<T> type, List<T> added) { recipes.computeIfAbsent(type, t -> new ArrayList<>()).addAll(added); }

    @Override
    public void addRecipeCatalyst(ItemStack catalyst, RecipeType<?>... types) {
        for (RecipeType<?> type : types) catalysts.computeIfAbsent(type, t -> new ArrayList<>()).add(catalyst);
    }

    /** A texture region, a slot frame, a blank area or an item. */
    public record Drawable(ResourceLocation texture, int u, int v, int width, int height, ItemStack stack) implements IDrawable {
        @Override
        public void draw(GuiGraphics graphics, int x, int y) {
            // Nothing is drawn for a stack drawable, whose texture is null, unlike JEI, which
            // renders the item.
            if (texture != null) graphics.blit(texture, x, y, u, v, width, height, 256, 256);
        }
    }

    @Override public IDrawable createBlankDrawable(int width, int height) { return new Drawable(null, 0, 0, width, height, null); }
    @Override public IDrawable createDrawable(ResourceLocation texture, int u, int v, int width, int height) { return new Drawable(texture, u, v, width, height, null); }
    @Override public IDrawable getSlotDrawable() { return new Drawable(ResourceLocation.fromNamespaceAndPath("jei", "textures/jei/atlas/gui/slot.png"), 0, 0, 18, 18, null); }
    @Override public IDrawable createDrawableItemStack(ItemStack stack) { return new Drawable(null, 0, 0, 16, 16, stack); }

    /** A laid-out slot: where it is, the stacks it cycles through and its tooltip's extra lines. */
    public record Slot(RecipeIngredientRole role, int x, int y, List<ItemStack> stacks, List<Component> tooltip) implements IRecipeSlotBuilder {
        @Override public IRecipeSlotBuilder addIngredients(Ingredient ingredient) { stacks.addAll(Arrays.asList(ingredient.getItems())); return this; }
        @Override public IRecipeSlotBuilder addItemStack(ItemStack stack) { stacks.add(stack); return this; }
        /**
         * The callback runs at once with a null slot view, where JEI calls it with the slot when
         * its tooltip is shown.
         */
        @Override public IRecipeSlotBuilder addRichTooltipCallback(IRecipeSlotRichTooltipCallback callback) { callback.onRichTooltip(null, tooltip::add); return this; }
    }

    /** Lays the recipe out as its category's screen would. */
    public <T> List<Slot> layout(IRecipeCategory<T> category, T recipe) {
        List<Slot> slots = new ArrayList<>();
        IRecipeLayoutBuilder builder = (role, x, y) -> {
            Slot slot = new Slot(role, x, y, new ArrayList<>(), new ArrayList<>());
            slots.add(slot);
            return slot;
        };
        // Focuses are null here, where JEI passes the screen's focus group.
        category.setRecipe(builder, recipe, null);
        return slots;
    }
}
