// Stand-in for NeoForge's ServerLifecycleHooks: the running server, set by the stand-in loader.
package net.neoforged.neoforge.server;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.biome.Biome;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ServerLifecycleHooks {
    private static MinecraftServer currentServer;

    public static MinecraftServer getCurrentServer() { return currentServer; }
    public static void setCurrentServer(MinecraftServer server) { currentServer = server; }

    /** Applies the data's biome modifiers to every biome, phase by phase, as the server is about to start. */
    public static void runModifiers(MinecraftServer server) {
        Registry<BiomeModifier> modifiers = server.registryAccess().registryOrThrow(NeoForgeRegistries.Keys.BIOME_MODIFIERS);
        Registry<Biome> biomes = server.registryAccess().registryOrThrow(Registries.BIOME);
        for (BiomeModifier.Phase phase : BiomeModifier.Phase.values()) {
            for (var biome : biomes.entrySet()) {
                Holder<Biome> holder = biomes.getHolderOrThrow(biome.getKey());
                for (BiomeModifier modifier : modifiers) modifier.modify(holder, phase, holder.value().getGenerationSettings());
            }
        }
    }
}
