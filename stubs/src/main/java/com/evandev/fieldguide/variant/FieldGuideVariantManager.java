// Stand-in for Field Guide's FieldGuideVariantManager: the variant providers mods register, and the
// one a page takes for the mob it shows (the first registered for a class the mob is).
package com.evandev.fieldguide.variant;

import com.evandev.fieldguide.api.variant.VariantProvider;

import java.util.LinkedHashMap;
import java.util.Map;

public class FieldGuideVariantManager {
    private static final Map<Class<?>, VariantProvider<?>> PROVIDERS = new LinkedHashMap<>();

    public static void registerProvider(Class<?> type, VariantProvider<?> provider) {
        PROVIDERS.put(type, provider);
    }

    @SuppressWarnings("unchecked")
    public static <T> VariantProvider<T> getProvider(T entity) {
        for (Map.Entry<Class<?>, VariantProvider<?>> entry : PROVIDERS.entrySet()) {
            if (entry.getKey().isInstance(entity)) return (VariantProvider<T>) entry.getValue();
        }
        return null;
    }
}
