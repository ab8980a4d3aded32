// Stand-in for Forge (event bus: listeners by type, run in priority order).
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Class<?> generic, EventPriority priority, boolean receiveCanceled, Consumer<Event> call) {}

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> cls = isClass ? (Class<?>) target : target.getClass();
        for (Class<?> c = cls; c != null && c != Object.class; c = isClass ? null : c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
                if (sub == null || Modifier.isStatic(m.getModifiers()) != isClass) continue;
                if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                    throw new IllegalArgumentException("@SubscribeEvent method " + m + " must take one Event");
                m.setAccessible(true);
                Object owner = isClass ? null : target;
                listeners.add(new Listener(m.getParameterTypes()[0], genericOf(m.getGenericParameterTypes()[0]),
                        sub.priority(), sub.receiveCanceled(), e -> invoke(m, owner, e)));
            }
        }
    }

    private static Class<?> genericOf(Type t) {
        Type a = t instanceof ParameterizedType p ? p.getActualTypeArguments()[0] : null;
        if (a instanceof ParameterizedType pa) a = pa.getRawType();
        return a instanceof Class<?> c ? c : null;
    }

    private static void invoke(Method m, Object owner, Event e) {
        try {
            m.invoke(owner, e);
        } catch (InvocationTargetException ex) {
            Throwable c = ex.getCause();
            if (c instanceof RuntimeException r) throw r;
            if (c instanceof Error err) throw err;
            throw new RuntimeException(c);
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) { addListener(EventPriority.NORMAL, consumer); }

    @Override
    public <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer) {
        addListener(priority, false, eventType(consumer), consumer);
    }

    @SuppressWarnings("unchecked")
    private static <T> Class<T> eventType(Consumer<?> consumer) {
        Class<?> t = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
        if (t == TypeResolver.Unknown.class) throw new IllegalStateException("Cannot resolve the event type of " + consumer);
        return (Class<T>) t;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> type, Consumer<T> consumer) {
        // Forge refuses a GenericEvent type in addListener and requires addGenericListener; this
        // stub accepts it and stores no generic filter, so such a listener receives the event for
        // every generic type, for example an AttachCapabilitiesEvent of any type.
        listeners.add(new Listener(type, null, priority, receiveCanceled, (Consumer<Event>) consumer));
    }

    @Override
    public boolean post(Event event) {
        List<Listener> matching = new ArrayList<>();
        for (Listener l : listeners) {
            if (!l.type.isInstance(event)) continue;
            if (l.generic != null && event instanceof GenericEvent<?> g && g.getGenericType() != l.generic) continue;
            matching.add(l);
        }
        matching.sort(Comparator.comparing(Listener::priority)); // stable: registration order within a priority
        for (Listener l : matching) {
            if (event.isCanceled() && !l.receiveCanceled) continue;
            l.call.accept(event);
        }
        return event.isCanceled();
    }
}
