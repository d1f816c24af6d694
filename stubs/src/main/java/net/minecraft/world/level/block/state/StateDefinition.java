// Stand-in for Minecraft's StateDefinition: every combination of a block's properties, made up front.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    private final O owner;
    private final Map<String, Property<?>> properties;
    private final List<S> states = new ArrayList<>();
    final Map<Map<Property<?>, Comparable<?>>, S> byValues = new LinkedHashMap<>();

    StateDefinition(O owner, Map<String, Property<?>> properties, Factory<O, S> factory) {
        this.owner = owner;
        this.properties = properties;
        List<Map<Property<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        for (Property<?> property : properties.values()) {
            List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> combo : combos) {
                for (Comparable<?> value : property.getPossibleValues()) {
                    Map<Property<?>, Comparable<?>> copy = new LinkedHashMap<>(combo);
                    copy.put(property, value);
                    next.add(copy);
                }
            }
            combos = next;
        }
        for (Map<Property<?>, Comparable<?>> combo : combos) {
            S state = factory.create(owner, combo, this);
            states.add(state);
            byValues.put(combo, state);
        }
    }

    public List<S> getPossibleStates() { return states; }
    public S any() { return states.get(0); }
    public S m_61090_() { return any(); }
    public O getOwner() { return owner; }
    public Collection<Property<?>> getProperties() { return properties.values(); }
    public Property<?> getProperty(String name) { return properties.get(name); }

    interface Factory<O, S> {
        S create(O owner, Map<Property<?>, Comparable<?>> values, StateDefinition<O, S> definition);
    }

    public static class Builder<O, S> {
        private final O owner;
        private final Map<String, Property<?>> properties = new LinkedHashMap<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        /**
         * The game's Builder.add throws IllegalArgumentException on a repeated property name; here
         * a repeat silently replaces the earlier property.
         */
        public Builder<O, S> add(Property<?>... toAdd) {
            for (Property<?> property : toAdd) properties.put(property.getName(), property);
            return this;
        }

        public Builder<O, S> m_61104_(Property<?>... toAdd) { return add(toAdd); }

        @SuppressWarnings("unchecked")
        public StateDefinition<O, S> create() {
            // The game's Builder.create takes the default-state function and the state factory as
            // arguments; this one takes none and always builds BlockState.
            return new StateDefinition<>(owner, properties, (o, values, def) -> (S) new BlockState((Block) o, values, (StateDefinition<Block, BlockState>) def));
        }
    }
}
