// Stand-in for Pehkui (the scale types; BASE scales an entity as a whole).
package virtuoel.pehkui.api;

public final class ScaleTypes {
    public static final ScaleType BASE = new ScaleType();
    private ScaleTypes() {}
}
