// Stand-in for Minecraft's Blocks: the vanilla blocks the mod's code names, registered under minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Fluids;

public class Blocks {
    public static final Block AIR = register("air", new Block(BlockBehaviour.Properties.of().noCollission().air().replaceable()));
    public static final Block f_50016_ = AIR;
    public static final Block STONE = register("stone", new Block(BlockBehaviour.Properties.of().strength(1.5F, 6.0F)));
    /**
     * Sand and gravel are plain blocks in this stub, so they never fall; Minecraft makes both
     * falling blocks.
     */
    public static final Block SAND = register("sand", new Block(BlockBehaviour.Properties.of().strength(0.5F)));
    public static final Block GRAVEL = register("gravel", new Block(BlockBehaviour.Properties.of().strength(0.6F)));
    public static final LiquidBlock WATER = register("water", new LiquidBlock(Fluids.WATER, BlockBehaviour.Properties.of().noCollission().replaceable()));
    public static final LiquidBlock LAVA = register("lava", new LiquidBlock(Fluids.LAVA, BlockBehaviour.Properties.of().noCollission().replaceable()));
    public static final Block VINE = register("vine", new Block(BlockBehaviour.Properties.of().noCollission().replaceable().strength(0.2F)));
    public static final Block COBWEB = register("cobweb", new Block(BlockBehaviour.Properties.of().noCollission()));
    public static final Block FIRE = register("fire", new FireBlock(BlockBehaviour.Properties.of().noCollission().replaceable().instabreak()));
    public static final Block SANDSTONE = register("sandstone", new Block(BlockBehaviour.Properties.of().strength(0.8F)));
    public static final Block GRASS_BLOCK = register("grass_block", new Block(BlockBehaviour.Properties.of().strength(0.6F)));
    public static final Block DIRT = register("dirt", new Block(BlockBehaviour.Properties.of().strength(0.5F)));
    public static final Block PODZOL = register("podzol", new Block(BlockBehaviour.Properties.of().strength(0.5F)));
    public static final Block LIGHT_GRAY_TERRACOTTA = register("light_gray_terracotta", new Block(BlockBehaviour.Properties.of().strength(1.25F, 4.2F)));
    public static final Block CHEST = register("chest", new ChestBlock(BlockBehaviour.Properties.of().strength(2.5F)));
    public static final Block SEAGRASS = register("seagrass", new Block(BlockBehaviour.Properties.of().noCollission().instabreak().replaceable()));
    public static final Block TALL_SEAGRASS = register("tall_seagrass", new Block(BlockBehaviour.Properties.of().noCollission().instabreak().replaceable()));
    public static final Block SEA_PICKLE = register("sea_pickle", new SeaPickleBlock(BlockBehaviour.Properties.of().noOcclusion().instabreak()));
    public static final Block TUBE_CORAL_BLOCK = register("tube_coral_block", new Block(BlockBehaviour.Properties.of().strength(1.5F, 6.0F)));
    public static final Block BRAIN_CORAL_BLOCK = register("brain_coral_block", new Block(BlockBehaviour.Properties.of().strength(1.5F, 6.0F)));
    /**
     * Live coral here is a plain block that never dies out of water, unlike Minecraft's coral.
     */
    public static final Block TUBE_CORAL = register("tube_coral", new Block(BlockBehaviour.Properties.of().noCollission().instabreak()));
    public static final Block BRAIN_CORAL = register("brain_coral", new Block(BlockBehaviour.Properties.of().noCollission().instabreak()));
    /**
     * Minecraft's coral wall fans also carry a waterlogged property; this stub's state has only
     * the facing.
     */
    public static final Block TUBE_CORAL_WALL_FAN = register("tube_coral_wall_fan", new BaseCoralWallFanBlock(BlockBehaviour.Properties.of().noCollission().instabreak()));
    public static final Block BRAIN_CORAL_WALL_FAN = register("brain_coral_wall_fan", new BaseCoralWallFanBlock(BlockBehaviour.Properties.of().noCollission().instabreak()));
    public static final Block f_49990_ = WATER;
    public static final Block SUSPICIOUS_SAND = register("suspicious_sand", new BrushableBlock(SAND, net.minecraft.sounds.SoundEvents.BRUSH_SAND, BlockBehaviour.Properties.of().strength(0.25F)));
    public static final Block LEVER = register("lever", new LeverBlock(BlockBehaviour.Properties.of().noCollission().strength(0.5F)));
    public static final Block SUSPICIOUS_GRAVEL = register("suspicious_gravel", new BrushableBlock(GRAVEL, net.minecraft.sounds.SoundEvents.BRUSH_GRAVEL, BlockBehaviour.Properties.of().strength(0.25F)));
    /**
     * Basalt has no axis property here, unlike Minecraft's pillar block, so it cannot lie
     * sideways.
     */
    public static final Block BASALT = register("basalt", new Block(BlockBehaviour.Properties.of().strength(1.25F, 4.2F)));
    public static final Block DEAD_TUBE_CORAL_WALL_FAN = register("dead_tube_coral_wall_fan", new BaseCoralWallFanBlock(BlockBehaviour.Properties.of().noCollission().instabreak()));

    public static <T extends Block> T register(String id, T block) {
        return Registry.register(BuiltInRegistries.BLOCK, id, block);
    }
}
