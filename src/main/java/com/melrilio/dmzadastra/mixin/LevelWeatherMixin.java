package com.melrilio.dmzadastra.mixin;

import com.melrilio.dmzadastra.DmzAdAstraCommonConfig;
import com.melrilio.dmzadastra.worldgen.ScorchWorldEvents;

import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Ciclo de tempestades do Earth Scorched. Nas dimensoes scorched com chuva, o rainLevel alterna
 * entre uma fase ativa e uma limpa (scorchedStormActive/Clear, em ticks), com rampa de entrada e
 * saida de ate 600 ticks, encurtada para caber em metade da fase ativa. Dimensoes scorched sem
 * chuva ficam com rainLevel 0; em todas as scorched o thunderLevel e sempre maximo.
 */
@Mixin(Level.class)
public abstract class LevelWeatherMixin {

    private static final int RAMP_TICKS = 600;

    @Inject(method = "getRainLevel", at = @At("HEAD"), cancellable = true)
    private void dmzadastra$cycleRain(float partialTick, CallbackInfoReturnable<Float> cir) {
        Level self = (Level) (Object) this;
        // Scorched but not rainy: rain is forced to zero before the rainy-cycle logic is reached.
        if (ScorchWorldEvents.isScorched(self.m_46472_())
                && !ScorchWorldEvents.isRainyScorched(self.m_46472_())) {
            cir.setReturnValue(0.0F); // scorched sem chuva: chuva zerada
            return;
        }
        // Dimensions that are not rainy-scorched fall through to vanilla rain.
        if (!ScorchWorldEvents.isRainyScorched(self.m_46472_())) return;

        int active = DmzAdAstraCommonConfig.scorchedStormActive();
        int clear = DmzAdAstraCommonConfig.scorchedStormClear();
        if (active <= 0) { cir.setReturnValue(0.0F); return; } // sem tempestade = sempre limpo
        if (clear <= 0) { cir.setReturnValue(1.0F); return; } // sem limpo = sempre tempestade
        // The sum is widened to long so two large int configs cannot overflow.
        long cycle = (long) active + clear;
        long t = self.m_46467_(); // tempo de jogo, nao getDayTime()
        // floorMod keeps the phase within 0..cycle-1 even for a negative time.
        long phase = Math.floorMod(t, cycle);

        cir.setReturnValue(rainLevelForPhase(phase, active));
    }

    @Inject(method = "getThunderLevel", at = @At("HEAD"), cancellable = true)
    private void dmzadastra$forceThunder(float partialTick, CallbackInfoReturnable<Float> cir) {
        // dimensoes scorched: trovao sempre maximo
        if (ScorchWorldEvents.isScorched(((Level) (Object) this).m_46472_()))
            cir.setReturnValue(1.0F);
    }

    private static float rainLevelForPhase(long phase, int active) {
        if (phase >= active) return 0.0F; // fase limpa
        // Example: active=1000 gives ramp=500, rising over phases 0-499 and falling over 500-999;
        // active=2000 gives ramp=600.
        int ramp = Math.min(RAMP_TICKS, active / 2); // rampa encurtada pra caber na metade da fase ativa
        // active=1 gives ramp 0, so the whole active phase is full rain.
        if (ramp <= 0) return 1.0F;
        if (phase < ramp) return (float) phase / ramp; // entrada
        // Exit is evaluated at active-phase, reaching 1/ramp at the last active tick, never 0.
        if (phase >= active - ramp) return (float) (active - phase) / ramp; // saída
        return 1.0F;
    }
}
