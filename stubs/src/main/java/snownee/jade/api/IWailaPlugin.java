// Stand-in for Jade's IWailaPlugin: a mod's plugin, called to register its client providers.
package snownee.jade.api;

public interface IWailaPlugin {
    default void registerClient(IWailaClientRegistration registration) {}
}
