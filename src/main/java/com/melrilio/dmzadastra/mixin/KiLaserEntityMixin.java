/*
 * Runs at the head of fireHability, so DestructionHooks.onBeamLaunch is called before the laser's
 * own firing logic. The finalMaxLife argument is not forwarded.
 */
package com.melrilio.dmzadastra.mixin;

import com.dragonminez.common.init.entities.ki.KiLaserEntity;
import com.melrilio.dmzadastra.destruction.DestructionHooks;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Encaminha o disparo (fireHability) do KiLaserEntity para DestructionHooks.
 */
@Mixin(targets = "com.dragonminez.common.init.entities.ki.KiLaserEntity", remap = false)
public class KiLaserEntityMixin {

    @Inject(method = "fireHability", at = @At("HEAD"), remap = false)
    private void dmzadastra$onFire(int finalMaxLife, CallbackInfo ci) {
        KiLaserEntity self = (KiLaserEntity) (Object) this;
        // Unlike a blast launch, the laser entity itself is not passed, only the m_19749_ result,
        // level and technique id.
        DestructionHooks.onBeamLaunch(self.m_19749_(), self.m_9236_(), self.getTechniqueId());
    }
}
