// Stand-in for JEI's IFocusGroup: what the player looked up (the ingredient in focus).
package mezz.jei.api.recipe;

public interface IFocusGroup {
}
