// Stand-in for Minecraft's Language: translations read from assets/<namespace>/lang/en_us.json of minecraft and each loaded mod.
package net.minecraft.locale;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public class Language {
    private static Language instance;
    private final Map<String, String> translations = new HashMap<>();

    public static Language getInstance() {
        if (instance == null) instance = load();
        return instance;
    }

    private static Language load() {
        Language language = new Language();
        java.util.List<String> namespaces = new java.util.ArrayList<>(java.util.List.of("minecraft"));
        if (standin.Launcher.get() != null) standin.Launcher.get().mods.forEach(mod -> namespaces.add(mod.getModId()));
        for (String namespace : namespaces) {
            try {
                // Only en_us files are read here, from every classpath entry that has one, and a
                // later file overwrites keys from earlier ones; the Minecraft client reads the
                // files of the chosen language instead.
                Enumeration<URL> files = ClassLoader.getSystemClassLoader().getResources("assets/" + namespace + "/lang/en_us.json");
                while (files.hasMoreElements()) {
                    try (Reader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                        JsonObject object = JsonParser.parseReader(reader).getAsJsonObject();
                        object.entrySet().forEach(e -> language.translations.put(e.getKey(), e.getValue().getAsString()));
                    }
                }
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
        return language;
    }

    public String getOrDefault(String key) { return translations.getOrDefault(key, key); }
    public boolean has(String key) { return translations.containsKey(key); }
}
