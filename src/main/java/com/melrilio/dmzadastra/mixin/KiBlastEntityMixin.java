/*
 * Both hooks run at the head of their methods, before the entity's own firing or exploding logic.
 * They pass the blast's level and the blast itself to DestructionHooks.
 */
package com.melrilio.dmzadastra.mixin;

import com.dragonminez.common.init.entities.ki.KiBlastEntity;
import com.melrilio.dmzadastra.destruction.DestructionHooks;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Encaminha o disparo (fireHability) e a explosao (explodeAndDie) do KiBlastEntity para
 * DestructionHooks.
 */
@Mixin(targets = "com.dragonminez.common.init.entities.ki.KiBlastEntity", remap = false)
public class KiBlastEntityMixin {

    @Inject(method = "fireHability", at = @At("HEAD"), remap = false)
    private void dmzadastra$onFire(int finalMaxLife, CallbackInfo ci) {
        // The cast through Object is needed because the mixin class is not declared as a
        // KiBlastEntity subtype.
        KiBlastEntity self = (KiBlastEntity) (Object) this;
        // This forwards the result of m_19749_, the level, the technique id and the blast entity
        // itself.
        DestructionHooks.onBlastLaunch(self.m_19749_(), self.m_9236_(), self.getTechniqueId(), self);
    }

    @Inject(method = "explodeAndDie", at = @At("HEAD"), remap = false)
    private void dmzadastra$onExplode(CallbackInfo ci) {
        KiBlastEntity self = (KiBlastEntity) (Object) this;
        DestructionHooks.onBlastExplode(self, self.m_9236_());
    }
}
