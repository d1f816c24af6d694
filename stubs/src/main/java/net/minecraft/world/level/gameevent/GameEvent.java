// Stand-in for Minecraft's GameEvent: the events that vibrations listen for (nothing listens here).
package net.minecraft.world.level.gameevent;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public class GameEvent {
    public static final GameEvent BLOCK_CHANGE = new GameEvent();
    public static final GameEvent f_157792_ = BLOCK_CHANGE;

    public record Context(Entity sourceEntity, BlockState affectedState) {
        public static Context of(Entity entity, BlockState state) { return new Context(entity, state); }
        public static Context m_223719_(Entity entity, BlockState state) { return of(entity, state); }
    }
}
