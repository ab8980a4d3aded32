// Stand-in for Ad Astra (landing a player on a planet and the rule for which planets they may reach).
package earth.terrarium.adastra.common.utils;

import earth.terrarium.adastra.api.planets.Planet;
import earth.terrarium.adastra.common.config.AdAstraConfig;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public final class ModUtils {
    /** Highest rocket tier per player (host-set); players not listed reach tier 1. */
    private static final Map<UUID, Integer> TIERS = new ConcurrentHashMap<>();

    private ModUtils() {}

    public static void setPlayerTier(Player player, int tier) { TIERS.put(player.m_20148_(), tier); }

    public static int getPlayerTier(Player player) { return TIERS.getOrDefault(player.m_20148_(), 1); }

    public static void land(ServerPlayer player, ServerLevel level, Vec3 pos) {
        Mixins.inject(ModUtils.class, "land", "HEAD", new CallbackInfo("land", false), player, level, pos);
        player.stopRiding();
        player.m_8999_(level, pos.f_82479_, pos.f_82480_, pos.f_82481_, player.m_146908_(), player.m_146909_());
        Mixins.inject(ModUtils.class, "land", "RETURN", new CallbackInfo("land", false), player, level, pos);
    }

    public static boolean canTeleportToPlanet(Player player, Planet planet) {
        CallbackInfoReturnable<Boolean> cir = new CallbackInfoReturnable<>("canTeleportToPlanet", true, false);
        Mixins.inject(ModUtils.class, "canTeleportToPlanet", "HEAD", cir, player, planet);
        if (cir.isCancelled()) return cir.getReturnValue();
        String dim = planet.dimension().m_135782_().toString();
        if (Arrays.asList(AdAstraConfig.disabledPlanets.split(",")).contains(dim)) return false;
        // The tier limit comes from a per-player table (default 1) set by the host, rather than
        // from the tier of the rocket the player rides, as in the real mod.
        return planet.tier() <= getPlayerTier(player);
    }
}
