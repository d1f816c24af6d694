// Stand-in for JEI's IRecipeSlotsView: a recipe's laid-out slots as shown.
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotsView {
}
