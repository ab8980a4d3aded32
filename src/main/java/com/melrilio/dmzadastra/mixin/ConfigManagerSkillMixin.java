package com.melrilio.dmzadastra.mixin;

import com.dragonminez.common.config.SkillsConfig;
import com.melrilio.dmzadastra.skill.PlanetDevastatorSkill;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Hands every skills config read by the DMZ config manager to {@code PlanetDevastatorSkill}, which
 * injects the supernova_devastator technique into it.
 */
@Mixin(targets = "com.dragonminez.common.config.ConfigManager", remap = false)
public class ConfigManagerSkillMixin {

    /**
     * Runs on every return of getSkillsConfig, so the skill hook sees each read, not just the
     * first one.
     */
    @Inject(method = "getSkillsConfig", at = @At("RETURN"), remap = false)
    private static void dmzadastra$injectPlanetDevastator(CallbackInfoReturnable<SkillsConfig> cir) {
        PlanetDevastatorSkill.onSkillsConfigRead(cir.getReturnValue());
    }
}
