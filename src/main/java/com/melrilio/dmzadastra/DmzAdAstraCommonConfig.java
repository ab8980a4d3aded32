/*
 * Builds a Forge config spec once, in a static initializer, with a "scorched" section holding one
 * feature toggle and a "scorched_weather" section holding two tick durations; the mod constructor
 * registers SPEC as a COMMON config. The public value handles are filled during that same build.
 * The three getters read them only after Forge reports the spec loaded, and return literal
 * defaults equal to the defined ones before that.
 */
package com.melrilio.dmzadastra;

import net.minecraftforge.common.ForgeConfigSpec;

/** Common config for the scorched dimension's generation and weather. */
public final class DmzAdAstraCommonConfig {

    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.BooleanValue SCORCHED_FEATURES;
    public static final ForgeConfigSpec.IntValue SCORCHED_STORM_ACTIVE;
    public static final ForgeConfigSpec.IntValue SCORCHED_STORM_CLEAR;

    static {
        // Each push opens a nested section and is closed by the following pop before build(), so
        // each key lands in the section it belongs to.
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();

        b.comment(
                "Burnt-mirror (scorched dimension) generation.",
                "The mirror generates the full overworld relief (down to the normal y=-64 floor) and",
                "burns it in place - the earlier lag was the old leaf-cleanup pass, not the depth.")
         .push("scorched");
        SCORCHED_FEATURES = b.comment(
                "ON (default) generates the full world in the mirror - trees (-> dead trunks),",
                "ores and every mod's decorations - then burns it: pretty. Turn OFF to skip all that",
                "feature generation for only the burnt terrain relief (no trees/ores), a bit lighter.")
                .define("features", true);
        b.pop();

        b.comment(
                "Scorched-dimension weather. The sky/fog is held in a permanent storm (dark, smoky,",
                "red horizon) no matter what; only the actual acid RAIN comes and goes on the cycle",
                "below. Rain (and its damage) still only falls where the biome allows it - deserts and",
                "cold peaks stay dry. Durations are in ticks (20 ticks = 1 second, 24000 = one MC day).")
         .push("scorched_weather");
        SCORCHED_STORM_ACTIVE = b.comment(
                "How long each acid-rain storm lasts (ticks). Default 3600 = 3 minutes.")
                .defineInRange("storm_active_ticks", 3600, 0, 1_000_000);
        // Both durations accept 0 through 1,000,000 ticks; the upper bound is about 13.9 hours
        // (1,000,000 / 20 / 3600).
        SCORCHED_STORM_CLEAR = b.comment(
                "The dry gap between storms (ticks) - still smoky/stormy-looking, just no rain.",
                "Default 24000 = 20 minutes (one MC day), so storms are an occasional event. Set this to 0",
                "for constant rain.")
                .defineInRange("storm_clear_ticks", 24000, 0, 1_000_000);
        b.pop();

        SPEC = b.build();
    }

    private DmzAdAstraCommonConfig() {}

    // --- Safe getters ------------------------------------------------------------------

    public static boolean scorchedFeatures() {
        // Forge does not allow a config value to be read before its spec is loaded, so each getter
        // checks isLoaded first; the fallbacks true, 3600 and 24000 repeat the define defaults and
        // must be kept equal to them if those change.
        return SPEC.isLoaded() ? SCORCHED_FEATURES.get() : true;
    }

    public static int scorchedStormActive() {
        return SPEC.isLoaded() ? SCORCHED_STORM_ACTIVE.get() : 3600;
    }

    public static int scorchedStormClear() {
        return SPEC.isLoaded() ? SCORCHED_STORM_CLEAR.get() : 24000;
    }
}
