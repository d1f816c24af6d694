// Stand-in for Jade's @WailaPlugin: marks a mod's plugin class, which Jade finds and constructs.
package snownee.jade.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface WailaPlugin {
}
