/*
 * Creates and registers block set types and wood types for rotten and date wood. Each WoodType
 * takes its matching BlockSetType, so the set fields must come first, as they do here.
 */
package com.zenrivo.spawn.registry;

import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;

public class SpawnWoodType {
    public static final BlockSetType ROTTEN_SET = BlockSetType.register(new BlockSetType("spawn:rotten"));
    public static final BlockSetType DATE_SET = BlockSetType.register(new BlockSetType("spawn:date"));

    public static final WoodType ROTTEN = WoodType.register(new WoodType("spawn:rotten", ROTTEN_SET));
    public static final WoodType DATE = WoodType.register(new WoodType("spawn:date", DATE_SET));
}
