/*
 * Registers the client-side sky and fog effects for the scorched dimension on the mod event bus
 * when the game starts on the client.
 */
package com.melrilio.dmzadastra.client;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Registra los efectos de dimensión en cliente. */
@Mod.EventBusSubscriber(modid = "dmzadastra", bus = Mod.EventBusSubscriber.Bus.MOD,
        value = Dist.CLIENT)
public final class DmzAdAstraClientEvents {

    private DmzAdAstraClientEvents() {
    }

    @SubscribeEvent
    public static void onRegisterDimensionEffects(RegisterDimensionSpecialEffectsEvent event) {
        // The key dmzadastra:scorched must match the effects id that the dimension type uses, or
        // these effects are never applied.
        event.register(new ResourceLocation("dmzadastra", "scorched"),
                new ScorchedDimensionEffects());
    }
}
