// Stand-in for the client's Sheets: the sign materials of the wood types.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.properties.WoodType;

public class Sheets {
    /**
     * These maps hold bare texture ids, where the game's maps hold Materials on the sign sheet.
     */
    public static final Map<WoodType, ResourceLocation> SIGN_MATERIALS = new HashMap<>();
    public static final Map<WoodType, ResourceLocation> HANGING_SIGN_MATERIALS = new HashMap<>();

    public static void addWoodType(WoodType woodType) {
        ResourceLocation id = ResourceLocation.parse(woodType.name());
        SIGN_MATERIALS.put(woodType, id.withPath("entity/signs/" + id.getPath()));
        HANGING_SIGN_MATERIALS.put(woodType, id.withPath("entity/signs/hanging/" + id.getPath()));
    }
}
