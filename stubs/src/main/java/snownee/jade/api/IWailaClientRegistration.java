// Stand-in for Jade's IWailaClientRegistration: where plugins add their tooltip and icon providers.
package snownee.jade.api;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Block;

public interface IWailaClientRegistration {
    void registerBlockComponent(IBlockComponentProvider provider, Class<? extends Block> block);
    void registerEntityComponent(IEntityComponentProvider provider, Class<? extends Entity> entity);
    void registerEntityIcon(IEntityComponentProvider provider, Class<? extends Entity> entity);
    void usePickedResult(EntityType<?> type);
}
