package com.melrilio.dmzadastra.survival;

import com.dragonminez.common.stats.StatsCapability;
import com.dragonminez.common.stats.StatsData;
import com.dragonminez.common.stats.StatsProvider;
import com.melrilio.dmzadastra.DmzAdAstraConfig;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/**
 * Decides whether an entity survives natively in space, used by {@link AdAstraSurvivalCompat} and
 * {@link DmzPlusBreathCompat}. Only players with DragonMineZ data qualify, by race or by active form,
 * as listed in the {@code SURVIVAL_*} config lists.
 */
public final class SpaceSurvival {

    private SpaceSurvival() {}

    /** True when the entity is a player whose race or active form grants space survival. */
    public static boolean qualifies(Entity entity) {
        // Master switch: with survival disabled no entity qualifies, whatever the lists say.
        if (!DmzAdAstraConfig.survivalEnabled()) return false;

        // Non-players always fall through to false.
        if (entity instanceof Player player) {
            // Players without the stats capability yield null data and do not qualify.
            StatsData data = StatsProvider.get(StatsCapability.INSTANCE, entity).resolve().orElse(null);
            if (data == null) return false;
            com.dragonminez.common.stats.character.Character character = data.getCharacter();
            String race = character.getRaceName();
            // A blank or null race cannot match any list, so it returns early.
            if (race == null || race.isEmpty()) return false;

            // Race list match wins regardless of form, and is case-insensitive.
            if (DmzAdAstraConfig.containsIgnoreCase(DmzAdAstraConfig.SURVIVAL_ALWAYS_RACES.get(), race)) {
                return true;
            }

            String activeForm = character.getActiveForm();
            String stackForm = character.getActiveStackForm();
            // Only these two races are checked against form lists; any other race not in the
            // always list fails.
            if (race.equalsIgnoreCase("saiyan")) {
                // Either the active form or the active stack form may match; both can be null and
                // are passed as-is.
                return matchesAny(DmzAdAstraConfig.SURVIVAL_SAIYAN_FORMS.get(), activeForm, stackForm);
            }
            if (race.equalsIgnoreCase("namekian")) {
                return matchesAny(DmzAdAstraConfig.SURVIVAL_NAMEKIAN_FORMS.get(), activeForm, stackForm);
            }
        }
        return false;
    }

    private static boolean matchesAny(List<? extends String> forms, String a, String b) {
        return DmzAdAstraConfig.containsIgnoreCase(forms, a) || DmzAdAstraConfig.containsIgnoreCase(forms, b);
    }
}
