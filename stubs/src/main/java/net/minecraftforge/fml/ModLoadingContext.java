// Stand-in for Forge (the mod being constructed: its id, its bus, its configs).
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ConfigLoader;
import net.minecraftforge.fml.config.ModConfig;

public final class ModLoadingContext {
    /**
     * Shared by all threads; Forge keeps one per thread.
     */
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private volatile String activeModId = "minecraft";
    private volatile IEventBus activeBus;

    private ModLoadingContext() {}

    public static ModLoadingContext get() { return INSTANCE; }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { ConfigLoader.register(new ModConfig(type, spec, activeModId)); }

    /** Host: the mod event bus of the mod being constructed. */
    public IEventBus activeBus() {
        if (activeBus == null) throw new IllegalStateException("No mod is being loaded");
        return activeBus;
    }

    void setActive(String modId, IEventBus bus) { activeModId = modId; activeBus = bus; }
}
