package com.melrilio.dmzadastra.mixin;

import com.dragonminez.common.init.MainEntities;
import com.dragonminez.common.init.entities.SpacePodEntity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Se o jogador pousa (land) vindo de um SpacePodEntity da DMZ, o pod antigo e removido e, caso o
 * jogador tenha chegado a dimensao alvo, um pod novo e criado na posicao do pouso com o jogador
 * montado nele.
 */
@Mixin(targets = "earth.terrarium.adastra.common.utils.ModUtils", remap = false)
public class ModUtilsLandPodMixin {

    /**
     * Carries the pod from HEAD to RETURN of the same land call; a ThreadLocal keeps concurrent
     * threads apart.
     */
    @Unique private static final ThreadLocal<SpacePodEntity> dmzadastra$originPod = new ThreadLocal<>();

    @Inject(method = "land", at = @At("HEAD"), remap = false)
    private static void dmzadastra$capturePod(ServerPlayer player, ServerLevel targetLevel, Vec3 pos,
            CallbackInfo ci) {
        Entity vehicle = player.m_20202_();
        // Null is stored when there is no pod, so a stale pod from an earlier call is never
        // reused.
        dmzadastra$originPod.set(vehicle instanceof SpacePodEntity pod ? pod : null);
    }

    @Inject(method = "land", at = @At("RETURN"), remap = false)
    private static void dmzadastra$respawnPod(ServerPlayer player, ServerLevel targetLevel, Vec3 pos,
            CallbackInfo ci) {
        SpacePodEntity origin = dmzadastra$originPod.get();
        // Cleared before any early return so the value cannot leak into the next call.
        dmzadastra$originPod.remove();
        if (origin == null) return; // sem pod de origem
        // The old pod is discarded even when the player did not arrive, so in that case no pod
        // remains.
        origin.m_146870_(); // remove o pod antigo
        if (player.m_9236_() != targetLevel) return; // jogador nao chegou a dimensao alvo
        SpacePodEntity pod = new SpacePodEntity(MainEntities.SPACE_POD.get(), targetLevel);
        pod.m_7678_(pos.f_82479_, pos.f_82480_, pos.f_82481_, player.m_146908_(), 0.0F);
        // The player is mounted only if the level accepted the new entity.
        if (targetLevel.m_7967_(pod)) player.m_7998_(pod, true); // monta o jogador no pod novo
    }
}
