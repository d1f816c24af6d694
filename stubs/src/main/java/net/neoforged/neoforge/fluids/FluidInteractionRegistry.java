// Stand-in for NeoForge's FluidInteractionRegistry: what a fluid turns into next to other blocks,
// checked by the fluid when it is placed or flows.
package net.neoforged.neoforge.fluids;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public final class FluidInteractionRegistry {
    private static final Map<FluidType, List<InteractionInformation>> INTERACTIONS = new HashMap<>();

    public static synchronized void addInteraction(FluidType source, InteractionInformation interaction) {
        INTERACTIONS.computeIfAbsent(source, s -> new ArrayList<>()).add(interaction);
    }

    /** Runs the first interaction that applies to the fluid at pos against one of its neighbours. */
    public static boolean canInteract(Level level, BlockPos pos) {
        FluidState state = level.getFluidState(pos);
        for (Direction direction : Direction.values()) {
            if (direction == Direction.DOWN) continue;
            BlockPos relativePos = pos.relative(direction);
            for (InteractionInformation interaction : INTERACTIONS.getOrDefault(state.getType().getFluidType(), List.of())) {
                if (interaction.predicate().test(level, pos, relativePos, state)) {
                    interaction.interaction().interact(level, pos, relativePos, state);
                    return true;
                }
            }
        }
        return false;
    }

    public record InteractionInformation(HasFluidInteraction predicate, FluidInteraction interaction) {
        public InteractionInformation(HasFluidInteraction predicate, BlockState state) {
            // This only sets the block; NeoForge's version also fires its fluid-place-block event
            // and plays the fizz effect.
            this(predicate, (level, currentPos, relativePos, currentState) -> level.setBlockAndUpdate(currentPos, state));
        }
    }

    @FunctionalInterface
    public interface HasFluidInteraction {
        boolean test(Level level, BlockPos currentPos, BlockPos relativePos, FluidState currentState);
    }

    @FunctionalInterface
    public interface FluidInteraction {
        void interact(Level level, BlockPos currentPos, BlockPos relativePos, FluidState currentState);
    }
}
