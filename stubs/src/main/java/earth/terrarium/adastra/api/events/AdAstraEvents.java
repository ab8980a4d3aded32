// Stand-in for Ad Astra (its oxygen and temperature events, with listeners combined on fire).
package earth.terrarium.adastra.api.events;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public final class AdAstraEvents {
    private AdAstraEvents() {}

    /** Each listener gets the running oxygen value and returns the new one. */
    @FunctionalInterface
    public interface EntityOxygenEvent {
        List<EntityOxygenEvent> LISTENERS = new CopyOnWriteArrayList<>();
        boolean hasOxygen(Entity entity, boolean hasOxygen);
        static void register(EntityOxygenEvent l) { LISTENERS.add(l); }
        static boolean post(Entity entity, boolean hasOxygen) {
            for (EntityOxygenEvent l : LISTENERS) hasOxygen = l.hasOxygen(entity, hasOxygen);
            return hasOxygen;
        }
    }

    /** false from any listener skips the cold tick. */
    @FunctionalInterface
    public interface ColdTemperatureTickEvent {
        List<ColdTemperatureTickEvent> LISTENERS = new CopyOnWriteArrayList<>();
        boolean tick(Level level, LivingEntity entity);
        static void register(ColdTemperatureTickEvent l) { LISTENERS.add(l); }
        static boolean post(Level level, LivingEntity entity) {
            return LISTENERS.stream().allMatch(l -> l.tick(level, entity));
        }
    }

    /** false from any listener skips the heat tick. */
    @FunctionalInterface
    public interface HotTemperatureTickEvent {
        List<HotTemperatureTickEvent> LISTENERS = new CopyOnWriteArrayList<>();
        boolean tick(Level level, LivingEntity entity);
        static void register(HotTemperatureTickEvent l) { LISTENERS.add(l); }
        static boolean post(Level level, LivingEntity entity) {
            return LISTENERS.stream().allMatch(l -> l.tick(level, entity));
        }
    }
}
