// Stand-in for Minecraft's RegistryDataLoader: fills the data-driven world-gen registries and the
// damage types from the data packs (data/<ns>/<registry path>/<id>.json); their entries may name each other.
package net.minecraft.resources;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Minecraft's loader reads more registries than this list, such as dimension types and noise
 * settings.
 */
public class RegistryDataLoader {
    public record RegistryData<T>(ResourceKey<? extends Registry<T>> key, Codec<T> elementCodec) {}

    public static final List<RegistryData<?>> WORLDGEN_REGISTRIES = List.of(
            new RegistryData<>(Registries.PROCESSOR_LIST, StructureProcessorType.LIST_OBJECT_CODEC),
            new RegistryData<>(Registries.CONFIGURED_FEATURE, ConfiguredFeature.DIRECT_CODEC),
            new RegistryData<>(Registries.PLACED_FEATURE, PlacedFeature.DIRECT_CODEC),
            new RegistryData<>(Registries.BIOME, Biome.DIRECT_CODEC),
            new RegistryData<>(Registries.STRUCTURE, Structure.DIRECT_CODEC),
            new RegistryData<>(Registries.STRUCTURE_SET, StructureSet.DIRECT_CODEC),
            new RegistryData<>(NeoForgeRegistries.Keys.BIOME_MODIFIERS, BiomeModifier.DIRECT_CODEC),
            new RegistryData<>(Registries.DAMAGE_TYPE, DamageType.CODEC));

    public static void load(ResourceManager manager, RegistryAccess.Frozen access) {
        RegistryOps<JsonElement> ops = RegistryOps.create(JsonOps.INSTANCE, access);
        // Unlike Minecraft, which builds and returns a new registry access, this adds the
        // registries to the access it is given.
        for (RegistryData<?> data : WORLDGEN_REGISTRIES) create(access, data);
        for (RegistryData<?> data : WORLDGEN_REGISTRIES) load(manager, access, ops, data);
        for (RegistryData<?> data : WORLDGEN_REGISTRIES) ((MappedRegistry<?>) access.registryOrThrow(data.key())).freeze();
    }

    private static <T> void create(RegistryAccess.Frozen access, RegistryData<T> data) {
        access.addRegistry(data.key(), new MappedRegistry<>(data.key()));
    }

    private static <T> void load(ResourceManager manager, RegistryAccess.Frozen access, RegistryOps<JsonElement> ops, RegistryData<T> data) {
        MappedRegistry<T> registry = (MappedRegistry<T>) access.registryOrThrow(data.key());
        ResourceLocation key = data.key().location();
        String directory = key.getNamespace().equals("minecraft") ? key.getPath() : key.getNamespace() + "/" + key.getPath();
        manager.listResources(directory, id -> id.getPath().endsWith(".json")).forEach((file, resource) -> {
            String path = file.getPath();
            try (Reader reader = resource.openAsReader()) {
                // The first entry that fails to parse throws at once, where Minecraft gathers all
                // the errors before it fails.
                T value = data.elementCodec().parse(ops, JsonParser.parseReader(reader)).getOrThrow(message -> new IllegalStateException("Couldn't parse " + file + ": " + message));
                registry.register(ResourceKey.create(data.key(), file.withPath(path.substring(directory.length() + 1, path.length() - 5))), value);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }
}
