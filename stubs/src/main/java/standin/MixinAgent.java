// Stand-in for the host's mixin bootstrap: a java agent that applies the mod's mixins with sponge-mixin.
package standin;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Boots Mixin with {@link MixinService}, adds the mixin configs found on the class path, moves the
 * environment to the DEFAULT phase and transforms every game, loader and mod class as it loads.
 */
public class MixinAgent {
    /** The mixin configs the mod ships; a missing one is skipped. */
    static final String[] CONFIGS = {"spawn.mixins.json"};
    private static final String[] TRANSFORMED = {"net/minecraft/", "net/neoforged/neoforge/", "com/zenrivo/", "com/simibubi/", "dev/ryanhcode/", "com/faboslav/", "com/chaosthedude/"};

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        for (String config : CONFIGS) {
            if (ClassLoader.getSystemResource(config) != null) Mixins.addConfiguration(config);
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = (IMixinTransformer) MixinService.factory.createTransformer();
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
