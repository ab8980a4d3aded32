// Stand-in for Mixin (reads mixin configs; stand-in target methods call their handlers reflectively, no weaving).
package org.spongepowered.asm.mixin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.annotation.Annotation;
import java.lang.reflect.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.mixin.injection.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public final class Mixins {
    private static final Logger LOG = LoggerFactory.getLogger(Mixins.class);

    /** One handler method: kind is "inject", "redirect" or "modifyArg"; at is the @At value (inject) or target (others). */
    private record Handler(Set<String> targets, String kind, List<String> methods, String at, int index, Method method) {}

    private static final List<Handler> HANDLERS = new CopyOnWriteArrayList<>();
    private static final Set<String> CONFIGS = ConcurrentHashMap.newKeySet();
    private static final Map<String, List<Handler>> CACHE = new ConcurrentHashMap<>();

    private Mixins() {}

    /** Reads a mixin config (JSON: package, mixins, client, server) from the class path and indexes its handlers. */
    public static void addConfiguration(String resource, boolean client) {
        if (!CONFIGS.add(resource)) return;
        ClassLoader cl = Optional.ofNullable(Thread.currentThread().getContextClassLoader()).orElse(Mixins.class.getClassLoader());
        JsonObject json;
        try (InputStream in = cl.getResourceAsStream(resource)) {
            if (in == null) throw new IllegalArgumentException("Mixin config not found: " + resource);
            json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Cannot read mixin config " + resource, e);
        }
        String pkg = json.has("package") ? json.get("package").getAsString() + "." : "";
        List<String> names = new ArrayList<>();
        // The sections are chosen by the client flag, whereas Mixin picks client or server mixins
        // from the side it runs on.
        for (String section : client ? List.of("mixins", "client") : List.of("mixins", "server"))
            if (json.get(section) instanceof JsonArray a) a.forEach(e -> names.add(pkg + e.getAsString()));
        for (String name : names) {
            try {
                index(Class.forName(name, false, cl));
            } catch (Throwable t) {
                LOG.warn("Mixin {} from {} not applied: {}", name, resource, t.toString());
            }
        }
        CACHE.clear();
        LOG.info("Mixin config {}: {} mixins", resource, names.size());
    }

    private static void index(Class<?> mixin) {
        Mixin m = mixin.getAnnotation(Mixin.class);
        if (m == null) throw new IllegalArgumentException(mixin.getName() + " has no @Mixin");
        Set<String> targets = new HashSet<>();
        for (Class<?> c : m.value()) targets.add(c.getName());
        for (String t : m.targets()) targets.add(t.replace('/', '.'));
        for (Method method : mixin.getDeclaredMethods()) {
            Annotation a;
            if ((a = method.getAnnotation(Inject.class)) != null) {
                Inject i = (Inject) a;
                for (At at : i.at()) add(targets, "inject", i.method(), at.value(), -1, method);
            } else if ((a = method.getAnnotation(Redirect.class)) != null) {
                Redirect r = (Redirect) a;
                add(targets, "redirect", r.method(), r.at().target(), -1, method);
            } else if ((a = method.getAnnotation(ModifyArg.class)) != null) {
                ModifyArg r = (ModifyArg) a;
                add(targets, "modifyArg", r.method(), r.at().target(), r.index(), method);
            }
        }
    }

    private static void add(Set<String> targets, String kind, String[] methods, String at, int index, Method method) {
        method.setAccessible(true);
        // The descriptor is dropped, so every overload of a named method matches, unlike Mixin,
        // which resolves the given descriptor.
        List<String> names = Arrays.stream(methods).map(s -> s.contains("(") ? s.substring(0, s.indexOf('(')) : s).toList();
        HANDLERS.add(new Handler(targets, kind, names, at, index, method));
    }

    private static List<Handler> find(Class<?> target, String method, String kind, String at) {
        // An @At target here matches by substring, and an @Inject matches on its @At value alone,
        // ignoring any target; Mixin resolves the exact member instead.
        return CACHE.computeIfAbsent(target.getName() + "#" + method + "#" + kind + "#" + at, k -> HANDLERS.stream()
                .filter(h -> h.kind.equals(kind) && h.targets.contains(target.getName()) && h.methods.contains(method)
                        && (kind.equals("inject") ? h.at.equals(at) : h.at.contains(at)))
                .toList());
    }

    /** Runs every @Inject handler of target.method at "HEAD"/"RETURN": gets args then ci; stops once ci is cancelled. */
    public static void inject(Class<?> target, String method, String at, CallbackInfo ci, Object... args) {
        for (Handler h : find(target, method, "inject", at)) {
            Class<?>[] p = h.method.getParameterTypes();
            Object[] call = new Object[p.length];
            boolean ciLast = p.length > 0 && CallbackInfo.class.isAssignableFrom(p[p.length - 1]);
            int n = ciLast ? p.length - 1 : p.length;
            for (int i = 0; i < n; i++) call[i] = i < args.length ? args[i] : i == args.length ? ci : null;
            if (ciLast) call[n] = ci;
            call(h, call);
            if (ci.isCancelled()) return;
        }
    }

    /** The @Redirect handler for the call whose @At target contains {@code invoke}, else original.get(). */
    @SuppressWarnings("unchecked")
    public static <R> R redirect(Class<?> target, String method, String invoke, Supplier<R> original, Object... args) {
        List<Handler> hs = find(target, method, "redirect", invoke);
        if (hs.isEmpty()) return original.get();
        Handler h = hs.get(0);
        return (R) call(h, Arrays.copyOf(args, h.method.getParameterCount()));
    }

    /** Passes argument {@code index} of the call whose @At target contains {@code invoke} through each @ModifyArg handler. */
    @SuppressWarnings("unchecked")
    public static <T> T modifyArg(Class<?> target, String method, String invoke, int index, T value) {
        for (Handler h : find(target, method, "modifyArg", invoke))
            if (h.index < 0 || h.index == index) value = (T) call(h, new Object[] { value });
        return value;
    }

    private static Object call(Handler h, Object[] args) {
        try {
            Object self = null;
            // Instance handlers run on a fresh mixin object made for each call, so this is never
            // the target object, as it is in Mixin.
            if (!Modifier.isStatic(h.method.getModifiers())) {
                Constructor<?> c = h.method.getDeclaringClass().getDeclaredConstructor();
                c.setAccessible(true);
                self = c.newInstance();
            }
            return h.method.invoke(self, args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException r) throw r;
            if (e.getCause() instanceof Error err) throw err;
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot call mixin handler " + h.method, e);
        }
    }
}
