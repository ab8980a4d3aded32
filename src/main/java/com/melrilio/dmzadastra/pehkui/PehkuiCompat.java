package com.melrilio.dmzadastra.pehkui;

import com.melrilio.dmzadastra.DmzAdAstra;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.fml.ModList;

/**
 * Optional Pehkui integration, used to scale the rendered size of the Super Shenlong.
 *
 * <p>Everything is done REFLECTIVELY so the jar has no hard compile dependency on Pehkui. The call
 * has a broad {@code catch (Throwable)}: if Pehkui is missing or its API differs, we log one
 * warning and the dragon just stays normal size.
 */
public final class PehkuiCompat {

    /**
     * Null until the first probe, then caches the mod-list answer. It is not synchronized, so
     * concurrent first calls may each probe, with the same result.
     */
    private static Boolean loaded;

    private PehkuiCompat() {}

    /** True if Pehkui is in the mod list. Probed once. */
    public static boolean isLoaded() {
        if (loaded == null) {
            loaded = ModList.get().isLoaded("pehkui");
        }
        return loaded;
    }

    /**
     * Sets the BASE scale of an entity (and its target) via Pehkui's API, resolved reflectively.
     * Never throws — any failure is logged and the entity keeps its normal size.
     *
     * <p>API shape: {@code ScaleTypes.BASE} field → {@code ScaleType.getScaleData(Entity)} →
     * {@code ScaleData.setScale(float)} / {@code setTargetScale(float)}. All resolved by name; a
     * rename anywhere throws inside the try and is caught.
     */
    public static void setBaseScale(Entity entity, float factor) {
        // Throwable is caught so that missing classes, renamed members and errors thrown from
        // inside Pehkui all end in one warning instead of a crash.
        try {
            // Classes and members are resolved again on every call; nothing here is cached.
            Class<?> scaleTypes = Class.forName("virtuoel.pehkui.api.ScaleTypes");
            Class<?> scaleType = Class.forName("virtuoel.pehkui.api.ScaleType");
            Class<?> scaleData = Class.forName("virtuoel.pehkui.api.ScaleData");

            // BASE is a static field, so it is read with a null receiver.
            Object base = scaleTypes.getField("BASE").get(null);                  // ScaleTypes.BASE
            Object data = scaleType.getMethod("getScaleData", Entity.class)       // ScaleType#getScaleData(Entity)
                .invoke(base, entity);
            scaleData.getMethod("setScale", float.class).invoke(data, factor);       // ScaleData#setScale(float)
            scaleData.getMethod("setTargetScale", float.class).invoke(data, factor); // ScaleData#setTargetScale(float)
            DmzAdAstra.LOGGER.info("[dmzadastra] Applied Pehkui scale {} to Super Shenlong.", factor);
        } catch (Throwable t) {
            DmzAdAstra.LOGGER.warn("[dmzadastra] Pehkui scaling failed ({}). Dragon stays normal size.", t.toString());
        }
    }
}
