package com.melrilio.dmzadastra.mixin;

import com.dragonminez.common.stats.StatsData;
import com.melrilio.dmzadastra.oozaru.OozaruFakeMoon;
import com.melrilio.dmzadastra.state.DestroyedPlanets;
import com.melrilio.dmzadastra.state.DestroyedPlanetsData;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Layers the "you must LOOK AT the fake moon" rule on top of the auto-Oozaru logic.
 *
 * <p>DMZ decides whether the player <em>should</em> go Oozaru; once the moon is destroyed, that
 * result is vetoed unless the player is staring at the parked Ki Blast that stands in for the moon.
 */
@Mixin(targets = "com.dragonminez.common.util.TransformationsHelper", remap = false)
public class TransformationsHelperOozaruMixin {

    /**
     * Injected at RETURN so DMZ's own decision runs first. This hook only keeps or vetoes a true
     * result and never turns a false one into true.
     */
    @Inject(method = "shouldAutoChargeOozaru", at = @At("RETURN"), cancellable = true, remap = false)
    private static void dmzadastra$moonGate(Player player, StatsData data,
                                            CallbackInfoReturnable<Boolean> cir) {
        // Only intervene when the player would otherwise auto-Oozaru…
        if (!cir.getReturnValueZ()) return;
        // …and only once the moon is actually gone. While it's intact the behaviour is untouched.
        boolean moonDestroyed;
        // Each side reads its own copy of the flag: the client copy filled by the sync packet, the
        // server copy from saved world data.
        if (player.m_9236_().m_5776_()) {
            moonDestroyed = DestroyedPlanets.isMoonDestroyedClient();
        } else {
            MinecraftServer server = player.m_20194_();
            // With no server reachable the moon counts as intact, so DMZ's result stands.
            moonDestroyed = server != null && DestroyedPlanetsData.get(server).isMoonDestroyed();
        }
        if (!moonDestroyed) return;
        // No fake moon in view ⇒ no Oozaru.
        cir.setReturnValue(OozaruFakeMoon.isLookingAtFakeMoon(player));
    }
}
