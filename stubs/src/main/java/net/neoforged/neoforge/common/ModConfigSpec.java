// Stand-in for NeoForge: a config spec built from defined values; each value returns its default until set.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.neoforged.fml.config.IConfigSpec;

public class ModConfigSpec implements IConfigSpec {
    private final Map<String, ConfigValue<?>> values;

    private ModConfigSpec(Map<String, ConfigValue<?>> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    @Override
    public boolean isEmpty() {
        return values.isEmpty();
    }

    public ConfigValue<?> get(String path) {
        return values.get(path);
    }

    public void resetAll() {
        values.values().forEach(v -> v.value = null);
    }

    public static class Builder {
        private final Map<String, ConfigValue<?>> values = new LinkedHashMap<>();
        /**
         * The stub has no push or pop, so nothing adds to prefix and fullPath always returns the
         * path unchanged.
         */
        private final List<String> prefix = new ArrayList<>();
        private String[] pendingComment = new String[0];

        public Builder comment(String... comment) {
            pendingComment = comment;
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(fullPath(path), defaultValue, pendingComment));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(fullPath(path), defaultValue, min, max, pendingComment));
        }

        public LongValue defineInRange(String path, long defaultValue, long min, long max) {
            return add(new LongValue(fullPath(path), defaultValue, min, max, pendingComment));
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return add(new DoubleValue(fullPath(path), defaultValue, min, max, pendingComment));
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(values);
        }

        private String fullPath(String path) {
            if (prefix.isEmpty()) {
                return path;
            }
            return String.join(".", prefix) + "." + path;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            if (values.containsKey(value.getPath())) {
                throw new IllegalArgumentException("Config value " + value.getPath() + " defined twice");
            }
            values.put(value.getPath(), value);
            pendingComment = new String[0];
            return value;
        }
    }

    public static class ConfigValue<T> implements java.util.function.Supplier<T> {
        private final String path;
        private final T defaultValue;
        private final String[] comment;
        private final Predicate<Object> validator;
        private T value;

        ConfigValue(String path, T defaultValue, String[] comment, Predicate<Object> validator) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
            this.validator = validator;
            if (!validator.test(defaultValue)) {
                throw new IllegalArgumentException("Default " + defaultValue + " of " + path + " is not valid");
            }
        }

        public String getPath() {
            return path;
        }

        /**
         * Before any set this returns the default, whereas NeoForge's ConfigValue.get throws
         * IllegalStateException until the config file has been loaded.
         */
        @Override
        public T get() {
            return value == null ? defaultValue : value;
        }

        /**
         * The new value lives only in this object and no file is read or written, whereas
         * NeoForge's set writes it into the loaded config.
         */
        public void set(T newValue) {
            if (!validator.test(newValue)) {
                throw new IllegalArgumentException(newValue + " is not a valid value for " + path);
            }
            value = newValue;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, boolean defaultValue, String[] comment) {
            super(path, defaultValue, comment, v -> v instanceof Boolean);
        }

        public boolean getAsBoolean() {
            return get();
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(String path, int defaultValue, int min, int max, String[] comment) {
            super(path, defaultValue, comment, v -> v instanceof Integer i && i >= min && i <= max);
        }

        public int getAsInt() {
            return get();
        }
    }

    public static class LongValue extends ConfigValue<Long> {
        LongValue(String path, long defaultValue, long min, long max, String[] comment) {
            super(path, defaultValue, comment, v -> v instanceof Long l && l >= min && l <= max);
        }

        public long getAsLong() {
            return get();
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(String path, double defaultValue, double min, double max, String[] comment) {
            super(path, defaultValue, comment, v -> v instanceof Double d && d >= min && d <= max);
        }

        public double getAsDouble() {
            return get();
        }
    }
}
