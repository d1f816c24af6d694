// Stand-in for JEI's @JeiPlugin: marks a mod's plugin class, which JEI finds and constructs.
package mezz.jei.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JeiPlugin {
}
