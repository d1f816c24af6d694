// Stand-in for Jade's IWailaConfig: the player's Jade settings; the mod name line is shown as it is.
package snownee.jade.api.config;

public interface IWailaConfig {
    static IWailaConfig get() { return () -> () -> "%s"; }

    IConfigFormatting getFormatting();

    interface IConfigFormatting {
        String getModName();
    }
}
