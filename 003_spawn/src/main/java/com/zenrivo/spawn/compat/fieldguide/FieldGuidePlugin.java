/*
 * Registers SpawnVariantProvider with FieldGuideVariantManager under JsonVariantHolder.class;
 * nothing is provided until register() has been called.
 */
package com.zenrivo.spawn.compat.fieldguide;

import com.evandev.fieldguide.variant.FieldGuideVariantManager;
import com.zenrivo.spawn.server.entity.util.JsonVariantHolder;

public class FieldGuidePlugin {

    public static void register() {
        FieldGuideVariantManager.registerProvider(JsonVariantHolder.class, new SpawnVariantProvider<>());
    }

}
