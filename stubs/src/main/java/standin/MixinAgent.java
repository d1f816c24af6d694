// Stand-in for the host's mixin bootstrap: a java agent that applies the mod's mixins with sponge-mixin.
package standin;

import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.Collections;
import java.util.List;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.neoforged.fml.ModList;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Boots Mixin with {@link MixinService}, adds the mixin configs that the mods' neoforge.mods.toml
 * files name ([[mixins]] config, applied only when the mods in its requiredMods are loaded, as
 * FML does), moves the environment to the DEFAULT phase and transforms the classes mixins can
 * target (the game's, the loader's and the other mods' stand-ins) as they load.
 */
public class MixinAgent {
    private static final String[] TRANSFORMED = {"net/minecraft/", "net/neoforged/neoforge/", "com/simibubi/", "dev/ryanhcode/", "com/faboslav/", "com/chaosthedude/"};

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        for (URL toml : Collections.list(ClassLoader.getSystemResources("META-INF/neoforge.mods.toml"))) {
            try (InputStream in = toml.openStream()) {
                List<Config> mixins = new TomlParser().parse(in).getOrElse("mixins", List.of());
                for (Config mixin : mixins) {
                    List<String> required = mixin.getOrElse("requiredMods", List.of());
                    if (required.stream().allMatch(ModList.get()::isLoaded)) Mixins.addConfiguration(mixin.get("config"));
                }
            }
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = MixinService.factory.createTransformer();
        EnumExtender enums = new EnumExtender();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (name == null || redefined != null || !transformed(name)) return null;
                try {
                    byte[] extended = enums.transform(name, bytes);
                    return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), extended != null ? extended : bytes);
                } catch (Throwable t) {
                    // A class that fails to transform would otherwise load silently without its mixins.
                    t.printStackTrace();
                    throw t;
                }
            }
        });
    }

    private static boolean transformed(String name) {
        for (String prefix : TRANSFORMED) if (name.startsWith(prefix)) return true;
        return false;
    }
}
