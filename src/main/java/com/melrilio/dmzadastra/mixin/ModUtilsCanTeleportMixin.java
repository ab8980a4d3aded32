package com.melrilio.dmzadastra.mixin;

import com.dragonminez.common.init.entities.SpacePodEntity;
import com.melrilio.dmzadastra.state.DestroyedPlanetsData;
import com.melrilio.dmzadastra.travel.DmzFlight;

import earth.terrarium.adastra.api.planets.Planet;
import earth.terrarium.adastra.common.config.AdAstraConfig;
import earth.terrarium.adastra.common.menus.PlanetsMenu;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Regras de viagem do Ad Astra:
 * - superficie de planeta destruido: viagem sempre bloqueada;
 * - no SpacePodEntity da DMZ ou voando sem veiculo, com o menu de planetas aberto: qualquer destino
 *   nao desativado na config do Ad Astra; voando, so destinos em orbita.
 * Demais casos: comportamento original.
 */
@Mixin(targets = "earth.terrarium.adastra.common.utils.ModUtils", remap = false)
public class ModUtilsCanTeleportMixin {

    @Inject(method = "canTeleportToPlanet", at = @At("HEAD"),
            remap = false, cancellable = true)
    private static void dmzadastra$travelBypass(Player player, Planet targetPlanet,
            CallbackInfoReturnable<Boolean> cir) {
        // superficie destruida: viagem bloqueada
        if (player.m_20194_() != null && !targetPlanet.isSpace()
                && DestroyedPlanetsData.get(player.m_20194_())
                        .isSurfaceDestroyed(targetPlanet.dimension().m_135782_())) {
            cir.setReturnValue(false);
            return;
        }
        boolean pod = player.m_20202_() instanceof SpacePodEntity;
        // Flying counts only with no vehicle, so riding anything other than a pod falls through to
        // the original rules.
        boolean flying = player.m_20202_() == null && DmzFlight.isFlying(player);
        if (pod || flying) {
            // Outside the planets menu, pods and flight get no bypass and the original check
            // decides.
            if (!(player.f_36096_ instanceof PlanetsMenu)) {
                return; // fora do menu de planetas: comportamento original
            }
            String dim  = targetPlanet.dimension().m_135782_().toString();
            // Entries are compared exactly after splitting on commas, with no trimming, so spaces
            // in the config stop a match.
            for (String planet : AdAstraConfig.disabledPlanets.split(",")) {
                if (planet.equals(dim)) {
                    cir.setReturnValue(false);
                    return;
                }
            }
            // Flying players reach only space targets, while pods can also land on surfaces.
            if (flying && !targetPlanet.isSpace()) {
                cir.setReturnValue(false); // voando: so destinos em orbita
                return;
            }
            cir.setReturnValue(true);
            return;
        }
        // demais casos: comportamento original
    }
}
