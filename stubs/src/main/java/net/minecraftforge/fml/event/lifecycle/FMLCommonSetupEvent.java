// Stand-in for Forge (common setup on the mod bus; enqueued work runs after the event).
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;
import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    public CompletableFuture<Void> enqueueWork(Runnable r) { return enqueueWork(() -> { r.run(); return null; }); }

    public <T> CompletableFuture<T> enqueueWork(Supplier<T> s) {
        CompletableFuture<T> f = new CompletableFuture<>();
        work.add(() -> {
            try { f.complete(s.get()); } catch (RuntimeException | Error e) { f.completeExceptionally(e); throw e; }
        });
        return f;
    }

    /** Host: the loader runs the queued work once every listener has seen the event. */
    public void runQueuedWork() {
        List<Runnable> todo = new ArrayList<>(work);
        work.clear();
        todo.forEach(Runnable::run);
    }
}
