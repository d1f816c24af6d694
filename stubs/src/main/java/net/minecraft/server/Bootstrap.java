// Stand-in for Minecraft's Bootstrap: registers the vanilla content before any mod runs.
package net.minecraft.server;

import net.minecraft.core.component.DataComponents;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.levelgen.placement.PlacementModifierType;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacementType;
import net.neoforged.neoforge.common.world.BiomeModifiers;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class Bootstrap {
    private static boolean done;

    public static synchronized void bootStrap() {
        if (done) return;
        done = true;
        // Reading one field of each class runs its static initializer, so its entries get
        // registered. Unlike Minecraft's bootstrap, this method itself freezes and validates
        // nothing.
        Object[] loaded = {DataComponents.CUSTOM_DATA, SoundEvents.EMPTY, Fluids.EMPTY, Blocks.AIR, Items.AIR, EntityType.PLAYER, net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, net.minecraft.world.effect.MobEffects.POISON, net.minecraft.core.particles.ParticleTypes.HEART, NeoForgeRegistries.ATTACHMENT_TYPES,
                PlacementModifierType.COUNT, StructurePlacementType.RANDOM_SPREAD, BiomeModifiers.ADD_FEATURES};
        net.minecraft.world.item.CreativeModeTabs.bootstrap();
    }
}
