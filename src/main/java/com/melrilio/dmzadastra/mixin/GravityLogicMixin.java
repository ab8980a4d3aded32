package com.melrilio.dmzadastra.mixin;

import com.dragonminez.common.compat.WorldGuardCompat;
import com.melrilio.dmzadastra.gravity.PlanetGravity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Na chamada a {@code WorldGuardCompat#getGravity} dentro de {@code GravityLogic.computeGravity},
 * devolve o maior valor entre o resultado do WorldGuard e a gravidade planetaria do jogador.
 * Entidades que nao sao jogadores recebem o valor do WorldGuard sem alteracao.
 */
@Mixin(targets = "com.dragonminez.server.util.GravityLogic", remap = false)
public class GravityLogicMixin {

    @Redirect(
            method = "computeGravity",
            at = @At(value = "INVOKE",
                    target = "Lcom/dragonminez/common/compat/WorldGuardCompat;getGravity(Lnet/minecraft/world/level/Level;Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/entity/Entity;)D",
                    remap = false),
            remap = false)
    private static double dmzadastra$injectPlanetGravity(Level level, BlockPos pos, Entity source) {
        // The WorldGuard value is always computed first, so non-players and low planet gravity
        // still get the original result.
        double wgGravity = WorldGuardCompat.getGravity(level, pos, source);
        if (source instanceof Player p) {
            double planetGravity = PlanetGravity.contribution(p);
            // Strictly greater: on a tie the WorldGuard value is returned, so the result is
            // max(wgGravity, planetGravity).
            if (planetGravity > wgGravity) return planetGravity;
        }
        return wgGravity;
    }
}
