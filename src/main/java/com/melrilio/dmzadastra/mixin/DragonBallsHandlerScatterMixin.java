/*
 * Limits where the Super dragon balls scatter. Inside scatterDragonBalls, the set's star list is
 * replaced per level, so each listed dimension gets exactly one Super star number and any other
 * dimension gets none. Every other set keeps its own stars.
 */
package com.melrilio.dmzadastra.mixin;

import com.dragonminez.common.dragonball.DragonBallSetDefinition;

import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(targets = "com.dragonminez.server.events.DragonBallsHandler", remap = false)
public class DragonBallsHandlerScatterMixin {

    /** dimension-&gt;star. Only these dimensions get a Super ball; any other dimension gets none. */
    @Unique private static final Map<ResourceLocation, Integer> dmzadastra$STAR_BY_DIM = Map.of(
            new ResourceLocation("minecraft", "overworld"), 1,
            new ResourceLocation("ad_astra", "moon"), 2,
            new ResourceLocation("ad_astra", "mars"), 3,
            new ResourceLocation("ad_astra", "venus"), 4,
            new ResourceLocation("ad_astra", "mercury"), 5,
            new ResourceLocation("ad_astra", "glacio"), 6,
            new ResourceLocation("dragonminez", "namek"), 7);

    // Redirect the upstream call "set.getStars()" inside scatterDragonBalls
    @Redirect(method = "scatterDragonBalls", at = @At(value = "INVOKE", target = "Lcom/dragonminez/common/dragonball/DragonBallSetDefinition;getStars()Ljava/util/Set;"))
    private static Set<Integer> dmzadastra$oneStarPerPlanet(DragonBallSetDefinition def, ServerLevel level, String setId) {
        // setId and level come from the enclosing scatterDragonBalls arguments, which the redirect
        // receives after the call's receiver.
        if ("super".equals(setId)) {
            // The lookup is by the level's dimension id; for example, ad_astra:mars yields
            // Set.of(3).
            Integer star = dmzadastra$STAR_BY_DIM.get(level.m_46472_().m_135782_());
            // An unlisted dimension returns an empty star set, so the Super set has nothing to
            // place there.
            return star != null ? Set.of(star) : Set.of();
        }
        return def.getStars(); // other sets: original behavior
    }
}
