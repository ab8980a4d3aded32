// Stand-in for Forge (config spec: sections, typed values with defaults/ranges, loaded from TOML).
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.util.*;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String> sectionComments;
    private volatile boolean loaded;

    private ForgeConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> sectionComments) {
        this.values = List.copyOf(values);
        this.sectionComments = sectionComments;
        for (ConfigValue<?> v : values) v.spec = this;
    }

    public boolean isLoaded() { return loaded; }

    /** Host: values from {@code data} (null = none); missing/invalid ones take their default. Returns true if any was corrected. */
    public synchronized boolean load(UnmodifiableConfig data) {
        boolean corrected = false;
        for (ConfigValue<?> v : values) corrected |= v.load(read(data, v.path));
        loaded = true;
        return corrected;
    }

    private static Object read(UnmodifiableConfig data, List<String> path) {
        try { return data == null ? null : data.get(path); } catch (RuntimeException e) { return null; } // e.g. a section that is not a table
    }

    /** Host: forget the values (get() throws again). */
    public void unload() { loaded = false; }

    /** Host: the current values (defaults when unloaded) with comments, as a TOML document. */
    public CommentedConfig toConfig() {
        CommentedConfig out = TomlFormat.newConfig(LinkedHashMap::new);
        for (ConfigValue<?> v : values) out.set(v.path, loaded ? v.value : v.def);
        sectionComments.forEach(out::setComment);
        for (ConfigValue<?> v : values) if (v.comment != null) out.setComment(v.path, v.comment);
        return out;
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> sectionComments = new LinkedHashMap<>();
        private final List<String> path = new ArrayList<>();
        private String comment;

        public Builder comment(String... lines) { comment = String.join("\n", lines); return this; }

        public Builder push(String name) {
            path.add(name);
            if (comment != null) sectionComments.put(List.copyOf(path), comment);
            comment = null;
            return this;
        }

        public Builder pop() {
            if (path.isEmpty()) throw new IllegalStateException("pop() without push()");
            path.remove(path.size() - 1);
            return this;
        }

        private <V extends ConfigValue<?>> V add(V added, String name, String extra) {
            ConfigValue<?> v = added;
            v.path = new ArrayList<>(path);
            v.path.add(name);
            for (ConfigValue<?> o : values)
                if (o.path.equals(v.path)) throw new IllegalArgumentException("Config value defined twice: " + String.join(".", v.path));
            v.comment = comment == null ? extra : extra == null ? comment : comment + "\n" + extra;
            comment = null;
            values.add(v);
            return added;
        }

        public BooleanValue define(String name, boolean def) { return add(new BooleanValue(def), name, null); }

        public <T> ConfigValue<T> define(String name, T def) {
            Class<?> type = def.getClass();
            return add(new ConfigValue<T>(def, raw -> type.isInstance(raw) ? raw : null), name, null);
        }

        public IntValue defineInRange(String name, int def, int min, int max) { return add(new IntValue(def, min, max), name, range(min, max)); }
        public LongValue defineInRange(String name, long def, long min, long max) { return add(new LongValue(def, min, max), name, range(min, max)); }
        public DoubleValue defineInRange(String name, double def, double min, double max) { return add(new DoubleValue(def, min, max), name, range(min, max)); }

        private static String range(Object min, Object max) { return "Range: " + min + " ~ " + max; }

        public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> def, Predicate<Object> validator) {
            return add(new ConfigValue<List<? extends T>>(List.copyOf(def), raw ->
                    raw instanceof List<?> l && l.stream().allMatch(validator) ? List.copyOf(l) : null), name, null);
        }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(values, sectionComments); }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final T def;
        private final Function<Object, Object> check; // raw file value -> valid value, or null
        private List<String> path;
        private String comment;
        private ForgeConfigSpec spec;
        private volatile T value;

        ConfigValue(T def, Function<Object, Object> check) { this.def = def; this.check = check; }

        @SuppressWarnings("unchecked")
        private boolean load(Object raw) {
            Object ok = raw == null ? null : check.apply(raw);
            value = ok == null ? def : (T) ok;
            return ok == null;
        }

        private void requireLoaded() {
            if (spec == null || !spec.loaded) throw new IllegalStateException("Cannot get config value before config is loaded: " + String.join(".", path));
        }

        @Override
        public T get() { requireLoaded(); return value; }
        public void set(T v) { requireLoaded(); value = Objects.requireNonNull(v); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(boolean def) { super(def, raw -> raw instanceof Boolean ? raw : null); }
    }

    private static Object integral(Object raw) {
        return raw instanceof Number n && n.doubleValue() == Math.rint(n.doubleValue()) ? n : null;
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(int def, int min, int max) {
            // For IntValue, LongValue and DoubleValue alike, a file number outside [min, max]
            // makes load fall back to the default here, while Forge corrects it by clamping to the
            // nearer bound; with max 10 and a file value of 15, Forge keeps 10 and this stub keeps
            // the default.
            super(def, raw -> integral(raw) instanceof Number n && n.longValue() >= min && n.longValue() <= max ? n.intValue() : null);
        }
    }

    public static class LongValue extends ConfigValue<Long> {
        LongValue(long def, long min, long max) {
            super(def, raw -> integral(raw) instanceof Number n && n.longValue() >= min && n.longValue() <= max ? n.longValue() : null);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(double def, double min, double max) {
            super(def, raw -> raw instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max ? n.doubleValue() : null);
        }
    }
}
