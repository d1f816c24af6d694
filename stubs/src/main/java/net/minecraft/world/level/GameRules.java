// Stand-in for Minecraft's GameRules: the boolean rules of a level, each on by default.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    public static final Key<BooleanValue> RULE_DOMOBSPAWNING = new Key<>("doMobSpawning");
    private final Map<Key<?>, BooleanValue> rules = new HashMap<>();

    public boolean getBoolean(Key<BooleanValue> key) { return getRule(key).get(); }
    public BooleanValue getRule(Key<BooleanValue> key) { return rules.computeIfAbsent(key, k -> new BooleanValue()); }

    public record Key<T>(String id) {}

    public static class BooleanValue {
        private boolean value = true;

        public boolean get() { return value; }
        public void set(boolean value) { this.value = value; }
    }
}
