// Stand-in for Ad Astra (its oxygen and temperature systems: every 20 ticks, hurt living entities on a planet).
package earth.terrarium.adastra.common.systems;

import earth.terrarium.adastra.api.events.AdAstraEvents;
import earth.terrarium.adastra.api.planets.Planet;
import earth.terrarium.adastra.api.planets.PlanetApi;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class EnvironmentSystem {
    private static final TagKey<EntityType<?>> SURVIVES_SPACE =
            TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("ad_astra", "can_survive_in_space"));

    private EnvironmentSystem() {}

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        Level level = entity.m_9236_();
        if (level.m_5776_() || entity.f_19797_ % 20 != 0 || !entity.m_6084_()) return;
        Planet planet = PlanetApi.API.getPlanet(level);
        if (planet == null || entity.m_6095_().m_204039_(SURVIVES_SPACE)) return;
        if (entity instanceof Player p && (p.m_7500_() || p.m_5833_())) return;
        // In this stub, oxygen damage depends only on the planet flag and the event listeners; the
        // real mod also counts space suits and oxygen-distributor areas.
        if (!planet.oxygen() && !AdAstraEvents.EntityOxygenEvent.post(entity, false)) hurt(entity, "oxygen", 2f);
        if (planet.temperature() < -50 && AdAstraEvents.ColdTemperatureTickEvent.post(level, entity)) hurt(entity, "cold", 2f);
        else if (planet.temperature() > 100 && AdAstraEvents.HotTemperatureTickEvent.post(level, entity)) hurt(entity, "heat", 2f);
    }

    private static void hurt(LivingEntity entity, String type, float amount) {
        entity.m_9236_().m_9598_().m_175515_(Registries.f_268580_)
                .m_203636_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("ad_astra", type)))
                .ifPresent(h -> entity.m_6469_(new DamageSource(h), amount));
    }
}
