// Stand-in for Ad Astra (its config value listing planets closed to travel).
package earth.terrarium.adastra.common.config;

public final class AdAstraConfig {
    /** Comma-separated dimension ids. */
    public static String disabledPlanets = "";
    private AdAstraConfig() {}
}
