// Stand-in for FML's ModList: which mods are loaded. The mod itself and the ids in the setting
// standin.mods (comma separated, e.g. -Dstandin.mods=terrablender,jei) count as loaded.
package net.neoforged.fml;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Set<String> loaded = new HashSet<>();

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modId) {
        return loaded.contains(modId) || Arrays.asList(System.getProperty("standin.mods", "").split(",")).contains(modId);
    }

    public void add(String modId) {
        loaded.add(modId);
    }
}
