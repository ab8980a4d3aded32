// Stand-in for Pehkui (an entity's current and target scale, 1 by default).
package virtuoel.pehkui.api;

public class ScaleData {
    private float scale = 1f, targetScale = 1f;

    public float getScale() { return scale; }
    public void setScale(float scale) { this.scale = scale; }
    /**
     * Scale never moves toward this target, unlike Pehkui.
     */
    public void setTargetScale(float targetScale) { this.targetScale = targetScale; }
}
