// Stand-in for Minecraft's GameEvent: the vibrations the mod emits; the stand-in has no listeners.
package net.minecraft.world.level.gameevent;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public record GameEvent(int notificationRadius) {
    /**
     * Direct holders, unlike the game's registered event references, so these have no registry
     * key.
     */
    public static final Holder<GameEvent> BLOCK_CHANGE = Holder.direct(new GameEvent(16));
    public static final GameEvent f_157792_ = BLOCK_CHANGE.value();
    public static final Holder<GameEvent> BLOCK_PLACE = Holder.direct(new GameEvent(16));
    public static final Holder<GameEvent> ENTITY_DISMOUNT = Holder.direct(new GameEvent(16));

    public record Context(Entity sourceEntity, BlockState affectedState) {
        public static Context of(Entity entity, BlockState state) { return new Context(entity, state); }
        public static Context m_223719_(Entity entity, BlockState state) { return of(entity, state); }
    }
}
