/*
 * Listens for living-entity attacks on the Forge event bus and cancels DMZ+ vacuum, cold and heat
 * damage for qualifying entities. The checks run in order, each returning early: DMZ+ presence and
 * the unified-breathing toggle, then the client side, then the damage type, then the matching
 * config toggle, and finally SpaceSurvival.
 */
package com.melrilio.dmzadastra.survival;

import com.melrilio.dmzadastra.DmzAdAstra;
import com.melrilio.dmzadastra.DmzAdAstraConfig;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Cancels DMZ+ vacuum, cold and heat damage for entities that qualify via {@link SpaceSurvival}, when DMZ+ is
 * loaded and unified breathing is enabled.
 */
@Mod.EventBusSubscriber(modid = "dmzadastra")
public final class DmzPlusBreathCompat {

    /**
     * Keys for the DMZ+ damage types, which are matched against each incoming damage source.
     */
    private static final ResourceKey<DamageType> DMZPLUS_VACUUM =
            ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("dmzplus", "vacuum"));
    private static final ResourceKey<DamageType> DMZPLUS_COLD =
            ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("dmzplus", "cold"));
    private static final ResourceKey<DamageType> DMZPLUS_HEAT =
            ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("dmzplus", "heat"));

    private DmzPlusBreathCompat() {}

    @SubscribeEvent
    public static void onLivingAttack(LivingAttackEvent event) {
        if (!DmzAdAstra.isDmzPlusLoaded() || !DmzAdAstraConfig.unifiedBreathing()) return;

        LivingEntity entity = event.getEntity();
        if (entity.m_9236_().m_5776_()) return;

        DamageSource src = event.getSource();
        boolean vacuum = src.m_276093_(DMZPLUS_VACUUM);
        boolean cold = src.m_276093_(DMZPLUS_COLD);
        boolean heat = src.m_276093_(DMZPLUS_HEAT);
        // Damage of any other type is left untouched.
        if (!vacuum && !cold && !heat) return;

        // Each damage kind is only cancelled when its matching config toggle is on.
        if (vacuum && !DmzAdAstraConfig.disableOxygen()) return;
        // A source can match more than one key, and every matched kind needs its toggle on.
        // Example: a source that is both vacuum and cold, with only the oxygen toggle on, returns
        // here, so the damage stands.
        if (cold && !DmzAdAstraConfig.disableCold()) return;
        if (heat && !DmzAdAstraConfig.disableHeat()) return;

        // An entity that does not qualify leaves the event uncancelled.
        if (SpaceSurvival.qualifies(entity)) {
            event.setCanceled(true);
        }
    }
}
