/*
 * Declares the server-side settings in one ForgeConfigSpec built in the static initializer, in six
 * pushed sections: gravity, travel, destruction (which also holds the scorch timer), survival,
 * dragonballs and compat. The public handles are assigned as the builder walks each section, and
 * SPEC is sealed last; the mod constructor registers it as a SERVER config. Most getters read a
 * handle directly, so they can only be used once the server config has loaded, while three check
 * SPEC.isLoaded and return a fixed answer before that. Two getters convert units to ticks, and
 * containsIgnoreCase serves the three string-list settings.
 */
package com.melrilio.dmzadastra;

import java.util.Arrays;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Server config values. Built with ForgeConfigSpec directly.
 *
 * Server configs are only loaded when a world loads; some getters below check
 * SPEC.isLoaded() and fall back to defaults before that.
 */
public final class DmzAdAstraConfig {

    /**
     * Sealed by build() at the end of the static block and registered as a SERVER config by the
     * mod constructor, so Forge fills it only when a world's server config loads.
     */
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.BooleanValue GRAVITY_ENABLED;
    public static final ForgeConfigSpec.DoubleValue GRAVITY_MULTIPLIER;
    public static final ForgeConfigSpec.DoubleValue GRAVITY_MIN_PLANET;

    public static final ForgeConfigSpec.BooleanValue TRAVEL_ENABLED;
    public static final ForgeConfigSpec.IntValue TRAVEL_ALTITUDE;
    public static final ForgeConfigSpec.IntValue TRAVEL_DESCENT_ALTITUDE;
    public static final ForgeConfigSpec.IntValue TRAVEL_REENTRY_ALTITUDE;
    public static final ForgeConfigSpec.IntValue TRAVEL_POD_MENU_ALTITUDE;
    public static final ForgeConfigSpec.BooleanValue TRAVEL_POD_MENU;
    public static final ForgeConfigSpec.BooleanValue TRAVEL_FLIGHT_ORBIT;

    public static final ForgeConfigSpec.BooleanValue DESTRUCTION_ENABLED;
    public static final ForgeConfigSpec.DoubleValue DESTRUCTION_MOON_DELAY;

    public static final ForgeConfigSpec.BooleanValue SCORCHED_TIMED;
    public static final ForgeConfigSpec.IntValue SCORCHED_TIMER_MINUTES;

    public static final ForgeConfigSpec.DoubleValue SUPER_SHENLONG_SCALE;
    public static final ForgeConfigSpec.BooleanValue SUPER_ENFORCE_SPACING;

    public static final ForgeConfigSpec.BooleanValue SURVIVAL_ENABLED;
    public static final ForgeConfigSpec.BooleanValue SURVIVAL_DISABLE_COLD;
    public static final ForgeConfigSpec.BooleanValue SURVIVAL_DISABLE_HEAT;
    public static final ForgeConfigSpec.BooleanValue SURVIVAL_DISABLE_OXYGEN;

    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> SURVIVAL_ALWAYS_RACES;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> SURVIVAL_SAIYAN_FORMS;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> SURVIVAL_NAMEKIAN_FORMS;

    public static final ForgeConfigSpec.BooleanValue COMPAT_UNIFIED_BREATHING;
    public static final ForgeConfigSpec.BooleanValue COMPAT_KEEP_DMZPLUS_ORBITS;

    static {
        // Every define between a push and its matching pop becomes a key inside that section, so
        // each section is popped before the next push, and all six are closed before build().
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();

        b.comment(
                "Gravity training on high-gravity Ad Astra planets.",
                "The planet's gravity (relative to Earth = 1.0) is multiplied and fed into DMZ's",
                "own gravity system, so DMZ training gains, TP weight scaling and stat penalties",
                "all kick in on their own. Low-gravity planets are ignored (no nerf).")
         .push("gravity");
        GRAVITY_ENABLED = b.comment("Master switch for gravity training on planets.")
                .define("enabled", true);
        // Worked example at the default 5.0: a planet Ad Astra reports at 1.5 gives 1.5 x 5.0 =
        // 7.5 DMZ gravity; the range also allows 0.0, which would give 0 for every planet.
        GRAVITY_MULTIPLIER = b.comment(
                "DMZ gravity applied = planetGravity x this multiplier.",
                "planetGravity is RELATIVE TO EARTH (Earth = 1.0), as reported by Ad Astra.",
                "Example: a 2x-Earth-gravity planet with multiplier 5.0 trains as 10x DMZ gravity.")
                .defineInRange("multiplier", 5.0, 0.0, 1000.0);
        GRAVITY_MIN_PLANET = b.comment(
                "Only planets whose Earth-relative gravity is STRICTLY above this",
                "value grant training gravity (Earth = 1.0). Keep at 1.0 to affect only planets",
                "heavier than Earth. NOTE: all base Ad Astra planets are <= Earth, so this needs a",
                "planet addon that adds a world heavier than Earth to have any visible effect.")
                .defineInRange("minPlanetGravity", 1.0, 0.0, 1000.0);
        b.pop();

        b.comment(
                "Ad Astra travel via Saiyan flight / space pod, without rockets.",
                "- Flying up high (no pod) on a planet takes you STRAIGHT to that planet's orbit -",
                "  no menu, no rocket and no space station needed. Just climb high enough.",
                "- Flying up high in the Saiyan space pod opens Ad Astra's own planet menu, letting",
                "  you travel to any planet or station with no rocket and no tier requirement.")
         .push("travel");
        TRAVEL_ENABLED = b.comment("Master switch for the Ad Astra travel integration.")
                .define("enabled", true);
        // The three on-foot heights are validated independently (0 to 4096 here, -64 to 4096 for
        // the next two); nothing in the spec keeps reentryAltitude below this value, so the gap
        // that prevents bouncing back to orbit depends on the values chosen.
        TRAVEL_ALTITUDE = b.comment(
                "On-foot (no pod): altitude (Y) you must climb above ON A PLANET to leave",
                "for orbit. High on purpose - you really fly up into the sky to leave the atmosphere.")
                .defineInRange("altitude", 1000, 0, 4096);
        // The lower bound of -64 lets descent and re-entry go down to the overworld floor, while
        // the ascent and pod heights cannot go below 0.
        TRAVEL_DESCENT_ALTITUDE = b.comment(
                "On-foot (no pod): altitude (Y) you must fly below WHILE IN ORBIT to",
                "re-enter the planet.")
                .defineInRange("descentAltitude", 0, -64, 4096);
        TRAVEL_REENTRY_ALTITUDE = b.comment(
                "On-foot (no pod): the altitude (Y) you arrive at on the planet when you",
                "re-enter from orbit. Kept well below the ascent altitude (and up in the air, since you",
                "are flying) so you never re-enter right at the exit height and bounce back to space.")
                .defineInRange("reentryAltitude", 200, -64, 4096);
        // Defaults to 300, far below the 1000 on-foot ascent; as a separate value, raising one
        // threshold leaves the other untouched.
        TRAVEL_POD_MENU_ALTITUDE = b.comment(
                "Space pod: altitude (Y) you must climb above (in the pod) to open Ad",
                "Astra's planet menu. This is the pod's own altitude, independent of the on-foot one.")
                .defineInRange("podMenuAltitude", 300, 0, 4096);
        TRAVEL_POD_MENU = b.comment(
                "Space pod above the pod altitude opens Ad Astra's planet menu (any planet + stations, no tier).")
                .define("podMenu", true);
        // podMenu and flightOrbit are separate toggles, so either the pod route or the on-foot
        // route can be switched off while the other stays available.
        TRAVEL_FLIGHT_ORBIT = b.comment(
                "Flying (no pod) above altitude teleports you straight to this planet's",
                "orbit dimension - no menu and no space station required. Turn off to disable the",
                "on-foot ascent (the space pod menu still works).")
                .define("flightOrbit", true);
        b.pop();

        b.comment(
                "Planet destruction and restoration.",
                "Firing Supernova from a planet's orbit while looking down destroys that planet:",
                "players on the surface are killed (NPCs are not), it can no longer be landed on,",
                "and anyone teleporting to it is pulled back. Its space stations stay reachable.")
         .push("destruction");
        DESTRUCTION_ENABLED = b.comment("Master switch for planet destruction.")
                .define("enabled", true);
        // Entered in seconds; moonDelayTicks turns it into ticks, so the allowed 0.0 to 30.0
        // seconds become 0 to 600 ticks.
        DESTRUCTION_MOON_DELAY = b.comment(
                "Delay (seconds) after firing the Special Beam Cannon up at a full",
                "moon before the Moon is destroyed - the beam 'travels up' during this time.")
                .defineInRange("moonDelaySeconds", 2.0, 0.0, 30.0);
        SCORCHED_TIMED = b.comment(
                "Planet Devastator scorch is TIMED: the planet stays in its burnt scorched",
                "state for the duration below, then is fully destroyed. Turn OFF for a permanent",
                "scorch that only ends with a Super Dragon Ball wish.")
                .define("scorchedTimed", true);
        // Entered in minutes and read in ticks through scorchedTimerTicks; the range allows 0 and
        // up to 100000 minutes.
        SCORCHED_TIMER_MINUTES = b.comment(
                "How long (minutes) a timed scorch lasts before the planet is destroyed.")
                .defineInRange("scorchedTimerMinutes", 5, 0, 100000);
        b.pop();

        b.comment(
                "Space survival for races/forms that canonically survive the vacuum.",
                "Qualifying players stop freezing and/or suffocating on Ad Astra planets and in space.",
                "Uses Ad Astra's own event API - inert when Ad Astra is not installed.")
         .push("survival");
        // The three disable flags default to on and the lists below come pre-filled, so a fresh
        // config grants all three protections to the listed races and forms as long as this master
        // switch stays on.
        SURVIVAL_ENABLED = b.comment("Master switch for space survival.").define("enabled", true);
        SURVIVAL_DISABLE_OXYGEN = b.comment("Qualifying players are treated as always having oxygen.")
                .define("disableOxygen", true);
        SURVIVAL_DISABLE_COLD = b.comment("Qualifying players never take cold/freeze damage.")
                .define("disableCold", true);
        SURVIVAL_DISABLE_HEAT = b.comment("Qualifying players never take extreme-heat damage (e.g. Venus).")
                .define("disableHeat", true);
        // Each list's validator accepts only String elements; the default ids are lowercase, but
        // lookups through containsIgnoreCase match regardless of case.
        SURVIVAL_ALWAYS_RACES = b.comment("Races that survive space in ANY form (DMZ race ids).")
                .defineList("alwaysRaces",
                        Arrays.asList("majin", "frostdemon", "bioandroid", "android"),
                        o -> o instanceof String);
        // SSJ4 through SSJ10 are spelled out one by one because containsIgnoreCase compares whole
        // strings only, with no prefix or pattern matching, so a form missing from this list does
        // not qualify.
        SURVIVAL_SAIYAN_FORMS = b.comment(
                "Saiyan forms that survive space (active form or stack form name).",
                "Defaults: God, Blue, Blue Evolution and SSJ4 upward.")
                .defineList("saiyanForms",
                        Arrays.asList("god", "blue", "blueevolution", "supersaiyan4", "supersaiyan5",
                                "supersaiyan6", "supersaiyan7", "supersaiyan8", "supersaiyan9", "supersaiyan10"),
                        o -> o instanceof String);
        SURVIVAL_NAMEKIAN_FORMS = b.comment(
                "Namekian forms that survive space (active form or stack form name).",
                "Default: the last base form (Super Namekian).")
                .defineList("namekianForms", Arrays.asList("supernamekian"), o -> o instanceof String);
        b.pop();

        b.comment("Super Dragon Balls / Super Shenlong.")
         .push("dragonballs");
        // The range starts at 1.0, so this setting can only enlarge the dragon, up to 64x.
        SUPER_SHENLONG_SCALE = b.comment(
                "Visual scale of the Super Shenlong (red Porunga) when summoned.",
                "Requires Pehkui installed (optional); with Pehkui absent the dragon is normal size.",
                "Reference: at ~8x, an Oozaru is roughly the size of one of the dragon's fingers.")
                .defineInRange("superShenlongScale", 8.0, 1.0, 64.0);
        // Spacing is a single yes/no switch; the 3-block distance itself is not configurable here.
        SUPER_ENFORCE_SPACING = b.comment(
                "Force at least 3 blocks between hand-placed Super Dragon Balls,",
                "so the big balls never overlap. Set false to place them freely (e.g. tightly packed).")
                .define("enforceSpacing", true);
        b.pop();

        b.comment(
                "DMZ Plus compatibility. DMZ Plus has its own space module (own orbits, breathing,",
                "sky), so these decide how the two mods share space. Inert if DMZ Plus is absent.")
         .push("compat");
        // Read through unifiedBreathing, which answers false until the spec loads, the same as
        // this default.
        COMPAT_UNIFIED_BREATHING = b.comment(
                "Space breathing:",
                "  false (default) = each mod handles its own worlds - THIS mod's survival (races/forms",
                "    that shrug off vacuum) applies on Ad Astra planets, and DMZ Plus's own breathing",
                "    applies on DMZ Plus planets and its space.",
                "  true (unified)  = this mod's survival rules ALSO apply in DMZ Plus's space: a race/form",
                "    that qualifies here stops taking DMZ Plus's vacuum/cold/heat damage there too. Uses",
                "    DMZ Plus's own hazard as the mechanism, so you do NOT need to disable its survival -",
                "    just leave it on. (Its breath BAR may still show for a qualifying player; harmless.)")
                .define("unifiedBreathing", false);
        COMPAT_KEEP_DMZPLUS_ORBITS = b.comment(
                "SPACE / ORBITS - which mod's orbit you arrive in for Earth and Namek. You always travel",
                "with DMZ Plus's own space system (pod, deep space, planet navigation); this only swaps",
                "the ORBIT you land in for these two bodies.",
                "  true (default) = keep DMZ Plus's orbits (dmzplus:earth_orbit / dmzplus:namek_orbit).",
                "  false          = when DMZ Plus's travel drops you into its Earth or Namek orbit, this",
                "    mod immediately moves you to Ad Astra's earth_orbit (Earth) or this mod's",
                "    namek_orbit (Namek) at the same spot - fully automatic, nothing to change in DMZ",
                "    Plus. Every OTHER DMZ Plus planet/orbit is left exactly as-is.",
                "The scorch mechanic (state, timer, destruction) works either way, but you only SEE the",
                "burnt Earth/Namek FROM SPACE with false, because only Ad Astra's / this mod's orbits are",
                "drawn by this mod. With true you keep DMZ Plus's orbit sky and won't see the change.")
                .define("keepDmzPlusOrbits", true);
        b.pop();

        // Sealing the spec fixes its keys and default values; the handles assigned above return
        // the file's values only after Forge loads the server config.
        SPEC = b.build();
    }

    private DmzAdAstraConfig() {}

    // --- Getters: only the ones checking SPEC.isLoaded() fall back to defaults early. ---

    public static boolean gravityEnabled() { return GRAVITY_ENABLED.get(); }
    /**
     * This getter and the others that read a handle with no SPEC.isLoaded check can only be called
     * after the server config has loaded, since Forge does not allow reading a value earlier; that
     * rules out mod construction and setup.
     */
    public static double gravityMultiplier() { return GRAVITY_MULTIPLIER.get(); }
    public static double gravityMinPlanet() { return GRAVITY_MIN_PLANET.get(); }

    public static boolean travelEnabled() { return TRAVEL_ENABLED.get(); }
    public static int travelAltitude() { return TRAVEL_ALTITUDE.get(); }
    public static int descentAltitude() { return TRAVEL_DESCENT_ALTITUDE.get(); }
    public static int reentryAltitude() { return TRAVEL_REENTRY_ALTITUDE.get(); }
    public static int podMenuAltitude() { return TRAVEL_POD_MENU_ALTITUDE.get(); }
    public static boolean travelPodMenu() { return TRAVEL_POD_MENU.get(); }
    public static boolean travelFlightOrbit() { return TRAVEL_FLIGHT_ORBIT.get(); }

    public static double superShenlongScale() { return SUPER_SHENLONG_SCALE.get(); }
    public static boolean superEnforceSpacing() { return SUPER_ENFORCE_SPACING.get(); }

    public static boolean destructionEnabled() { return DESTRUCTION_ENABLED.get(); }
    /**
     * Seconds times 20 ticks, rounded half up: the default 2.0 gives 40 ticks, and 0.125 gives
     * 2.5, which Math.round turns into 3.
     */
    public static int moonDelayTicks() { return (int) Math.round(DESTRUCTION_MOON_DELAY.get() * 20.0); }

    /**
     * Before the spec loads this answers false, the untimed setting, whereas the defined default
     * is true; once loaded it returns the stored value.
     */
    public static boolean scorchedTimed() { return SPEC.isLoaded() && SCORCHED_TIMED.get(); }

    /**
     * Before the spec loads this answers false, which equals the defined default, so behavior only
     * changes once the world's file is read.
     */
    public static boolean unifiedBreathing() { return SPEC.isLoaded() && COMPAT_UNIFIED_BREATHING.get(); }
    /**
     * This is true until the spec loads, which matches the default of keeping DMZ Plus's orbits.
     */
    public static boolean keepDmzPlusOrbits() { return !SPEC.isLoaded() || COMPAT_KEEP_DMZPLUS_ORBITS.get(); }
    /**
     * Minutes times 1200 ticks (60 seconds x 20), computed as a long: the default 5 gives 6000
     * ticks and the maximum 100000 gives 120,000,000.
     */
    public static long scorchedTimerTicks() { return SCORCHED_TIMER_MINUTES.get() * 1200L; }

    public static boolean survivalEnabled() { return SURVIVAL_ENABLED.get(); }
    public static boolean disableCold() { return SURVIVAL_DISABLE_COLD.get(); }
    public static boolean disableHeat() { return SURVIVAL_DISABLE_HEAT.get(); }
    public static boolean disableOxygen() { return SURVIVAL_DISABLE_OXYGEN.get(); }

    /** Case-insensitive contains helper for the string lists. A null or empty value returns false. */
    public static boolean containsIgnoreCase(List<? extends String> list, String value) {
        if (value == null || value.isEmpty()) return false;
        // The list itself is iterated with no null check, so callers must pass a non-null list
        // such as a config list value; null entries inside it are skipped.
        for (String s : list) {
            // Returns on the first case-insensitive match, so duplicates in the list change
            // nothing; for example "SuperNamekian" matches the default "supernamekian".
            if (s != null && s.equalsIgnoreCase(value)) return true;
        }
        // Reached when no entry matched, including for an empty list.
        return false;
    }
}
