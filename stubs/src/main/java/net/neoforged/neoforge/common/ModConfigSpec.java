// Stand-in for NeoForge's ModConfigSpec: config values built by path, loaded from and written to a
// TOML file with night-config. A missing or invalid entry is corrected to its default.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

import org.apache.commons.lang3.tuple.Pair;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    public List<ConfigValue<?>> getValues() { return values; }

    /** Reads the file (writing it first when missing), corrects what is invalid and saves it back. */
    public void load(Path file) {
        try (CommentedFileConfig config = CommentedFileConfig.builder(file).sync().preserveInsertionOrder().build()) {
            if (file.toFile().exists()) config.load();
            for (ConfigValue<?> value : values) {
                value.read(config.get(value.path));
                config.set(value.path, value.stored());
                if (value.comment != null) config.setComment(value.path, value.comment);
            }
            config.save();
        }
    }

    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public <T> Pair<T, ModConfigSpec> configure(Function<Builder, T> consumer) {
            T config = consumer.apply(this);
            return Pair.of(config, new ModConfigSpec(values));
        }

        public Builder comment(String... comment) {
            this.comment = String.join("\n", comment);
            return this;
        }

        /**
         * The key is dropped here, while NeoForge's builder keeps it as the value's label on the
         * config screen.
         */
        public Builder translation(String translationKey) { return this; }

        public Builder push(String path) {
            currentPath.add(path);
            return this;
        }

        public Builder pop() {
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            value.path.addAll(0, currentPath);
            value.comment = comment;
            comment = null;
            values.add(value);
            return value;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(path, defaultValue));
        }

        public <T> ConfigValue<T> define(String path, T defaultValue) {
            return add(new ConfigValue<>(path, defaultValue, v -> v != null && defaultValue.getClass().isInstance(v)));
        }

        public <V extends Enum<V>> EnumValue<V> defineEnum(String path, V defaultValue) {
            return add(new EnumValue<>(path, defaultValue));
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return add(new DoubleValue(path, defaultValue, min, max));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(path, defaultValue, min, max));
        }
    }

    public static class ConfigValue<T> {
        final List<String> path = new ArrayList<>();
        String comment;
        private final T defaultValue;
        private final Predicate<Object> validator;
        private T value;

        ConfigValue(String name, T defaultValue, Predicate<Object> validator) {
            this.path.add(name);
            this.defaultValue = defaultValue;
            this.validator = validator;
        }

        public List<String> getPath() { return List.copyOf(path); }
        public T getDefault() { return defaultValue; }
        /**
         * Before load this stub gives the default, where NeoForge throws until the config is
         * loaded.
         */
        public T get() { return value == null ? defaultValue : value; }
        /**
         * This changes only this object; NeoForge's set writes into the loaded config, which
         * save() then persists.
         */
        public void set(T value) { this.value = value; }

        /** Converts what the file holds; anything invalid gives the default. */
        @SuppressWarnings("unchecked")
        void read(Object stored) {
            Object converted = convert(stored);
            value = converted != null && validator.test(converted) ? (T) converted : defaultValue;
        }

        Object convert(Object stored) { return stored; }
        Object stored() { return get(); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String name, boolean defaultValue) { super(name, defaultValue, v -> v instanceof Boolean); }
        public boolean getAsBoolean() { return get(); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(String name, int defaultValue, int min, int max) { super(name, defaultValue, v -> v instanceof Integer i && i >= min && i <= max); }
        @Override Object convert(Object stored) { return stored instanceof Number n && n.doubleValue() == n.intValue() ? n.intValue() : null; }
        public int getAsInt() { return get(); }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(String name, double defaultValue, double min, double max) { super(name, defaultValue, v -> v instanceof Double d && d >= min && d <= max); }
        @Override Object convert(Object stored) { return stored instanceof Number n ? n.doubleValue() : null; }
        public double getAsDouble() { return get(); }
    }

    public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
        private final Class<T> type;

        EnumValue(String name, T defaultValue) {
            super(name, defaultValue, v -> defaultValue.getDeclaringClass().isInstance(v));
            this.type = defaultValue.getDeclaringClass();
        }

        @Override
        Object convert(Object stored) {
            for (T constant : type.getEnumConstants()) if (constant.name().equalsIgnoreCase(String.valueOf(stored))) return constant;
            return null;
        }

        @Override Object stored() { return get().name(); }
    }
}
