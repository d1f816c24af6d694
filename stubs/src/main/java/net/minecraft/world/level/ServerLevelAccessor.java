// Stand-in for Minecraft's ServerLevelAccessor: a server-side level view that spawning works on.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;

public interface ServerLevelAccessor extends LevelAccessor {
    ServerLevel getLevel();
    DifficultyInstance getCurrentDifficultyAt(BlockPos pos);
    Difficulty getDifficulty();
    boolean addFreshEntity(Entity entity);

    default void addFreshEntityWithPassengers(Entity entity) { entity.getSelfAndPassengers().forEach(this::addFreshEntity); }
    default ServerLevel m_6018_() { return getLevel(); }
    default boolean m_7967_(Entity entity) { return addFreshEntity(entity); }
}
