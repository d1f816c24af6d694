// Stand-in for Jade's IPluginConfig: the player's settings for the providers.
package snownee.jade.api.config;

public interface IPluginConfig {
}
