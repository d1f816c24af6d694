package com.zenrivo.spawn.registry;

import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Block state properties of the mod's own blocks.
 */
public class SpawnProperties {
    /** Whether a block is at work: a barnacle cluster next to water, a heart of the sun under lava. */
    public static final BooleanProperty ACTIVE = BooleanProperty.create("active");
    /** How many barnacles one barnacle block holds. */
    public static final IntegerProperty BARNACLES = IntegerProperty.create("barnacles", 1, 4);
    /** Heliostone that lava has heated. */
    public static final BooleanProperty MOLTEN = BooleanProperty.create("molten");
}
