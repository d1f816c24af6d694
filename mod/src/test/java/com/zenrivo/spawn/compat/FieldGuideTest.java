/*
 * Checks that, with Field Guide loaded, the provider it hands out for a marine iguana lists that
 * mob's variants from the mod's variant data and applies one. Two entries are added straight into
 * the shared variant data before the iguana is made. The provider's list, apply and getCurrent are
 * then checked against those entries.
 */
package com.zenrivo.spawn.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evandev.fieldguide.api.variant.VariantDef;
import com.evandev.fieldguide.api.variant.VariantProvider;
import com.evandev.fieldguide.variant.FieldGuideVariantManager;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import com.zenrivo.spawn.Spawn;
import com.zenrivo.spawn.registry.SpawnEntityType;
import com.zenrivo.spawn.server.data.AnimalVariantManager.AnimalVariantData;
import com.zenrivo.spawn.server.entity.mob.MarineIguana;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Launcher;

/**
 * With Field Guide loaded, common setup registers the mod's variant provider, which a guide page
 * takes for a mob of the mod's variant data.
 */
class FieldGuideTest {
    @TempDir
    static Path gameDir;

    @Test
    void theProviderListsAMobsVariantsFromTheDataAndAppliesOne() {
        System.setProperty("standin.mods", "fieldguide");
        var level = Launcher.start(Dist.DEDICATED_SERVER, gameDir).server.overworld();
        // Gson's JsonParser parses leniently, so unquoted keys and single quotes are accepted, and
        // getOrThrow turns a codec failure into a test failure. The charcoal entry carries a scale
        // of 1.2 and the albino one is hidden.
        for (String json : List.of("{type: 'spawn:marine_iguana', id: 'spawn:charcoal', scale: 1.2}", "{type: 'spawn:marine_iguana', id: 'spawn:albino', hidden: true}")) {
            Spawn.PROXY.getAnimalVariantManager().DATA.add(AnimalVariantData.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString(json)).getOrThrow());
        }
        MarineIguana iguana = SpawnEntityType.MARINE_IGUANA.get().create(level);
        VariantProvider<MarineIguana> provider = FieldGuideVariantManager.getProvider(iguana);
        ResourceLocation galapagos = ResourceLocation.parse("spawn:galapagos"), charcoal = ResourceLocation.parse("spawn:charcoal");

        // The default leads; hidden variants are left out.
        List<VariantDef> variants = provider.getVariants(iguana);
        // Galapagos is not among the added entries yet must come first, and albino must be left
        // out, giving exactly two items.
        assertEquals(List.of(galapagos, charcoal), variants.stream().map(VariantDef::value).toList());
        // Index 1 is charcoal, so applying it must set both its id and its 1.2 scale on the
        // iguana. getCurrent must then report it with its id string as the name.
        provider.apply(iguana, variants.get(1));
        assertEquals(charcoal, iguana.getVariant());
        assertEquals(1.2F, iguana.getVariantScale());
        assertEquals(new VariantDef("spawn:charcoal", charcoal), provider.getCurrent(iguana));
    }
}
